// Stand-in for Cloud Translate's Language: a supported language's code.
package translate;

public class TranslationItem {
    public final String code;

    public TranslationItem(String code) {
        this.code = code;
    }
}

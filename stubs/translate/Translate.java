// Stand-in for Cloud Translate's Translate service: listSupportedLanguages asks the translator server (<translator.origin>/languages) through the credentials' transport.
package translate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Request;
import okhttp3.Response;

public class Translate {
    private final TranslateOptions options;

    public Translate(TranslateOptions options) {
        this.options = options;
    }

    /**
     * Takes no options and returns only language codes, whereas the real call also gives each
     * language's display name.
     */
    public List<TranslationItem> listSupportedLanguages() throws IOException {
        String origin = System.getProperty("translator.origin", "https://api.cognitive.microsofttranslator.com");
        Request request = new Request.Builder().url(origin + "/languages?api-version=3.0&scope=translation").build();
        try (Response response = options.credentials.transport.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("languages: HTTP " + response.code());
            JsonObject languages = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("translation");
            List<TranslationItem> items = new ArrayList<>();
            for (String code : languages.keySet()) items.add(new TranslationItem(code));
            return items;
        }
    }
}

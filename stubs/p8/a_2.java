// Stand-in for Firebase App Check's token result (obfuscated internal): a() the error or null, b() the token.
package p8;

public abstract class a_2 {
    public abstract Exception a();

    public abstract String b();
}

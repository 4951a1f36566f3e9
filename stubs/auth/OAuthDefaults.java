// Stand-in for Google auth's default HTTP transport factory (an OkHttp client).
package auth;

import okhttp3.OkHttpClient;

public final class OAuthDefaults {
    public static final OkHttpClient TRANSPORT_FACTORY = new OkHttpClient();
}

// Stand-in for Google auth's GoogleCredentials: fromStream reads a service-account JSON (no key is read or used); it carries the HTTP transport.
package auth;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import okhttp3.OkHttpClient;

public class GoogleCredentials implements QuotaProjectIdProvider {
    public final OkHttpClient transport;
    private final String quotaProjectId;

    GoogleCredentials(JsonObject json, OkHttpClient transport) {
        this.transport = transport;
        this.quotaProjectId = json.has("quota_project_id") ? json.get("quota_project_id").getAsString() : null;
    }

    public static GoogleCredentials fromStream(InputStream stream, OkHttpClient transport) throws IOException {
        JsonObject json = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        // Only service_account is accepted here and no private key is read, while Google auth's
        // fromStream also reads other types such as authorized_user.
        if (!json.has("type") || !"service_account".equals(json.get("type").getAsString())) {
            throw new IOException("Error reading credentials from stream, 'type' value not recognized.");
        }
        return new ServiceAccountCredentials(json, transport);
    }

    @Override
    public String getQuotaProjectId() {
        return quotaProjectId;
    }
}

// Stand-in for Google auth's ServiceAccountCredentials: the project id of the service account.
package auth;

import com.google.gson.JsonObject;
import okhttp3.OkHttpClient;

public class ServiceAccountCredentials extends GoogleCredentials {
    private final String projectId;

    ServiceAccountCredentials(JsonObject json, OkHttpClient transport) {
        super(json, transport);
        this.projectId = json.has("project_id") ? json.get("project_id").getAsString() : null;
    }

    public String getProjectId() {
        return projectId;
    }
}

// Stand-in for Firebase Functions' callable call: POSTs {"data": data} to <ocr.origin>/<name> and gives the response's "result".
package functions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CallContinuation implements Continuation<Void, Task<JsonElement>> {
    private final String name;
    private final Object data;
    private final HttpsCallOptions options;

    public CallContinuation(FirebaseFunctions functions, String name, Object data, HttpsCallOptions options) {
        this.name = name;
        this.data = data;
        this.options = options;
    }

    @Override
    public Task<JsonElement> then(Task<Void> context) throws IOException {
        JsonObject body = new JsonObject();
        body.add("data", new Gson().toJsonTree(data));
        // In this stub the origin comes from a system property and no auth or App Check headers
        // are sent, while Firebase Functions builds the origin from the app's region and project
        // id.
        String origin = System.getProperty("ocr.origin", "https://us-central1-languagetranslator.cloudfunctions.net");
        Request request = new Request.Builder().url(origin + "/" + name)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        OkHttpClient client = new OkHttpClient.Builder().callTimeout(options.timeoutMillis, TimeUnit.MILLISECONDS).build();
        try (Response response = client.newCall(request).execute()) {
            JsonElement json = JsonParser.parseString(response.body().string());
            if (!response.isSuccessful() || !json.getAsJsonObject().has("result")) throw new IOException(name + " failed: " + json);
            return Tasks.forResult(json.getAsJsonObject().get("result"));
        }
    }
}

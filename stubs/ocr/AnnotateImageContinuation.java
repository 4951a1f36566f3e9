// Stand-in for the callable result step of the OCR call: hands on the annotateImage result as a Gson JsonElement.
package ocr;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;

public class AnnotateImageContinuation implements Continuation<JsonElement, JsonElement> {
    @Override
    public JsonElement then(Task<JsonElement> task) {
        return task.getResult();
    }
}

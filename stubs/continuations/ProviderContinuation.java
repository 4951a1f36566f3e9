// Stand-in for Firebase Functions' call-context step: gathers the caller's auth / App Check tokens (none here) once the provider is installed.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import functions.FirebaseFunctions;

public class ProviderContinuation implements Continuation<Void, Task<Void>> {
    public ProviderContinuation(int kind, FirebaseFunctions functions) {
    }

    @Override
    public Task<Void> then(Task<Void> task) {
        return Tasks.forResult(null);
    }
}

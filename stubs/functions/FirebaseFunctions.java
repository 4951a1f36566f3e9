// Stand-in for Firebase Functions: providerInstalled is done at once (no security provider to install); calls run on executor, off the main thread.
package functions;

import android.os.AsyncTask;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Executor;

public class FirebaseFunctions {
    public static final TaskCompletionSource<Void> providerInstalled = new TaskCompletionSource<>();
    public final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    static {
        // Done at once here, while Firebase Functions waits for the security provider install.
        providerInstalled.setResult(null);
    }
}

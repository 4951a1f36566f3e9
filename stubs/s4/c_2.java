// Stand-in for Play-services' GoogleApi: connects a client of its API and runs a call on it as a task.
package s4;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class c_2 {
    private final Context context;
    private final s4.a_2 api;
    private final s4.a_2.c_2 options;

    public c_2(Context context, s4.a_2 api, s4.a_2.c_2 options, a_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /**
     * Every call builds and binds a fresh client and ignores method, unlike the real GoogleApi,
     * which reuses a managed connection.
     */
    public final Task<Object> c(int method, t4.k call) {
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        s4.a_2.e_2[] client = new s4.a_2.e_2[1];
        client[0] = api.builder.b(context, context.getMainLooper(), new u4.c_2(), options, () -> call.a(client[0], result), result::setException);
        client[0].connect();
        return result.getTask();
    }

    public static final class a_2 {
        public static final a_2 b = new a_2();
    }
}

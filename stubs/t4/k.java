// Stand-in for Play-services' TaskApiCall and its builder (remote call, auto-resolve flag, features, method key).
package t4;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.BiConsumer;

public abstract class k {
    public abstract void a(Object client, TaskCompletionSource<Object> result);

    /**
     * Has no build() check, whereas the real builder insists that a remote call is set.
     */
    public static final class a_2 {
        public BiConsumer<Object, TaskCompletionSource<Object>> a;
        public boolean b;
        public Feature[] c;
        public int d;
    }
}

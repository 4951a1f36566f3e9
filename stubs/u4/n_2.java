// Stand-in for Play-services' Preconditions: d() insists on the main thread.
package u4;

import android.os.Looper;

public final class n_2 {
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}

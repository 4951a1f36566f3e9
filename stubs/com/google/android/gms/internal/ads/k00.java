// Stand-in for the ad SDK's background executor.
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;
import java.util.concurrent.Executor;

public final class k00 {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
}

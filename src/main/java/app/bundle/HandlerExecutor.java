/*
 * Adapts an Android Handler to the java.util.concurrent Executor interface, so that code expecting
 * an Executor runs its tasks on the handler's thread.
 */
package app.bundle;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Dereferencing the task makes a null runnable fail at once with NullPointerException,
        // before anything is posted.
        runnable.getClass();
        // Handler.post returns false when the message cannot be queued, usually because the looper
        // is quitting, so the task would silently never run.
        if (!this.handler.post(runnable)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}

/*
 * One class serves four unrelated callbacks, and each one casts the single target field to the
 * type it needs, so an instance works only for the callback that matches its target. b records and
 * forwards an entry under the target's lock. The SuccessContinuation turns a token result into a
 * task holding a string that may be null. The Continuation releases a latch, and run shows a save
 * confirmation toast.
 */
package app.translate.click;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.quasavan.languagetranslator.R;
import com.quasavan.translator.trans.TranslateActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import z8.k0_2;

/**
 * Shared callback; the target is cast to whatever each callback method works on.
 */
public final class CallbackHandler
        implements Runnable, y8.b_2, SuccessContinuation<Object, String>, Continuation<Object, Object>
{
    public final Object target;

    public CallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void b(y8.a_2 entry) {
        v8.a_2 eventHandler = (v8.a_2) this.target;
        // Holding the target's monitor keeps the check of c, the add to d and the forward to c
        // together against other threads locking the same object.
        synchronized (eventHandler) {
            // Entries are kept in d only while c is a y8.c_2; the forward on the next line happens
            // in every case.
            if (eventHandler.c instanceof y8.c_2) {
                eventHandler.d.add(entry);
            }
            eventHandler.c.b(entry);
        }
    }

    @Override
    public final Task<String> then(Object task) {
        p8.a_2 tokenResult = (p8.a_2) task;
        String token;
        // An error in the result becomes a successful task with a null token, not a failed task,
        // so the chain goes on without a token.
        if (tokenResult.a() != null) {
            Log.w("FirebaseContextProvider", "Error getting App Check token. Error: " + tokenResult.a());
            token = null;
        } else {
            token = tokenResult.b();
        }
        return Tasks.forResult(token);
    }

    @Override
    public final Object then(Task<Object> task) {
        CountDownLatch latch = (CountDownLatch) this.target;
        ExecutorService executor = k0_2.a;

        // The latch is counted down whatever the task's outcome, so a waiting thread is released
        // on failure as well as on success.
        latch.countDown();
        return null;
    }

    @Override
    public final void run() {
        Context context = (TranslateActivity) this.target;
        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, context.getString(R.string.save_successfully), 0).show();
    }
}

// Stand-in for the Play Billing client: connects at once, queries answer the purchases in testPurchases (empty unless a test adds one), SKU queries answer the asked ids, and the billing flow answers unpaid.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class BillingClient {
    public static final List<Purchase> testPurchases = new ArrayList<>();
    public boolean E;
    private final LimitReachedListener listener;
    private boolean ready;

    public BillingClient(boolean enablePendingPurchases, Context context, LimitReachedListener listener) {
        this.listener = listener;
    }

    public void startConnection(d2.b_2 stateListener) {
        // Connects at once and answers OK synchronously in this stub, while the Play Billing
        // client binds to the Play Store service and answers later.
        ready = E = true;
        stateListener.a(new BillingResult(0));
    }

    public boolean V() {
        return ready;
    }

    public void X(d2.e_2 purchasesListener) {
        purchasesListener.a(new BillingResult(0), new ArrayList<>(testPurchases));
    }

    public void W(Activity activity, d2.c_2 params) {
        if (testPurchases.isEmpty()) listener.onPurchasesUpdated(new BillingResult(1), null);
        else listener.onPurchasesUpdated(new BillingResult(0), new ArrayList<>(testPurchases));
    }

    public Future<?> c0(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            return CompletableFuture.completedFuture(task.call());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Handler Z() {
        return new Handler(Looper.getMainLooper());
    }

    public BillingResult b0() {
        return d2.s_2.k;
    }
}

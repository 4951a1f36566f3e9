// Stand-in for the billing client's acknowledge call: marks the test purchase with that token acknowledged (OK), else answers ITEM_NOT_OWNED (8).
package d2;

import billing.BillingClient;
import billing.BillingResult;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.zy;
import java.util.concurrent.Callable;

/**
 * Unlike the real billing library, which asks Play, this ignores client and kind, checking only
 * in-memory test purchases.
 */
public final class g_2 implements Callable<Void> {
    private final zy params;
    private final AcknowledgePurchaseResponseListener listener;

    public g_2(BillingClient client, zy params, AcknowledgePurchaseResponseListener listener, int kind) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        for (Purchase p : BillingClient.testPurchases) {
            if (params.u.equals(p.c.optString("token", p.c.optString("purchaseToken")))) {
                p.c.put("acknowledged", true);
                listener.a(new BillingResult(0));
                return null;
            }
        }
        listener.a(new BillingResult(8));
        return null;
    }
}

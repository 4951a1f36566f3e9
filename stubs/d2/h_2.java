// Stand-in for the billing client's acknowledge timeout: answers SERVICE_TIMEOUT (-3).
package d2;

import billing.BillingResult;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

public final class h_2 implements Runnable {
    private final AcknowledgePurchaseResponseListener listener;

    public h_2(int kind, AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new BillingResult(-3));
    }
}

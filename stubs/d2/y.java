// Stand-in for the billing client's SKU query timeout: answers SERVICE_TIMEOUT (-3) and no details.
package d2;

import billing.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

public final class y implements Runnable {
    private final SkuDetailsResponseListener listener;

    public y(int kind, SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.b(new BillingResult(-3), null);
    }
}

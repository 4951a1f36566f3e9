/*
 * Billing setup callback for the main activity. When setup reports result code 0, it registers a
 * PurchaseUpdateListener with the activity's billingManager. That listener then records the
 * purchase flag in preferences.
 */
package app.ui;

import com.quasavan.translator.MainActivity;

public final class BillingSetupListener implements d2.b_2 {
    public final MainActivity activity;

    public BillingSetupListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(billing.BillingResult billingResult) {
        // Any non-zero code skips the purchase query, so no preference is written on this path.
        if (billingResult.a == 0) {
            MainActivity mainActivity = this.activity;
            billing.BillingClient billingClient = mainActivity.billingManager;
            billingClient.X(new PurchaseUpdateListener(mainActivity));
        }
    }
}

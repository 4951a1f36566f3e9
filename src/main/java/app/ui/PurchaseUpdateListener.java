/*
 * Receives purchase query results after billing setup succeeds. It writes false to the purchase
 * preference when the query fails or returns no purchases.
 */
package app.ui;

import com.android.billingclient.api.Purchase;
import com.quasavan.translator.MainActivity;

import app.prefs.PreferenceHelper;

import java.util.List;

public final class PurchaseUpdateListener implements d2.e_2 {
    public final MainActivity activity;

    public PurchaseUpdateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(billing.BillingResult billingResult, List<Purchase> list) {
        // A non-zero result code or an empty list writes false. A successful result with purchases
        // writes nothing, so the stored value stays as it was.
        if (!(billingResult.a == 0) || list.isEmpty()) {
            PreferenceHelper.put(Boolean.FALSE, 10000001, this.activity, "ispruchsed");
        }
    }
}

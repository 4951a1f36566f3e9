// Stand-in for the billing library's PurchasesUpdatedListener: told the billing flow's result and purchases.
package billing;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface LimitReachedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}

// Stand-in for the billing library's PurchasesResponseListener: told a purchase query's result.
package d2;

import billing.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.List;

public interface e_2 {
    void a(BillingResult result, List<Purchase> purchases);
}

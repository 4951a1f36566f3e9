// Stand-in for the billing library's SkuDetailsResponseListener: b() is told the query result and details.
package com.android.billingclient.api;

import billing.BillingResult;
import java.util.List;

public interface SkuDetailsResponseListener {
    void b(BillingResult result, List<SkuDetails> details);
}

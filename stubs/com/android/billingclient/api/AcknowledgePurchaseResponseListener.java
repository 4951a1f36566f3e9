// Stand-in for the billing library's AcknowledgePurchaseResponseListener: a() is told the acknowledge result.
package com.android.billingclient.api;

import billing.BillingResult;

public interface AcknowledgePurchaseResponseListener {
    void a(BillingResult result);
}

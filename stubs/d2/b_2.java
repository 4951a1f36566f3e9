// Stand-in for the billing library's BillingClientStateListener: a = setup finished, b = disconnected.
package d2;

import billing.BillingResult;

public interface b_2 {
    void a(BillingResult result);

    void b();
}

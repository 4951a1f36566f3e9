// Stand-in for the billing library's fixed results: k not connected, h bad token, e bad SKU type, b feature not supported.
package d2;

import billing.BillingResult;

public final class s_2 {
    public static final BillingResult k = new BillingResult(-1);
    public static final BillingResult h = new BillingResult(5);
    public static final BillingResult e = new BillingResult(5);
    public static final BillingResult b = new BillingResult(-2);
}

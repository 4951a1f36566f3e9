// Stand-in for the billing library's BillingResult: a is the response code (0 OK, 1 USER_CANCELED, ...).
package billing;

public class BillingResult {
    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }
}

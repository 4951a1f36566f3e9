/*
 * Records the last purchase in the list as the current subscription: its productId becomes
 * selectedPeriod, and its token, or purchaseToken when no token key exists, becomes oldSku.
 */
package subscription

import billing.BillingResult
import com.android.billingclient.api.Purchase
import com.quasavan.translator.inapp.NewInApp

/** Purchase query of NewInApp: an owned subscription makes the period dialog an upgrade from it (its SKU and token). */
class PurchaseHistoryCallback(private val activity: NewInApp) : d2.e_2 {
    override fun a(result: BillingResult, purchases: List<Purchase>?) {
        val purchase = purchases?.lastOrNull()
        // A non-zero a, or a null or empty list, leaves the activity unchanged.
        if (result.a != 0 || purchase == null) return
        activity.subscribed = true
        activity.selectedPeriod = purchase.c.optString("productId")
        activity.oldSku = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
    }
}

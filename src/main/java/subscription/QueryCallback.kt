/*
 * Stores only the first details entry; a non-zero a, a null list or an empty one keeps whatever
 * skuDetailsMy held before.
 */
package subscription

import billing.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.quasavan.translator.inapp.NewInApp

/** SKU query of NewInApp: the details found become the ones Continue buys. */
class QueryCallback(private val activity: NewInApp) : SkuDetailsResponseListener {
    override fun b(result: BillingResult, details: List<SkuDetails>?) {
        if (result.a == 0 && !details.isNullOrEmpty()) activity.skuDetailsMy = details[0]
    }
}

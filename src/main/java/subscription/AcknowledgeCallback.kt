/*
 * Writes the acknowledge result's a value to the verbose log under TAG_INAPP and changes no state.
 */
package subscription

import android.util.Log
import billing.BillingResult
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.quasavan.translator.inapp.NewInApp

/** Acknowledge result of a purchase NewInApp was told of: logged. */
class AcknowledgeCallback(activity: NewInApp) : AcknowledgePurchaseResponseListener {
    override fun a(result: BillingResult) {
        Log.v("TAG_INAPP", "acknowledgePurchase : ${result.a}")
    }
}

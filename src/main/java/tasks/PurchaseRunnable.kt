/*
 * Sets the saved ispruchsed flag to true and makes the cancel-subscription text visible; because
 * it changes a view, it must run on the main thread.
 */
package tasks

import android.view.View
import app.prefs.PreferenceHelper
import com.quasavan.translator.inapp.NewInApp

/** Posted once for each purchase NewInApp was told of: stores the purchase and shows the cancel link. */
class PurchaseRunnable(kind: Int, private val activity: NewInApp) : Runnable {
    override fun run() {
        PreferenceHelper.put(true, 10000001, activity, "ispruchsed")
        activity.binding.tvCancelSubs.visibility = View.VISIBLE
    }
}

/*
 * Dismisses the limit dialog before calling openPurchase, so the dialog is already closed whatever
 * that call opens.
 */
package app.dialogs

import android.app.Dialog
import android.view.View
import app.alerts.DialogContent

/** The limit dialog's other button: closes it and shows a rewarded ad. */
class NoClickListener(private val content: DialogContent, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        content.listener.openPurchase()
    }
}

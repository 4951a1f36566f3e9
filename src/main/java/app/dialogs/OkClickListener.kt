/*
 * Closes the limit dialog first, then calls openInApp on the listener carried in DialogContent.
 */
package app.dialogs

import android.app.Dialog
import android.view.View
import app.alerts.DialogContent

/** The limit dialog's OK: closes it and opens the subscription screen. */
class OkClickListener(private val content: DialogContent, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        content.listener.openInApp()
    }
}

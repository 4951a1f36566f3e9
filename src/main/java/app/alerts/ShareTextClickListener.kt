/*
 * Closes the dialog first, then calls onShare on the listener held by the share dialog.
 */
package app.alerts

import android.app.Dialog
import android.view.View

/** The share dialog's text button: closes it and shares the text. */
class ShareTextClickListener(private val shareDialog: ShareDialog, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        shareDialog.listener.onShare()
    }
}

/*
 * Dismisses the share dialog before calling onSpeakOutput, so the dialog is closed whatever the
 * listener then does.
 */
package app.alerts

import android.app.Dialog
import android.view.View

/** The share dialog's text-file button: closes it and exports the text. */
class ShareNoClickListener(private val shareDialog: ShareDialog, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        shareDialog.listener.onSpeakOutput()
    }
}

/*
 * Closes the dialog first, then calls onSpeakInput on the share dialog's listener; the dialog is
 * gone even if that call throws.
 */
package app.alerts

import android.app.Dialog
import android.view.View

/** The share dialog's audio button: closes it and exports the spoken audio. */
class ShareOkClickListener(private val shareDialog: ShareDialog, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        shareDialog.listener.onSpeakInput()
    }
}

/*
 * Each call to show builds and displays a fresh one-button alert.
 */
package app.alerts

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.quasavan.languagetranslator.R

/** A titled message with an OK button; OK tells the listener, when there is one. */
class ErrorDialog(private val title: String, private val message: String, private val listener: DialogListener?) {
    interface DialogListener {
        fun onConfirm()
    }

    fun show(context: Context) {
        // The dialog is not cancelable, so back or an outside tap cannot close it and OK is the
        // only way out. With a null listener, OK just closes it.
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> listener?.onConfirm() }
            .show()
    }
}

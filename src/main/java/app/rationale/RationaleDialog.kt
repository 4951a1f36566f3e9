/*
 * Shows an explanation alert whose title, message and two button labels all come from the caller.
 */
package app.rationale

import androidx.appcompat.app.AlertDialog
import app.dialogs.DialogClickListener
import com.quasavan.translator.MainActivity

/** Why a permission is needed; the positive button opens the app's settings page. */
class RationaleDialog(private val title: String, private val message: String, private val negative: String, private val positive: String) {
    fun show(activity: MainActivity) {
        // The negative button has no listener, so it only closes the dialog. The positive button
        // hands the choice to DialogClickListener kind 1.
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setNegativeButton(negative, null)
            .setPositiveButton(positive, DialogClickListener(activity, 1))
            .show()
    }
}

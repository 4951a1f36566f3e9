/*
 * Maps an integer action to a click behaviour on an untyped payload that must match the type that
 * action expects. Code 0 toggles a MainActivity's drawer and opens SpeakActivity, 1 copies
 * SpeakActivity's edited text to the clipboard, 2 opens a subscriptions page from NewInApp with an
 * ACTION_VIEW intent, and any other code dismisses a Dialog payload.
 */
package app.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.quasavan.translator.MainActivity
import com.quasavan.translator.editscreen.SpeakActivity
import com.quasavan.translator.inapp.NewInApp

/**
 * payload is cast only inside onClick, so a payload of the wrong type goes unnoticed until the
 * click.
 */
class ActionClickListener(
  private val action: Int,
  private val payload: Any
) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        val activity = payload as MainActivity
        activity.toggleDrawer()
        val intent = Intent(activity, SpeakActivity::class.java)
        activity.startActivity(intent)
      }
      1 -> {
        val activity = payload as SpeakActivity
        // Blank text copies nothing and shows no toast; otherwise the full untrimmed text is both
        // copied and echoed in the toast.
        if (activity.getBinding().etScanText.text.toString().trim() != "") {
          val clipboard =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
          // The clip label is only a description attached to the clip and is not part of the
          // pasted text.
          val clip = ClipData.newPlainText(
            "label",
            activity.getBinding().etScanText.text.toString()
          )
          clipboard.setPrimaryClip(clip)
          Toast.makeText(
            activity,
            activity.getBinding().etScanText.text.toString() + " : copied",
            Toast.LENGTH_SHORT
          ).show()
        }
      }
      2 -> {
        val activity = payload as NewInApp
        val i = Intent(
          Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/account/subscriptions")
        )
        activity.startActivity(i)
      }
      else -> {
        val dialog = payload as Dialog
        dialog.dismiss()
      }
    }
  }
}

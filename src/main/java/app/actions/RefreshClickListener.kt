/*
 * One copy-or-reload click handler serves three screens. Kind 1 and the default kind copy a
 * screen's text through copy, and kind 0 reloads Settings. The owner must match the kind or the
 * cast throws.
 */
package app.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.quasavan.phototextscannerocr.setting.SettingActivity
import com.quasavan.translator.MainActivity
import com.quasavan.translator.trans.TranslateActivity

/** kind 0 reloads the Settings lists, 1 copies the scanned text, other kinds copy the translation. */
class RefreshClickListener(private val owner: androidx.appcompat.app.AppCompatActivity, private val kind: Int) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        val activity = owner as SettingActivity
        activity.resetSpinners()
        activity.presenter!!.loadVoices()
      }
      // Only the main screen's scanned-text view is read here; an empty scan reaches copy and is
      // dropped there.
      1 -> copy((owner as MainActivity).binding.tvScanText.text.toString())
      else -> copy((owner as TranslateActivity).getBinding().textView2.text.toString())
    }
  }

  // Blank text copies nothing and shows no toast.
  private fun copy(text: String) {
    // Only the check trims: text "  hi " passes and is copied with its spaces kept.
    if (text.trim() == "") return
    val clipboard = owner.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip always carries the fixed label "label", and the toast then echoes the whole copied
    // text.
    clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
    Toast.makeText(owner, "$text : copied", Toast.LENGTH_SHORT).show()
  }
}

/*
 * Dispatches a click to one of four behaviours picked by the action code given at construction,
 * casting the owner activity to the type that code expects. Code 0 finishes a SettingActivity, 1
 * shares a MainActivity's scanned text through a chooser, 2 finishes a PhoneActivity, and any
 * other value sends a TranslateActivity's translation on to SpeakActivity.
 */
package app.actions

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.quasavan.languagetranslator.R
import com.quasavan.phototextscannerocr.setting.SettingActivity
import com.quasavan.translator.App
import com.quasavan.translator.MainActivity
import com.quasavan.translator.dialscreen.PhoneActivity
import com.quasavan.translator.editscreen.SpeakActivity
import com.quasavan.translator.trans.TranslateActivity

/**
 * The owner is cast again on each click, so an owner that does not match the action code fails
 * with ClassCastException only when the view is clicked, not at construction.
 */
class NavClickListener(private val owner: androidx.appcompat.app.AppCompatActivity, private val action: Int) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    when (action) {
      0 -> (owner as SettingActivity).finish()
      1 -> {
        val activity = owner as MainActivity
        // Whitespace-only text shares nothing, but the text that is shared is the untrimmed
        // original.
        if (activity.binding.tvScanText.text.toString().trim() != "") {
          val shareBody = activity.binding.tvScanText.text.toString()
          val sharingIntent = Intent(Intent.ACTION_SEND)
          sharingIntent.type = "text/plain"
          sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
          // createChooser makes the system show the app picker on each share instead of going
          // straight to a default app.
          activity.startActivity(Intent.createChooser(sharingIntent, "share using"))
        }
      }
      2 -> (owner as PhoneActivity).finish()
      else -> {
        val activity = owner as TranslateActivity
        // A blank translation only shows a toast; otherwise the trimmed text goes to SpeakActivity
        // through App.historyText, set before the activity starts.
        if (activity.getBinding().textView2.text.toString().trim() == "") Toast.makeText(
          activity,
          activity.getString(R.string.please_tranlate_text_first),
          Toast.LENGTH_SHORT
        ).show() else {
          (activity.application as App).historyText =
            activity.getBinding().textView2.text.toString().trim()
          val intent = Intent(activity, SpeakActivity::class.java).apply {
            putExtra("isformhistory", true)
          }
          activity.startActivity(intent)
        }
      }
    }
  }
}

/*
 * One play-style click handler serves three screens. The kind selects the screen and the owner
 * cast, and the two speak paths pass different flags to speak.
 */
package app.actions

import android.content.Intent
import android.view.View
import com.quasavan.languagetranslator.R
import com.quasavan.phototextscannerocr.setting.SettingActivity
import com.quasavan.translator.MainActivity
import com.quasavan.translator.editscreen.SpeakActivity
import com.quasavan.translator.inapp.NewInApp

/** kind 0 speaks a Settings sample with the chosen voice, 1 opens the subscription screen, other kinds speak the Speak screen's text. */
class SpeakClickListener(private val kind: Int, private val owner: androidx.appcompat.app.AppCompatActivity) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    when (kind) {
      0 -> (owner as SettingActivity).presenter!!.speak(owner.getString(R.string.tts_sample), true)
      // The subscription screen is started from the main screen as a plain activity, with no
      // result expected back.
      1 -> (owner as MainActivity).startActivity(Intent(owner, NewInApp::class.java))
      else -> {
        val activity = owner as SpeakActivity
        val text = activity.getBinding().etScanText.text.toString()
        // Blank text speaks nothing.
        if (text.trim() != "") {
          // The playing flag and the pause icon are set before speaking. ActivityRunnable kind 2
          // later sets them back to not playing and the play icon.
          activity.playing = true
          activity.getBinding().btnPause.setImageResource(R.drawable.pause)
          activity.ttsPresenter!!.speak(text, false)
        }
      }
    }
  }
}

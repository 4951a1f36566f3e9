/*
 * One pause-style click handler serves four screens. The kind picks the screen, and owner must be
 * that screen's activity or the cast throws on click.
 */
package app.actions

import android.view.View
import androidx.core.view.GravityCompat
import app.common.ActivityRunnable
import app.translate.click.CallbackHandler
import com.quasavan.phototextscannerocr.setting.SettingActivity
import com.quasavan.translator.MainActivity
import com.quasavan.translator.editscreen.SpeakActivity
import com.quasavan.translator.history.HistoryActivity
import com.quasavan.translator.trans.TranslateActivity

/** kind 0 pauses the Settings sample, 1 closes the main drawer, 2 stops the Speak screen's speech, other kinds save the translation to the history. */
class PauseClickListener(private val owner: androidx.appcompat.app.AppCompatActivity, private val kind: Int) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    when (kind) {
      0 -> (owner as SettingActivity).presenter!!.engine.pause()
      1 -> (owner as MainActivity).binding.drawerLayout.closeDrawer(GravityCompat.START)
      2 -> {
        val activity = owner as SpeakActivity
        activity.ttsPresenter!!.engine.stop()
        // This is run in place rather than posted, since clicks already arrive on the UI thread.
        // It marks the screen as not playing and shows the play icon right after the engine stops.
        ActivityRunnable(2, activity).run()
      }
      else -> (owner as TranslateActivity).run { HistoryActivity.save(this, getBinding().textView2.text.toString()); runOnUiThread(CallbackHandler(this)) }
    }
  }
}

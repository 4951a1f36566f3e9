/*
 * One stop-style click handler serves three screens. The kind picks the screen, and owner must be
 * that screen's activity or the cast fails on click.
 */
package app.actions

import android.view.View
import com.quasavan.phototextscannerocr.setting.SettingActivity
import com.quasavan.translator.editscreen.SpeakActivity
import com.quasavan.translator.image.ImageActivity

/** kind 0 stops the Settings sample, 1 pauses or resumes the Speak screen's speech, other kinds close the image screen. */
class StopClickListener(private val owner: androidx.appcompat.app.AppCompatActivity, private val kind: Int) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        val presenter = (owner as SettingActivity).presenter!!
        // The speech controller and the engine are both stopped, so neither one keeps speaking the
        // sample.
        presenter.speechController.stop()
        presenter.engine.stop()
      }
      1 -> (owner as SpeakActivity).togglePlayback()
      else -> (owner as ImageActivity).finish()
    }
  }
}

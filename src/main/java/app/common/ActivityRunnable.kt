/*
 * A Runnable that acts only for kind 2; any other kind runs with no effect. For kind 2 the
 * activity must be a SpeakActivity or the cast throws.
 */
package app.common

import android.app.Activity
import com.quasavan.languagetranslator.R
import com.quasavan.translator.editscreen.SpeakActivity

/** Work run on an activity's UI thread; kind 2 shows the Speak screen as not playing once speech ends. */
class ActivityRunnable(private val kind: Int, private val activity: Activity) : Runnable {
    override fun run() {
        if (kind == 2) {
            val speakActivity = activity as SpeakActivity
            speakActivity.playing = false
            speakActivity.getBinding().btnPause.setImageResource(R.drawable.play)
        }
    }
}

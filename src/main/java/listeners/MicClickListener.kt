/*
 * Starts the platform speech recognizer in free-form mode on each click; the recognized text
 * returns to TranslateActivity's result handler, which must check the same request code 1001.
 */
package listeners

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import com.quasavan.translator.trans.TranslateActivity

/** The mic: asks speech recognition for the input; TranslateActivity takes the result as request 1001. */
class MicClickListener(private val activity: TranslateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Throws ActivityNotFoundException when no app on the device handles speech recognition.
        activity.startActivityForResult(intent, 1001)
    }
}

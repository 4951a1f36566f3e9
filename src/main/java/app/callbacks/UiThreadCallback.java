/*
 * Speech completion listener that posts an ActivityRunnable of kind 2 for the SpeakActivity to the
 * UI thread, so that work runs on the main thread whichever thread reports completion.
 */
package app.callbacks;

import app.common.ActivityRunnable;
import app.speech.AudioSpeaker;
import com.quasavan.translator.editscreen.SpeakActivity;

public final class UiThreadCallback implements AudioSpeaker.CompletionListener {
    public final SpeakActivity activity;

    public UiThreadCallback(SpeakActivity speakActivity) {
        this.activity = speakActivity;
    }

    @Override // app.speech.AudioSpeaker.CompletionListener
    public final void onCompleted() {
        SpeakActivity activity = this.activity;
        activity.runOnUiThread(new ActivityRunnable(2, activity));
    }
}

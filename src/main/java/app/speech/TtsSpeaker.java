/*
 * Speaks text through an Android TextToSpeech engine held by TtsEngine and relays the results to
 * registered callbacks. It registers itself in engineListeners, so the error and done notices that
 * speak broadcasts come back to its own onError and onDone, which forward them to each callback.
 */
package app.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.ArrayList;

import tts.TtsEngine;

public final class TtsSpeaker extends TtsEngine implements Speaker, TtsEngine.Listener {
    public final ArrayList<SpeakerCallback> listeners = new ArrayList<>();

    public TtsSpeaker(Context context) {
        super(context);
        engineListeners.add(this);
    }

    public void addListener(SpeakerCallback listener) {
        listeners.add(listener);
    }

    /**
     * The engine is not paused or resumed here; both calls do nothing.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
        if (null != engine) {
            engine.stop();
        }
    }

    @Override
    public void onError(String s) {
        for (SpeakerCallback callback : listeners) {
            new Exception(s);
            // Callbacks receive null rather than the message.
            callback.onError(null);
        }
    }

    @Override
    public void onDone(String text) {
        for (SpeakerCallback callback : listeners) {
            callback.onDone();
        }
    }

    @Override
    public void shutdown() {
        if (null != engine) {
            engine.stop();
            engine.shutdown();
            // Clearing engine makes later speak and stop calls return without effect.
            engine = null;
        }
        engineListeners.remove(this);
        listeners.clear();
    }

    @Override
    public void speak(String text) {
        // Until the engine exists and is ready, text is dropped without any callback.
        if (engine == null || !ready) {
            return;
        }
        if (voiceParams != null) {
            // Voice parameters are applied before every utterance; if that fails, nothing is
            // spoken and every listener gets the error.
            if (!applyVoiceParams(voiceParams)) {
                Log.e("r2.a", "can't set the value to tts android library");
                for (TtsEngine.Listener listener : engineListeners) {
                    listener.onError("can't set the value to tts android library");
                }
                return;
            }
        }

        // QUEUE_FLUSH discards anything still queued, and success here only means the request was
        // accepted, so done is reported before the audio has played.
        int errorCode = engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        if (errorCode == TextToSpeech.ERROR) {
            for (TtsEngine.Listener listener : engineListeners) {
                listener.onError("TextToSpeech.ERROR");
            }
        } else {
            for (TtsEngine.Listener listener : engineListeners) {
                listener.onDone(text);
            }
        }
    }

}

/*
 * Wraps the platform TextToSpeech: the constructor starts it, onInit marks it ready only on
 * success, and applyVoiceParams pushes the language, pitch and rate.
 */
package tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;

import voice.TtsVoiceParams;

/** The device's TextToSpeech engine: ready once it reports success, voice parameters applied before speaking. */
public abstract class TtsEngine implements TextToSpeech.OnInitListener {
    public final ArrayList<Listener> engineListeners = new ArrayList<>();
    public TextToSpeech engine;
    public boolean ready;
    public TtsVoiceParams voiceParams;

    public TtsEngine(Context context) {
        engine = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        // The engine reports asynchronously, so ready stays false until this runs.
        ready = status == TextToSpeech.SUCCESS;
    }

    public boolean applyVoiceParams(TtsVoiceParams params) {
        // Any available level from setLanguage is accepted; the && chain stops at the first
        // failure, so pitch and rate are left unset when the language is rejected.
        return engine.setLanguage(params.locale) >= TextToSpeech.LANG_AVAILABLE
                && engine.setPitch(params.pitch) == TextToSpeech.SUCCESS
                && engine.setSpeechRate(params.speechRate) == TextToSpeech.SUCCESS;
    }

    public interface Listener {
        void onError(String message);

        void onDone(String text);
    }
}

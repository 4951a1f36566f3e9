/*
 * Loads the voice list from the cloud TTS service on a worker thread, groups it by language code
 * into a shared catalog and fills the view's spinners. speak then sets the cloud synthesizer's
 * language, voice, pitch and rate from either the view's current controls or saved preferences,
 * and sends the text through the routing handler. start must run before speak, so that the handler
 * has its speaker and listens to the engine.
 */
package presentation

import android.app.Activity
import app.prefs.PreferenceHelper
import app.speech.AudioSpeaker
import app.speech.RoutingSpeechHandler
import contract.SettingView
import tts.GCPTTS
import java.util.Locale

/** Voices and speech for a SettingView: the TTS service's catalog, the cloud speaker first in the speech chain. */
class SettingPresenter(val activity: Activity, val view: SettingView) {
    val engine = AudioSpeaker()
    val speechController = RoutingSpeechHandler()
    val catalog = Catalog()
    /**
     * Reads and writes the engine's own completionListener; the presenter stores nothing itself.
     */
    var callback: AudioSpeaker.CompletionListener?
        get() = engine.completionListener
        set(value) { engine.completionListener = value }

    fun initialize() {
        speechController.speaker = engine
        engine.addListener(speechController)
    }

    fun start() {
        initialize()
        loadVoices()
    }

    /**
     * Every view call here runs on the worker thread, not the main thread. A failure before
     * hideProgress leaves the progress to resetSpinners and a toast that shows the exception text.
     */
    fun loadVoices() {
        view.showProgress()
        Thread {
            try {
                val byLanguage = HashMap<String, MutableList<Voice>>()
                for (item in GCPTTS.voices()) {
                    val v = item.asJsonObject
                    val voice = Voice(v["name"].asString, v["ssmlGender"].asString, v["naturalSampleRateHertz"].asInt)
                    // A voice that lists several codes is added, as the same Voice object, under
                    // each of them.
                    for (code in v["languageCodes"].asJsonArray) byLanguage.getOrPut(code.asString) { ArrayList() }.add(voice)
                }
                catalog.voicesByLanguage = byLanguage
                val codes = byLanguage.keys.sorted().toTypedArray()
                val names = Array(codes.size) { Locale.forLanguageTag(codes[it]).displayName }
                view.setLanguages(names, codes)
                view.setLanguageItems(names, codes)
                view.hideProgress()
            } catch (e: Exception) {
                view.resetSpinners()
                view.showToast(e.toString(), true)
            }
        }.start()
    }

    fun selectLanguage(code: String) {
        // An unknown code yields an empty style list.
        val styles = catalog.voicesByLanguage[code].orEmpty().map { it.voiceName }.toTypedArray()
        view.setStyles(styles)
        view.selectVoice(styles)
    }

    /**
     * Dividing by 50 maps 50 to 1.0 and 100 to 2.0; saved turns the stored Float into an Int
     * first, so 37.9 counts as 37.
     */
    fun pitchValue(fromView: Boolean) = (if (fromView) view.getPitch() else saved("spich")) / 50f

    fun speechRateValue(fromView: Boolean) = (if (fromView) view.getSpeechRate() else saved("speed")) / 50f

    fun speak(text: String, fromView: Boolean) {
        engine.tts.languageCode = if (fromView) view.getSelectedLanguage() else PreferenceHelper.get(10000003, activity, "languagecode") as String
        engine.tts.voiceName = if (fromView) view.getSelectedStyle() else PreferenceHelper.get(10000003, activity, "voiceName") as String
        engine.tts.pitch = pitchValue(fromView)
        engine.tts.speakingRate = speechRateValue(fromView)
        speechController.speak(text)
    }

    private fun saved(key: String) = (PreferenceHelper.get(10000004, activity, key) as Float).toInt()

    class Voice(val voiceName: String, val gender: String, val sampleRate: Int)

    class Catalog {
        // Volatile, so a selectLanguage call on another thread sees the map the worker stored.
        @Volatile
        var voicesByLanguage: Map<String, List<Voice>> = emptyMap()
    }
}

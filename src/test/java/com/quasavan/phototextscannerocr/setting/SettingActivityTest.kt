/*
 * Drives SettingActivity under Robolectric through restoring saved voice choices, the voice-data
 * check, speaking a sample, refreshing, saving and closing. open waits until the style spinner has
 * an adapter and the gender label has text, since both are filled after background loading. styles
 * lists the style spinner's items in order.
 */
package com.quasavan.phototextscannerocr.setting

import android.speech.tts.TextToSpeech
import android.util.Base64
import android.widget.LinearLayout
import app.prefs.PreferenceHelper
import app.speech.TtsSpeaker
import app.speech.runningTask
import app.speech.waitFor
import com.quasavan.languagetranslator.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import tts.GCPTTS
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private fun open(): SettingActivity {
        val a = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitFor { a.binding.mSpinnerStyle.adapter != null && a.binding.mTextViewGender.text.isNotEmpty() }
        return a
    }

    private fun styles(a: SettingActivity) = List(a.binding.mSpinnerStyle.count) { a.binding.mSpinnerStyle.getItemAtPosition(it) }

    @Test
    fun opensWithEspeakVoicesTheSavedChoiceSeekbarsAndAnEnglishDeviceSpeaker() {
        val app = RuntimeEnvironment.getApplication()
        // Saved choices are stored before the activity opens, so it must restore them: en-GB, the
        // en-gb-x-rp voice, pitch 40 and rate -1.
        PreferenceHelper.put("en-GB", 10000003, app, "languagecode")
        PreferenceHelper.put("en-gb-x-rp", 10000003, app, "voiceName")
        PreferenceHelper.put(40f, 10000004, app, "spich")
        PreferenceHelper.put(-1f, 10000004, app, "speed")
        val a = open()
        // The saved style is selected only after that language's voices load, so this waits
        // separately from open.
        waitFor { a.getSelectedStyle() == "en-gb-x-rp" }
        assertTrue(a.languageCodes!!.size > 50)
        assertEquals("en-GB", a.getSelectedLanguage())
        assertEquals(listOf("en-gb", "en-gb-x-gbclan", "en-gb-x-gbcwmd", "en-gb-x-rp"), styles(a))
        assertEquals("MALE", a.binding.mTextViewGender.text.toString())
        assertEquals(40, a.getPitch())
        // The rate bar's max is 5, and the saved -1 is read back as 5.
        assertEquals(5, a.binding.mSeekBarSpeakRate.max)
        assertEquals(5, a.getSpeechRate())
        assertEquals(1, a.findViewById<LinearLayout>(R.id.bannerLayoutSe).childCount)
        val check = shadowOf(a).nextStartedActivityForResult
        // Answering the voice-data check with PASS makes the device speaker current, with plain
        // English as its locale and the saved pitch 40 arriving as 0.8.
        shadowOf(a).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null)
        val speaker = a.presenter!!.speechController.speaker as TtsSpeaker
        assertEquals(Locale.ENGLISH, speaker.voiceParams.locale)
        assertEquals(0.8f, speaker.voiceParams.pitch)
    }

    @Test
    fun missingVoiceDataOpensTheInstaller() {
        val a = open()
        val check = shadowOf(a).nextStartedActivityForResult
        // With FAIL, the installer is launched and the presenter's own engine stays the speaker.
        shadowOf(a).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null)
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(a).nextStartedActivity.action)
        assertSame(a.presenter!!.engine, a.presenter!!.speechController.speaker)
    }

    @Test
    fun speaksASampleWithTheChosenVoicePausesStopsAndRefreshes() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val a = open()
        a.binding.mSeekBarPitch.progress = 75
        a.binding.mButtonSpeak.performClick()
        val engine = a.presenter!!.engine
        waitFor { engine.player?.isPlaying == true }
        // The expected audio is synthesised again with the chosen language and voice, pitch 1.5
        // for progress 75 and rate 0. It must equal ONLY_STRING, decoded from Base64, byte for
        // byte.
        val spoken = GCPTTS.ONLY_STRING
        val expected = GCPTTS().apply { languageCode = a.getSelectedLanguage(); voiceName = a.getSelectedStyle(); pitch = 1.5f; speakingRate = 0f }
            .synthesize(a.getString(R.string.tts_sample))
        assertArrayEquals(expected, Base64.decode(spoken, Base64.DEFAULT))
        // Pausing right after start keeps position 0, while stop sets the position to -1.
        a.binding.mButtonSpeakPause.performClick()
        assertFalse(engine.player.isPlaying)
        assertEquals(0, engine.position)
        a.binding.mButtonSpeakStop.performClick()
        assertEquals(-1, engine.position)
        // Refresh first clears the language spinner and then fills the styles again, so the two
        // waits must run in this order.
        a.binding.mButtonRefresh.performClick()
        waitFor { a.binding.mSpinnerLanguage.adapter == null }
        waitFor { a.binding.mSpinnerStyle.adapter != null }
    }

    @Test
    fun saveStoresTheChoiceAndBackCloses() {
        val a = open()
        // Choosing fr-FR reloads the voices, and waiting for the single fr-fr style makes sure it
        // is selected before saving.
        a.binding.mSpinnerLanguage.setSelection(a.languageCodes!!.indexOf("fr-FR"))
        waitFor { styles(a) == listOf("fr-fr") }
        a.binding.mSeekBarPitch.progress = 30
        a.binding.mSeekBarSpeakRate.progress = 60
        a.binding.btnSave.performClick()
        // Save stores the language, the voice and both bar values as given, so progress 30 and 60
        // come back as 30 and 60.
        assertEquals("fr-FR", PreferenceHelper.get(10000003, a, "languagecode"))
        assertEquals("fr-fr", PreferenceHelper.get(10000003, a, "voiceName"))
        assertEquals(30f, PreferenceHelper.get(10000004, a, "spich"))
        assertEquals(60f, PreferenceHelper.get(10000004, a, "speed"))
        runningTask(a)
        a.binding.ivBackSe.performClick()
        assertTrue(a.isFinishing)
    }
}

/*
 * Runs TranslateActivity end to end under Robolectric, with state passed through App fields and
 * PreferenceHelper values. open seeds two languages, the input text and the used-character count
 * before building the screen. send picks Spanish, clears the output, taps send and polls the
 * output view until the translation lands. Counters are read back from the preference store,
 * started screens from the application shadow, and dialogs and toasts from Robolectric's shadows.
 * Several tests flip the "ispruchsed" flag or the network state to reach the limit and offline
 * branches.
 */
package com.quasavan.translator.trans

import android.app.Activity.RESULT_OK
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.speech.RecognizerIntent
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import app.dialogs.AdManager
import app.prefs.PreferenceHelper
import com.quasavan.languagetranslator.R
import com.quasavan.translator.App
import com.quasavan.translator.editscreen.SpeakActivity
import com.quasavan.translator.history.HistoryActivity
import com.quasavan.translator.inapp.NewInApp
import org.junit.Assert.*
import app.speech.runningTask
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import translation.LanguageItem

/** Translate screen jobs through TranslateActivity's own views, against the translator stand-in. */
@RunWith(RobolectricTestRunner::class)
class TranslateActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private fun open(input: String = "Hello world", used: Int = 0): TranslateActivity {
        // English sits at position 0 and Spanish at 1, the position send selects.
        app.languages.addAll(listOf(LanguageItem("en", "English"), LanguageItem("es", "Spanish")))
        app.inputText = input
        // used is stored as the translatrechactorCount preference, which used() reads back.
        PreferenceHelper.put(used, 10000002, app, "translatrechactorCount")
        return Robolectric.buildActivity(TranslateActivity::class.java).setup().get()
    }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun send(a: TranslateActivity): String {
        a.getBinding().spinner.setSelection(1)
        a.getBinding().textView2.setText("")
        a.getBinding().send.performClick()
        // Runs up to 400 rounds of idling and 25 ms sleeps, about 10 s in all, before giving up
        // with an empty string.
        repeat(400) { idle(); if (a.getBinding().textView2.text.isNotEmpty()) return a.getBinding().textView2.text.toString(); Thread.sleep(25) }
        return ""
    }
    /**
     * Leaves no active network and no network info, so the screen sees no connection.
     */
    private fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).run { setDefaultNetworkActive(false); setActiveNetworkInfo(null) }
    private fun used() = PreferenceHelper[10000002, app, "translatrechactorCount"]
    /**
     * Reading it takes and removes the next started intent, so each read sees a new one.
     */
    private val started get() = shadowOf(app).nextStartedActivity

    @Test
    fun opensWithInputLanguagesBannerAndRewardedAdThenRestoresTheLastTranslation() {
        // Cleared so the assertion below shows that the screen loads a rewarded ad when opened.
        AdManager.rewardedAd = null
        val first = open("scanned")
        idle()
        assertEquals("scanned", first.getBinding().textView.text.toString())
        assertEquals("", first.getBinding().textView2.text.toString())
        assertEquals(listOf("English", "Spanish"), (0..1).map { first.getBinding().spinner.adapter.getItem(it) })
        assertEquals(1, first.findViewById<android.widget.LinearLayout>(R.id.bannerLayoutTT).childCount)
        assertNotNull(AdManager.rewardedAd)
        first.getBinding().textView.setText("I have a red car.")
        assertEquals("Tengo un coche rojo.", send(first).trim())  // apertium keeps the dropped "I"'s blank
        // A second screen, built without open, restores the last input, the last translation and
        // the Spanish selection.
        val a = Robolectric.buildActivity(TranslateActivity::class.java).setup().get()
        assertEquals("I have a red car.", a.getBinding().textView.text.toString())
        assertEquals("Tengo un coche rojo.", a.getBinding().textView2.text.toString().trim())
        assertEquals(1, a.getBinding().spinner.selectedItemPosition)
    }

    @Test
    fun offlineErrorDialogClosesTheScreen() {
        offline()
        val a = open()
        runningTask(a)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun sendShowsTheServersTranslationAndSpendsAUse() {
        // Two rewards are stored before the send, and one is spent.
        PreferenceHelper.put(2, 10000002, app, "rewaord_tranaltor")
        val a = open()
        assertEquals("Hola Mundo", send(a))
        // "Hello world" is 11 characters, so the count moves from 0 to 11.
        assertEquals(11, used())
        assertEquals(1, PreferenceHelper[10000002, app, "rewaord_tranaltor"])
        assertEquals("Spanish", app.selectedLanguage)
        assertEquals("Hola Mundo", app.outputText)
    }

    @Test
    fun characterLimitBranches() {
        // With 495 of 500 used, only 5 characters fit: "Hello" becomes "Hola" and the count stops
        // at 500.
        assertEquals("Hola", send(open(used = 495)))
        assertEquals(500, used())
        PreferenceHelper.put(true, 10000001, app, "ispruchsed")
        // A purchaser at 500 gets the full translation, and the count is not raised.
        assertEquals("Hola Mundo", send(open(used = 500)))
        assertEquals(500, used())
        PreferenceHelper.put(false, 10000001, app, "ispruchsed")
        val a = open(used = 500)
        a.getBinding().send.performClick()
        val d = ShadowDialog.getLatestDialog()
        // An unpaid user at 500 gets the used-up dialog instead of a translation, and its OK
        // button opens NewInApp.
        assertEquals(a.getString(R.string.dialo_message_you_have_used), d.findViewById<TextView>(R.id.tvSubHeading).text)
        d.findViewById<TextView>(R.id.btnOk).performClick()
        assertEquals(NewInApp::class.java.name, started.component!!.className)
        // Offline, send only shows the enable-internet toast.
        offline()
        a.getBinding().send.performClick()
        assertEquals(a.getString(R.string.please_enable_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun watchedRewardedAdRefillsTheCharacters() {
        val a = open(used = 500)
        a.getBinding().send.performClick()
        // btnNo on the limit dialog refills the count to 0 and shows the congratulation dialog.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnNo).performClick()
        idle()
        assertEquals(0, used())
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(a.getString(R.string.congretulation_now_you_have_refilled_to_use_futher), d.findViewById<TextView>(android.R.id.message)!!.text)
        AdManager.rewardedAd = null
        // Its positive button loads a new rewarded ad, so the null set just before becomes
        // non-null.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertNotNull(AdManager.rewardedAd)
    }

    @Test
    fun micResultFillsTheInput() {
        val a = open()
        a.getBinding().mic.performClick()
        val asked = shadowOf(a).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        // Only the first recognition result, "hola", goes into the input.
        shadowOf(a).receiveResult(asked.intent, RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("hola", "ola")))
        assertEquals("hola", a.getBinding().textView.text.toString())
    }

    @Test
    fun swapMovesTheInputUnlessBlank() {
        // A blank input is not swapped; non-blank text moves to the output, and the input is
        // emptied.
        val a = open(" ")
        a.getBinding().swap.performClick()
        assertEquals(" ", a.getBinding().textView.text.toString())
        a.getBinding().textView.setText("abc")
        a.getBinding().swap.performClick()
        assertEquals("abc", a.getBinding().textView2.text.toString())
        assertEquals("", a.getBinding().textView.text.toString())
    }

    @Test
    fun copyShareSaveSpeakTheTranslation() {
        val a = open()
        // With no translation yet, speak only shows a toast.
        a.getBinding().btnStart.performClick()
        assertEquals(a.getString(R.string.please_tranlate_text_first), ShadowToast.getTextOfLatestToast())
        a.getBinding().textView2.setText("Hola Mundo")
        a.getBinding().btnCopyText.performClick()
        assertEquals("Hola Mundo", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        a.getBinding().btnShareText.performClick()
        // Share opens a chooser whose wrapped intent carries the translation as EXTRA_TEXT.
        assertEquals("Hola Mundo", started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        a.getBinding().btnSave.performClick()
        // Idling lets save finish before its toast is read.
        idle()
        assertEquals(a.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast())
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // The saved translation is the history list's first item.
        assertEquals("Hola Mundo", history.findViewById<ListView>(R.id.listHistory).adapter.getItem(0))
        // With a translation present, speak opens SpeakActivity through historyText and the
        // isformhistory flag.
        a.getBinding().btnStart.performClick()
        val speak = started
        assertEquals(SpeakActivity::class.java.name, speak.component!!.className)
        assertTrue(speak.getBooleanExtra("isformhistory", false))
        assertEquals("Hola Mundo", app.historyText)
    }
}

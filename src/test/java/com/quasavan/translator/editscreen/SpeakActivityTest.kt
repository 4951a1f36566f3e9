/*
 * Exercises SpeakActivity's buttons, dialogs and share exports under Robolectric. Each test seeds
 * App.inputText, and sometimes historyText, before the activity is built, because the screen shows
 * text taken from the application. Playback runs through GCPTTS and Robolectric's shadow media
 * player, with waitFor polling until a condition holds. GCPTTS.ONLY_STRING is a static shared
 * between tests; it is read to see the produced base64 audio or set to control it. Shares are
 * checked on the chooser's wrapped EXTRA_INTENT.
 */
package com.quasavan.translator.editscreen

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.util.Base64
import android.widget.LinearLayout
import app.speech.runningTask
import app.speech.waitFor
import com.quasavan.languagetranslator.R
import com.quasavan.translator.App
import com.quasavan.translator.dialscreen.PhoneActivity
import com.quasavan.translator.inapp.NewInApp
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import tts.GCPTTS
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeakActivityTest {
    /**
     * Sets the app-wide input text first so that the built activity shows it; intent stays null
     * for a plain launch.
     */
    private fun open(text: String, intent: Intent? = null): SpeakActivity {
        (RuntimeEnvironment.getApplication() as App).inputText = text
        return Robolectric.buildActivity(SpeakActivity::class.java, intent).setup().get()
    }

    /**
     * Gives the resource id the pause button's current drawable was created from, so the
     * play/pause icon can be compared with R.drawable ids.
     */
    private fun icon(a: SpeakActivity) = shadowOf(a.getBinding().btnPause.drawable).createdFromResId

    @Test
    fun opensWithTheHistoryTextChecksTtsDataWarnsOnLongTextAndShowsABanner() {
        val app = RuntimeEnvironment.getApplication() as App
        app.historyText = "a".repeat(500)
        // With isformhistory set, the 500-character history text wins over the input text "short".
        val a = open("short", Intent(app, SpeakActivity::class.java).putExtra("isformhistory", true))
        assertEquals(app.historyText, a.getBinding().etScanText.text.toString())
        // The first activity started for result must carry request code 256.
        assertEquals(256, shadowOf(a).nextStartedActivityForResult.requestCode)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The looper is drained so anything the positive click posted runs before the NewInApp
        // start is looked for.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NewInApp::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // One child in the banner container means a banner view was added.
        assertEquals(1, a.findViewById<LinearLayout>(R.id.bannerLayoutE).childCount)
    }

    @Test
    fun playSpeaksTheShownTextPauseTogglesStopStopsAndTheEndResets() {
        // Every shadow MediaPlayer reports a 5000 ms clip, so playback ends once the looper passes
        // 5 s.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val a = open("Hello world")
        val b = a.getBinding()
        b.btnPlay.performClick()
        // The player is awaited by polling, because a single idle is not relied on to reach it.
        waitFor { a.ttsPresenter!!.engine.player?.isPlaying == true }
        val spoken = GCPTTS.ONLY_STRING
        // The same text synthesized with pitch and speaking rate 0 must give exactly the bytes the
        // activity produced, which are decoded from ONLY_STRING.
        val expected = GCPTTS().apply { pitch = 0f; speakingRate = 0f }.synthesize("Hello world")
        assertArrayEquals(expected, Base64.decode(spoken, Base64.DEFAULT))
        // btnPause toggles: the first click pauses and shows the play icon, and the second resumes
        // and shows the pause icon.
        b.btnPause.performClick()
        assertFalse(a.ttsPresenter!!.engine.player.isPlaying)
        assertEquals(R.drawable.play, icon(a))
        b.btnPause.performClick()
        assertTrue(a.ttsPresenter!!.engine.player.isPlaying)
        assertEquals(R.drawable.pause, icon(a))
        // Idling 6 s runs past the 5000 ms clip, so completion clears playing and restores the
        // play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse(a.playing)
        assertEquals(R.drawable.play, icon(a))
        b.btnPlay.performClick()
        waitFor { a.ttsPresenter!!.engine.player?.isPlaying == true }
        // Stop drops the player entirely, leaving it null, rather than only pausing it.
        b.btnStop.performClick()
        assertNull(a.ttsPresenter!!.engine.player)
        assertFalse(a.playing)
    }

    @Test
    fun audioBackAfterStopIsNotPlayed() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val a = open("Hello world")
        // Emptying ONLY_STRING lets waitFor see when the synthesis started by play has finished,
        // even though stop came first.
        GCPTTS.ONLY_STRING = ""
        a.getBinding().btnPlay.performClick()
        a.getBinding().btnStop.performClick()
        waitFor { GCPTTS.ONLY_STRING.isNotEmpty() }
        // The pause and idle give any late playback start a chance to run, yet the player must
        // still be null.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(a.ttsPresenter!!.engine.player)
        assertFalse(a.playing)
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        val a = open("Copy me")
        a.getBinding().btnCopy.performClick()
        val clipboard = a.getSystemService(ClipboardManager::class.java)
        assertEquals("Copy me", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun shareDialogSharesTextExportsAudioAndWritesTheTextFile() {
        val a = open("Share me")
        // Clears the intents queued during setup, so the next started activity is the share
        // chooser.
        shadowOf(a).clearNextStartedActivities()
        a.getBinding().btnShare.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnText).performClick()
        val text = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Share me", text.getStringExtra(Intent.EXTRA_TEXT))
        // As on a device, the public Downloads directory lies under the external storage directory.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // Puts known base64 audio bytes in ONLY_STRING for the audio export to write.
        GCPTTS.ONLY_STRING = Base64.encodeToString("RIFF".toByteArray(), Base64.DEFAULT)
        a.getBinding().btnShare.performClick()
        // btnOk exports audio as translator.mp3 and btnNo shares text.txt; both go through the
        // file provider's exports path.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnOk).performClick()
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        val audio = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("audio/*", audio.type)
        assertShared(audio, "content://com.quasavan.languagetranslator.fileprovider/exports/translator.mp3")
        a.getBinding().btnShare.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnNo).performClick()
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        assertShared(shadowOf(a).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT)!!, "content://com.quasavan.languagetranslator.fileprovider/exports/text.txt")
        // A granted answer to permission request 1022 writes the text to Notes/myFile.txt in the
        // external cache and shares it via the external_cache path.
        a.onRequestPermissionsResult(1022, arrayOf("w"), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val file = File(a.externalCacheDir, "Notes/myFile.txt")
        waitFor { file.exists() && shadowOf(a).peekNextStartedActivity() != null }
        assertEquals("Share me", file.readText())
        assertShared(shadowOf(a).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT)!!, "content://com.quasavan.languagetranslator.fileprovider/external_cache/Notes/myFile.txt")
    }

    /** Other apps get a content uri that they may read. */
    private fun assertShared(share: Intent, uri: String) {
        assertEquals(uri, share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
        // Flags are tested by mask because the share intent may carry other flags too.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun homeAndBackClose() {
        val home = open("x")
        runningTask(home)
        home.getBinding().btnHome.performClick()
        assertTrue(home.isFinishing)
        // A fresh activity is used for back, since home has already finished the first one.
        val back = open("x")
        back.getBinding().ivBackE.performClick()
        assertTrue(back.isFinishing)
    }

    @Test
    fun menuDialNumberOpensTheDialScreen() {
        val a = open("x")
        a.getBinding().menuE.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is invoked directly with the dial_number item, as a tap on that
        // entry would invoke it.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.dial_number))
        assertEquals(PhoneActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}

/*
 * Tests RoutingSpeechHandler chains and AudioSpeaker playback against Robolectric's TextToSpeech
 * and MediaPlayer shadows. Each handler has a speaker and listens to it. When that speaker fails,
 * the handler passes the text to next, and stop and close are called on the first handler only.
 * waitFor and runningTask are also used by other test files.
 */
package app.speech

import android.app.Activity
import android.app.ActivityManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import voice.TtsVoiceParams
import java.time.Duration
import java.util.Locale

/** Idles the main looper until [done] holds (background work posts its results there), for at most 10 s. */
fun waitFor(done: () -> Boolean) {
    // Checking before idling returns at once when the condition already holds, and the sleep gives
    // background threads time to post their results.
    repeat(400) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    fail("timed out")
}

/** The host keeps no task list; on a device the app's own task is the first running one (AdManager reads it on closing). */
fun runningTask(activity: Activity) = shadowOf(activity.getSystemService(ActivityManager::class.java))
    .setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = activity.componentName }))

@RunWith(RobolectricTestRunner::class)
class SpeechTest {
    @Test
    fun failedCloudSpeechIsHandedToTheNextHandlerWhichThenGetsStop() {
        val first = RoutingSpeechHandler()
        val cloud = AudioSpeaker()
        // A voice the synthesis cannot use makes the cloud speaker fail, which is what sends the
        // text on to second.
        cloud.tts.voiceName = "no-such-voice"
        first.speaker = cloud
        cloud.addListener(first)
        val second = RoutingSpeechHandler()
        val device = TtsSpeaker(RuntimeEnvironment.getApplication())
        // The shadowed engine is ready only once its stored init listener is called with SUCCESS.
        shadowOf(device.engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        second.speaker = device
        device.addListener(second)
        first.next = second
        first.speak("Hello")
        waitFor { shadowOf(device.engine).lastSpokenText != null }
        assertEquals("Hello", shadowOf(device.engine).lastSpokenText)
        assertFalse(first.speaking)
        assertTrue(second.speaking)
        // stop and close are called on first only, yet they must reach the engine that second's
        // speaker owns.
        first.stop()
        assertTrue(shadowOf(device.engine).isStopped)
        val engine = shadowOf(device.engine)
        first.close()
        assertTrue(engine.isShutdown)
    }

    @Test
    fun failedDeviceSpeechHandsTheTextOnToTheNextHandler() {
        val first = RoutingSpeechHandler()
        val failing = TtsSpeaker(RuntimeEnvironment.getApplication())
        shadowOf(failing.engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Locale "xx" is one the engine cannot speak, so nothing is spoken on it, and the hand-off
        // happens within speak without any waiting.
        failing.voiceParams = TtsVoiceParams().apply { locale = Locale("xx") }
        first.speaker = failing
        failing.addListener(first)
        val second = RoutingSpeechHandler()
        val device = TtsSpeaker(RuntimeEnvironment.getApplication())
        shadowOf(device.engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        second.speaker = device
        first.next = second
        first.speak("Hello")
        assertNull(shadowOf(failing.engine).lastSpokenText)
        assertEquals("Hello", shadowOf(device.engine).lastSpokenText)
    }

    @Test
    fun pauseKeepsThePositionResumeGoesOnStopForgetsIt() {
        // Every media source reports 5000 ms, so playback completes once the looper clock has
        // moved that far.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val speaker = AudioSpeaker()
        var completed = 0
        speaker.completionListener = AudioSpeaker.CompletionListener { completed++ }
        speaker.speak("Hello")
        waitFor { speaker.player?.isPlaying == true }
        // Moving the clock 400 ms puts the player at 400, the position that pause must keep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        speaker.pause()
        assertFalse(speaker.player.isPlaying)
        assertEquals(400, speaker.position)
        speaker.resume()
        assertTrue(speaker.player.isPlaying)
        // Five more seconds covers the remaining 4600 ms, so completion fires exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, completed)
        speaker.speak("Hello")
        waitFor { speaker.player?.isPlaying == true }
        // stop forgets the position, so a resume after it starts nothing and the player stays
        // null.
        speaker.stop()
        speaker.resume()
        assertNull(speaker.player)
    }
}

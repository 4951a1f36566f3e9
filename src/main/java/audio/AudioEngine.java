/*
 * Speaks text with a cloud voice. speak synthesizes on a new thread, writes the audio to a temp
 * file, then posts back to the main thread to play it. Listeners in allSpeakers are told onDone or
 * onError. The requests counter, raised by both speak and releasePlayer, drops audio that arrives
 * after a newer speak or a release.
 */
package audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import tts.GCPTTS;

/** Speaks through the cloud voice: GCPTTS synthesizes the text off the main thread, a MediaPlayer plays the audio. */
public class AudioEngine {
    public final ArrayList<Listener> allSpeakers = new ArrayList<>();
    public final GCPTTS tts = new GCPTTS();
    public MediaPlayer player;
    public int position = -1;
    /** Counts speak() and release calls: audio asked for before the last stop or shutdown is not played. */
    private int requests;

    public void speak(String text) {
        Handler main = new Handler(Looper.getMainLooper());
        // Example: speak A takes request 1 and speak B takes 2. When A's audio arrives, 1 != 2, so
        // only B plays.
        int request = ++requests;
        new Thread(() -> {
            try {
                byte[] audio = tts.synthesize(text);
                File file = File.createTempFile("speech", ".mp3");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(audio);
                }
                main.post(() -> {
                    if (request == requests) play(file.getPath(), text);
                });
            } catch (Exception e) {
                // Errors reach listeners on the main thread even when a newer request has since
                // replaced this one.
                main.post(() -> failed(text, e));
            }
        }).start();
    }

    private void play(String url, String text) {
        releasePlayer();
        try {
            // releasePlayer has just run, so player is always null here and a fresh MediaPlayer is
            // built.
            if (player == null) player = new MediaPlayer();
            player.setDataSource(url);
            player.setOnCompletionListener(done -> {
                releasePlayer();
                // Listeners are copied first so that one may remove itself inside onDone.
                for (Listener listener : new ArrayList<>(allSpeakers)) listener.onDone(url);
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            releasePlayer();
            failed(text, e);
        }
    }

    private void failed(String text, Exception e) {
        for (Listener listener : new ArrayList<>(allSpeakers)) listener.onError(text, e);
    }

    public void releasePlayer() {
        if (player != null) player.release();
        player = null;
        position = -1;
        requests++;
    }

    public interface Listener {
        void onError(String text, Exception e);

        void onDone(String url);
    }
}

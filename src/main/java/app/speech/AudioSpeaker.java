/*
 * Plays speech through the AudioEngine player and reports each outcome to its callbacks, then to
 * an optional completion listener. Each instance joins the shared allSpeakers collection on
 * construction and leaves it on shutdown.
 */
package app.speech;

import java.util.ArrayList;

import audio.AudioEngine;

public final class AudioSpeaker extends AudioEngine implements Speaker, AudioEngine.Listener {
    public CompletionListener completionListener;
    public final ArrayList<SpeakerCallback> listeners = new ArrayList<>();

    public void addListener(SpeakerCallback listener) {
        listeners.add(listener);
    }

    @Override
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            // The saved position is what resume seeks back to.
            position = player.getCurrentPosition();
        }
    }

    @Override
    public void resume() {
        if (player != null && !player.isPlaying()) {
            // A position of -1 means nothing was saved, so the player is not restarted.
            if (position != -1) {
                player.seekTo(position);
                player.start();
            }
        }
    }

    @Override
    public void stop() {
        releasePlayer();
    }

    @Override
    public void onError(String string, Exception e) {
        // Only the message reaches the callbacks; the exception is dropped.
        for (SpeakerCallback callback : listeners) {
            callback.onError(string);
        }
        if (completionListener != null) {
            completionListener.onCompleted();
        }
    }

    @Override
    public void onDone(String url) {
        for (SpeakerCallback callback : listeners) {
            callback.onDone();
        }

        if (completionListener != null) {
            completionListener.onCompleted();
        }
    }

    public AudioSpeaker() {
        allSpeakers.add(this);
    }

    @Override
    public void shutdown() {
        // After shutdown the player is null, so pause and resume do nothing.
        releasePlayer();
        player = null;
        allSpeakers.remove(this);
        listeners.clear();
    }

    @Override
    public void speak(String text) {
        super.speak(text);
    }

    public interface CompletionListener {
        void onCompleted();
    }
}

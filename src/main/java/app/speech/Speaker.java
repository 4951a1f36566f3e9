/*
 * Declares the playback controls of a speaker and the callback through which it reports errors and
 * completion.
 */
package app.speech;

public interface Speaker {
    void speak(String string);
    void resume();
    void pause();
    void stop();
    void shutdown();


    interface SpeakerCallback {

        void onError(String string);

        void onDone();
    }
}

package app.speech;

import java.io.Closeable;

public abstract class SpeechHandler implements Closeable {
    // Next handler in the chain, used when this one cannot handle a request.
    public SpeechHandler next;
    public abstract void pause();
    public abstract void resume();
    /**
     * Final so every close, including try-with-resources, goes through release; subclasses
     * override release instead.
     */
    @Override
    public final void close() {
        release();
    }
    public abstract void release();

    public abstract void speak(String text);

    public abstract void stop();
}

package app.speech;

// Uses its speaker while that speaker works, otherwise hands requests to the next handler.
public final class RoutingSpeechHandler extends SpeechHandler implements Speaker.SpeakerCallback{
    public Speaker speaker;
    public boolean speaking;
    // The text of the last speak, handed to the next handler when the speaker fails.
    public String text;

    @Override
    public void pause() {
        if (speaker != null && speaking) {
            speaker.pause();
        } else {
            if (next != null) {
                next.pause();
            }
        }
    }

    @Override
    public void resume() {
        if (speaker != null && speaking) {
            speaker.resume();
        } else {
            if (next != null) {
                next.resume();
            }
        }
    }

    @Override
    public void speak(String text) {
        this.text = text;
        // Routes on the speaker alone, while pause, resume and stop also require speaking to be
        // true.
        if (speaker != null) {
            speaker.speak(text);
        } else {
            if (next != null) {
                next.speak(text);
            }
        }
    }

    @Override
    public void stop() {
        if (speaker != null && speaking) {
            speaker.stop();
        } else {
            if (next != null) {
                next.stop();
            }
        }
    }

    @Override
    public void onError(String string) {
        // Clearing speaking sends later pause, resume and stop down the chain.
        speaking = false;
        if (next != null) {
            next.speak(text);
        }
    }

    @Override
    public void onDone() {
        // Set after a finished utterance and stays true until an error arrives.
        speaking = true;
    }

    @Override
    public void release() {
        // Shuts down this speaker first, then releases the rest of the chain.
        if (speaker!=null){
            speaker.shutdown();
        }
        if (next!=null){
            next.release();
        }

    }

}

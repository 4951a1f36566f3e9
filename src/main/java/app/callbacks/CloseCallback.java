/*
 * Dialog listener that finishes the held SpeakActivity when the ErrorDialog is confirmed, so
 * confirming the error closes that screen.
 */
package app.callbacks;

import app.alerts.ErrorDialog;
import com.quasavan.translator.editscreen.SpeakActivity;

public final class CloseCallback implements ErrorDialog.DialogListener {
    public final SpeakActivity activity;

    public CloseCallback(SpeakActivity speakActivity) {
        this.activity = speakActivity;
    }

    @Override // app.alerts.ErrorDialog.DialogListener
    public final void onConfirm() {
        this.activity.finish();
    }
}

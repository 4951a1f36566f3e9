/*
 * Dialog button handler that opens the NewInApp screen from the held SpeakActivity. The button
 * index is ignored, so every button wired to this listener launches the same screen.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.quasavan.translator.editscreen.SpeakActivity;
import com.quasavan.translator.inapp.NewInApp;

public final class InAppDialogListener implements DialogInterface.OnClickListener {
    public final SpeakActivity activity;

    public InAppDialogListener(SpeakActivity speakActivity) {
        this.activity = speakActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SpeakActivity speakActivity = this.activity;
        speakActivity.startActivity(new Intent(speakActivity, NewInApp.class));
    }
}

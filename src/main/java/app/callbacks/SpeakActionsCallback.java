/*
 * Handles the three actions of the share dialog for a SpeakActivity. onShare sends the etScanText
 * contents through the system share chooser as plain text. The two speech actions pick a
 * background task by Android version and give it the activity's rtLayout, progressBar and the
 * activity itself. The text-based tasks also receive a snapshot of the current etScanText
 * contents.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.alerts.ShareDialog;
import com.quasavan.translator.editscreen.SpeakActivity;

public final class SpeakActionsCallback implements ShareDialog.SpeechActionListener {
    public final SpeakActivity activity;

    public SpeakActionsCallback(SpeakActivity speakActivity) {
        this.activity = speakActivity;
    }

    @Override // app.alerts.ShareDialog.SpeechActionListener
    public final void onShare() {
        SpeakActivity speakActivity = this.activity;
        // The flag is set before the chooser starts, so it is already in place when the activity
        // comes back to the foreground.
        speakActivity.setSkipResume(true);
        // The text is read once, at click time, so later edits don't change what is shared. Empty
        // text still opens the chooser, with an empty extra.
        String text = speakActivity.getBinding().etScanText.getText().toString();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        speakActivity.startActivity(Intent.createChooser(intent, "share using"));
    }

    @Override // app.alerts.ShareDialog.SpeechActionListener
    public final void onSpeakInput() {
        SpeakActivity speakActivity = this.activity;
        // API 30 and above gets ExportAudioTask and older devices get ShareAudioTask; both take
        // the same views and activity.
        if (Build.VERSION.SDK_INT >= 30) {
            RelativeLayout relativeLayout = speakActivity.getBinding().rtLayout;
            ProgressBar progressBar = speakActivity.getBinding().progressBar;
            // An empty Void array is passed as the varargs input, so all the task's data comes
            // from its constructor.
            new SpeakActivity.ExportAudioTask(relativeLayout, progressBar, speakActivity).execute(new Void[0]);
            return;
        }
        RelativeLayout relativeLayout = speakActivity.getBinding().rtLayout;
        ProgressBar progressBar = speakActivity.getBinding().progressBar;
        new SpeakActivity.ShareAudioTask(relativeLayout, progressBar, speakActivity).execute(new Void[0]);
    }

    @Override // app.alerts.ShareDialog.SpeechActionListener
    public final void onSpeakOutput() {
        SpeakActivity speakActivity = this.activity;
        // The same version split as onSpeakInput, but these tasks also take the text as a string
        // captured at this moment.
        if (Build.VERSION.SDK_INT >= 30) {
            RelativeLayout relativeLayout = speakActivity.getBinding().rtLayout;
            ProgressBar progressBar = speakActivity.getBinding().progressBar;
            new SpeakActivity.ExportTextTask(relativeLayout, progressBar, speakActivity.getBinding().etScanText.getText().toString(), speakActivity).execute(new Void[0]);
            return;
        }
        RelativeLayout relativeLayout = speakActivity.getBinding().rtLayout;
        ProgressBar progressBar = speakActivity.getBinding().progressBar;
        new SpeakActivity.ShareNotesTask(relativeLayout, progressBar, speakActivity.getBinding().etScanText.getText().toString(), speakActivity).execute(new Void[0]);
    }
}

/*
 * Dialog listener that, on confirm, starts SettingActivity from the held SpeakActivity. It does
 * not finish that activity, so the activity stays underneath the settings screen.
 */
package app.callbacks;

import android.content.Intent;

import app.alerts.ErrorDialog;
import com.quasavan.phototextscannerocr.setting.SettingActivity;
import com.quasavan.translator.editscreen.SpeakActivity;

public final class SettingsCallback implements ErrorDialog.DialogListener {
    public final SpeakActivity activity;

    public SettingsCallback(SpeakActivity speakActivity) {
        this.activity = speakActivity;
    }

    @Override // app.alerts.ErrorDialog.DialogListener
    public final void onConfirm() {
        SpeakActivity speakActivity = this.activity;
        speakActivity.startActivity(new Intent(speakActivity, SettingActivity.class));
    }
}

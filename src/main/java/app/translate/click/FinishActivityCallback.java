/*
 * A dialog listener that closes the TranslateActivity it was built with when the user confirms the
 * dialog.
 */
package app.translate.click;

import com.quasavan.translator.trans.TranslateActivity;

import app.alerts.ErrorDialog;

public final class FinishActivityCallback implements ErrorDialog.DialogListener {
    public final TranslateActivity activity;

    public FinishActivityCallback(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.finish();
    }
}

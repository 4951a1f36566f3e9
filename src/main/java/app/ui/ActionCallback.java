/*
 * Dialog listener that answers a confirmation by showing a rewarded ad on the main activity.
 */
package app.ui;

import com.quasavan.translator.MainActivity;

import app.dialogs.AdManager;
import app.alerts.ErrorDialog;

public final class ActionCallback implements ErrorDialog.DialogListener {
    public final MainActivity activity;

    public ActionCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Only confirmation is handled here. The ad is shown through AdManager with the stored
     * activity as its host.
     */
    @Override
    public final void onConfirm() {
        AdManager.showRewardAd(this.activity);
    }
}

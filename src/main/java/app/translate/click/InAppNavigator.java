/*
 * Handles the two choices of the limit-reached dialog for a TranslateActivity: openInApp starts
 * the NewInApp screen, and openPurchase passes the activity to AdManager.showRewardAd.
 */
package app.translate.click;

import android.content.Intent;

import app.alerts.DialogContent;
import app.dialogs.AdManager;

import com.quasavan.translator.inapp.NewInApp;
import com.quasavan.translator.trans.TranslateActivity;

public final class InAppNavigator implements DialogContent.LimitReachedListener {
    public final TranslateActivity activity;

    public InAppNavigator(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void openInApp() {
        activity.startActivity(new Intent(activity, NewInApp.class));
    }

    @Override
    public final void openPurchase() {
        AdManager.showRewardAd(activity);
    }
}

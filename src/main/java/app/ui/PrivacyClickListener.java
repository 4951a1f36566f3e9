/*
 * Click handler for two main-screen controls, chosen by action code. Code 0 shows a rewarded ad.
 * Any other code opens the privacy policy page, first in a fixed browser package and, when that
 * package cannot take the intent, through a custom tab.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quasavan.translator.MainActivity;

import app.dialogs.AdManager;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public PrivacyClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                AdManager.showRewardAd(mainActivity);
                return;
            default:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policies.example/privacy-policy"));
                // FLAG_ACTIVITY_NEW_TASK launches the browser in its own task instead of on top of
                // the app's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Pinning the package makes the launch throw ActivityNotFoundException when that
                // package is missing, which is what triggers the custom-tab branch.
                intent.setPackage("com.android.chrome");
                try {
                    mainActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Chrome is not installed: open the page in a custom tab instead
                    androidx.browser.customtabs.CustomTabsIntent customTabsIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder().build();
                    customTabsIntent.intent.setData(Uri.parse("https://policies.example/privacy-policy"));
                    // The custom tab's intent carries no fixed package, so the system picks the
                    // handler. Null means no launch options are passed.
                    androidx.core.content.ContextCompat.startActivity(mainActivity, customTabsIntent.intent, null);
                    return;
                }
        }
    }
}

package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quasavan.translator.MainActivity;

import app.dialogs.AdManager;
import translate.TranslationItem;

import java.util.List;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public PrivacyClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override 
    public final void onClick(View view) {
        int i = this.action;
        final MainActivity mainActivity = this.activity;
        // Action 0 shows a reward ad. Any other value opens the privacy policy.
        switch (i) {
            case 0:
                List<? extends TranslationItem> list = MainActivity.textAnnotations;
                AdManager.showRewardAd(mainActivity);
                return;
            default:
                List<? extends TranslationItem> list2 = MainActivity.textAnnotations;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policies.example/privacy-policy"));
                intent.addFlags(268435456);
                // Pinning the package makes startActivity throw ActivityNotFoundException when
                // that browser is absent, which leads to the fallback below.
                intent.setPackage("com.android.chrome");
                try {
                    mainActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Chrome is not installed: open the page in a custom tab instead
                    androidx.browser.customtabs.CustomTabsIntent customTabsIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder().build();
                    // The fallback must carry the same URL as the first attempt.
                    customTabsIntent.intent.setData(Uri.parse("https://policies.example/privacy-policy"));
                    androidx.core.content.ContextCompat.startActivity(mainActivity, customTabsIntent.intent, null);
                    return;
                }
        }
    }
}

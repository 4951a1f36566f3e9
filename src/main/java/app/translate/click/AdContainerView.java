/*
 * Puts a single banner view into a LinearLayout when d is called, replacing whatever the layout
 * held before.
 */
package app.translate.click;

import android.widget.LinearLayout;

import u3.c_2;
import ads.BannerAdView;

public final class AdContainerView extends c_2 {
    public final LinearLayout container;
    public final BannerAdView adView;

    public AdContainerView(LinearLayout container, BannerAdView adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void d() {
        LinearLayout container = this.container;
        BannerAdView adView = this.adView;
        // If either reference is null, nothing changes and the layout keeps its previous children.
        if (container != null && adView != null) {
            // Clearing first also detaches the banner if it was already in this container, since
            // addView throws when the view still has a parent.
            container.removeAllViews();
            container.addView(adView);
        }
    }
}

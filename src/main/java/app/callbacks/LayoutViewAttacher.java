/*
 * Callback whose d() replaces everything in the container with the single banner view.
 */
package app.callbacks;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import u3.c_2;
import ads.BannerAdView;

public final class LayoutViewAttacher extends c_2 {
    public final LinearLayout container;
    public final BannerAdView view;

    public LayoutViewAttacher(LinearLayout linearLayout, BannerAdView adView) {
        this.container = linearLayout;
        this.view = adView;
    }

    @Override // u3.c_2
    public final void d() {
        BannerAdView adView;
        ViewGroup viewGroup = this.container;
        // If either reference is null, d() does nothing and the container keeps its current
        // children.
        if (viewGroup == null || (adView = this.view) == null) {
            return;
        }
        // Clearing first detaches the banner if it is already in this container, since addView
        // throws IllegalStateException for a view that still has a parent.
        viewGroup.removeAllViews();
        viewGroup.addView(adView);
    }
}

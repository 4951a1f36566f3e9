/*
 * Holds a container layout and a banner view. It places the banner into the container when d() is
 * invoked.
 */
package app.ui;

import android.widget.LinearLayout;

public final class ContentSlot extends u3.c_2 {
    public final LinearLayout layout;
    public final ads.BannerAdView view;

    public ContentSlot(LinearLayout linearLayout, ads.BannerAdView bannerAdView) {
        this.layout = linearLayout;
        this.view = bannerAdView;
    }

    @Override
    public final void d() {
        LinearLayout linearLayout = this.layout;
        // Does nothing unless both the container and the banner are present.
        if (linearLayout != null) {
            ads.BannerAdView bannerAdView = this.view;
            if (bannerAdView != null) {
                // Clearing first leaves the banner as the only child and detaches it if it was
                // already inside this layout, because adding a view that still has a parent throws
                // IllegalStateException.
                linearLayout.removeAllViews();
                linearLayout.addView(bannerAdView);
            }
        }
    }
}

package app.ui;

import android.widget.LinearLayout;

public final class ContentSlot extends u3.c_2 {
    public final LinearLayout layout;
    public final u3.g_2 view;

    public ContentSlot(LinearLayout linearLayout, u3.g_2 bannerAdView) {
        this.layout = linearLayout;
        this.view = bannerAdView;
    }

    /**
     * Does nothing unless both the layout and the view are set.
     */
    @Override
    public final void d() {
        LinearLayout linearLayout = this.layout;
        if (linearLayout != null) {
            u3.g_2 bannerAdView = this.view;
            if (bannerAdView != null) {
                // Clearing first keeps one child and detaches the view if it is already here, so
                // re-adding does not throw.
                linearLayout.removeAllViews();
                linearLayout.addView(bannerAdView);
            }
        }
    }
}

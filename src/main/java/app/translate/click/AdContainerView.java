package app.translate.click;

import android.widget.LinearLayout;

import u3.c_2;
import u3.g_2;

public final class AdContainerView extends c_2 {
    public final LinearLayout container;
    public final g_2 adView;

    public AdContainerView(LinearLayout container, g_2 adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void d() {
        LinearLayout container = this.container;
        g_2 adView = this.adView;
        // If either view is missing nothing changes; otherwise earlier children are removed so
        // only this ad is shown.
        if (container != null && adView != null) {
            container.removeAllViews();
            container.addView(adView);
        }
    }
}

/*
 * Holds the main layout's views as public fields, all handed in through the constructor, with the
 * CoordinatorLayout kept as the root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/** The views of activity_main that MainActivity binds. */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as CoordinatorLayout rather than as a plain View.
     */
    private final CoordinatorLayout rootView;
    public final ImageView btnCamera, btnCopy, btnShare, ivSandwich, menuH;
    /**
     * PauseClickListener kind 1 closes this drawer from its START edge.
     */
    public final DrawerLayout drawerLayout;
    public final DrawerNavigationBinding drawerNavigation;
    public final FrameLayout mainContentLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout rtLayout;
    /**
     * tvScanText holds the scanned text that RefreshClickListener kind 1 copies.
     */
    public final TextView tvHeader, tvScanText;

    /**
     * Nothing is looked up here; the caller passes each view in this parameter order. That order
     * differs from the field order, since drawerLayout comes before ivSandwich.
     */
    public ActivityMainBinding(CoordinatorLayout rootView, ImageView btnCamera, ImageView btnCopy, ImageView btnShare,
            DrawerLayout drawerLayout, DrawerNavigationBinding drawerNavigation, ImageView ivSandwich, FrameLayout mainContentLayout,
            ImageView menuH, ProgressBar progressBar, RelativeLayout rtLayout, TextView tvHeader, TextView tvScanText) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnCopy = btnCopy;
        this.btnShare = btnShare;
        this.drawerLayout = drawerLayout;
        this.drawerNavigation = drawerNavigation;
        this.ivSandwich = ivSandwich;
        this.mainContentLayout = mainContentLayout;
        this.menuH = menuH;
        this.progressBar = progressBar;
        this.rtLayout = rtLayout;
        this.tvHeader = tvHeader;
        this.tvScanText = tvScanText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

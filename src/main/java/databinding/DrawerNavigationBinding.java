/*
 * Groups the drawer's ten text items in one holder; it has no root view and is not a ViewBinding,
 * so it is built from views the caller already found.
 */
package databinding;

import android.widget.TextView;

/** The drawer items of activity_main's drawerNavigation. */
public final class DrawerNavigationBinding {
    public final TextView tvEdit, tvHistory, tvHome, tvPrivcyPolicy, tvRateApp, tvRemoveAdd, tvReward, tvSetting, tvShareApp, tvTrans;

    /**
     * All ten parameters are TextViews, so their order alone decides which field gets which item.
     */
    public DrawerNavigationBinding(TextView tvEdit, TextView tvHistory, TextView tvHome, TextView tvPrivcyPolicy, TextView tvRateApp,
            TextView tvRemoveAdd, TextView tvReward, TextView tvSetting, TextView tvShareApp, TextView tvTrans) {
        this.tvEdit = tvEdit;
        this.tvHistory = tvHistory;
        this.tvHome = tvHome;
        this.tvPrivcyPolicy = tvPrivcyPolicy;
        this.tvRateApp = tvRateApp;
        this.tvRemoveAdd = tvRemoveAdd;
        this.tvReward = tvReward;
        this.tvSetting = tvSetting;
        this.tvShareApp = tvShareApp;
        this.tvTrans = tvTrans;
    }
}

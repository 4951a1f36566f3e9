/*
 * Click handler for two main-screen controls, chosen by action code. Code 0 opens the settings
 * screen. Any other code shows the home overflow popup, anchored to the menu icon in the
 * activity's view binding.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.quasavan.languagetranslator.R;
import com.quasavan.phototextscannerocr.setting.SettingActivity;
import com.quasavan.translator.MainActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public SettingsClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                return;
            default:
                // The popup is anchored to this icon, so it appears next to it.
                ImageView imageView = mainActivity.binding.menuH;
                PopupMenu popupMenu = new PopupMenu(mainActivity, imageView);
                // The items come from the home_menu resource, but OverflowMenuListener opens the
                // phone screen for every item.
                popupMenu.getMenuInflater().inflate(R.menu.home_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new OverflowMenuListener(mainActivity));
                // A new PopupMenu is built on each click and keeps no reference afterwards.
                popupMenu.show();
                return;
        }
    }
}

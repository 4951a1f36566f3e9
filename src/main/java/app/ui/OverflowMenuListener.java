/*
 * Popup-menu handler for the home overflow menu, attached by SettingsClickListener. Every item,
 * whatever its id, opens the phone screen.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.quasavan.translator.MainActivity;
import com.quasavan.translator.dialscreen.PhoneActivity;

public final class OverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public OverflowMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        final MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, PhoneActivity.class));
        // Returning true marks the click as consumed, so no other handler processes it.
        return true;
    }
}

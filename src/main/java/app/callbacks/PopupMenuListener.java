/*
 * Popup menu handler for SpeakActivity that matches the clicked item by its text against string
 * resources. Only a match with dial_number starts PhoneActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.quasavan.languagetranslator.R;
import com.quasavan.translator.dialscreen.PhoneActivity;
import com.quasavan.translator.editscreen.SpeakActivity;

public final class PopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SpeakActivity activity;

    public PopupMenuListener(SpeakActivity speakActivity) {
        this.activity = speakActivity;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        SpeakActivity speakActivity = this.activity;
        item.toString().equals(speakActivity.getString(R.string.save));
        if (item.toString().equals(speakActivity.getString(R.string.dial_number))) {
            speakActivity.startActivity(new Intent(speakActivity, PhoneActivity.class));
        }
        // Returns true for every item, so the click counts as handled even when nothing was
        // launched.
        return true;
    }
}

/*
 * Shared click handler for navigation controls on any AppCompatActivity. Code 0 opens the
 * translate screen. Code 1 and every other code close the host activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quasavan.translator.MainActivity;
import com.quasavan.translator.trans.TranslateActivity;

public final class NavigateClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as AppCompatActivity rather than MainActivity, so several screens can reuse this
     * listener.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    public NavigateClickListener(androidx.appcompat.app.AppCompatActivity hostActivity, int action) {
        this.action = action;
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        final androidx.appcompat.app.AppCompatActivity hostActivity = this.activity;
        switch (this.action) {
            case 0:
                hostActivity.startActivity(new Intent(hostActivity, TranslateActivity.class));
                return;
            // Cases 1 and default do the same thing, so any code other than 0 finishes the host.
            case 1:
                hostActivity.finish();
                return;
            default:
                hostActivity.finish();
                return;
        }
    }
}

/*
 * Click handler for two controls on the main screen, chosen by the action code given at
 * construction. Code 0 toggles the navigation drawer. Any other code opens the history screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quasavan.translator.MainActivity;
import com.quasavan.translator.history.HistoryActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public HomeClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity mainActivity = this.activity;
        // Only 0 is special-cased, so every other value, including negative ones, opens
        // HistoryActivity.
        switch (this.action) {
            case 0:
                mainActivity.toggleDrawer();
                return;
            default:
                mainActivity.startActivity(new Intent(mainActivity, HistoryActivity.class));
                return;
        }
    }
}

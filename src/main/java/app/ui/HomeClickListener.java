package app.ui;

import android.content.Intent;
import android.view.View;

import com.quasavan.translator.MainActivity;
import com.quasavan.translator.history.HistoryActivity;

import translate.TranslationItem;

import java.util.List;

/**
 * One listener class serves two home buttons. The action fixed at construction picks the
 * behaviour.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public HomeClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        final MainActivity mainActivity = this.activity;
        // Action 0 toggles the drawer. Any other value opens the history screen.
        switch (i) {
            case 0:
                List<? extends TranslationItem> list = MainActivity.textAnnotations;
                mainActivity.toggleDrawer();
                return;
            default:
                List<? extends TranslationItem> list2 = MainActivity.textAnnotations;
                mainActivity.startActivity(new Intent(mainActivity, HistoryActivity.class));
                return;
        }
    }
}

package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.quasavan.languagetranslator.R;
import com.quasavan.phototextscannerocr.setting.SettingActivity;
import com.quasavan.translator.MainActivity;

import databinding.ActivityMainBinding;
import translate.TranslationItem;

import java.util.List;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public SettingsClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        final MainActivity mainActivity = this.activity;
        // Action 0 opens settings. Any other value shows the overflow menu.
        switch (i) {
            case 0:
                List<? extends TranslationItem> list = MainActivity.textAnnotations;
                mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                return;
            default:
                List<? extends TranslationItem> list2 = MainActivity.textAnnotations;
                ActivityMainBinding activityBinding = mainActivity.binding;
                ImageView imageView = activityBinding.menuH;
                // Anchored to the menu button from the activity's binding, so the binding must be
                // set before this runs.
                PopupMenu popupMenu = new PopupMenu(mainActivity, imageView);
                popupMenu.getMenuInflater().inflate(R.menu.home_menu, popupMenu.getMenu());
                // Every item goes to one listener, which does not check which item was tapped.
                popupMenu.setOnMenuItemClickListener(new OverflowMenuListener(mainActivity));
                popupMenu.show();
                return;
        }
    }
}

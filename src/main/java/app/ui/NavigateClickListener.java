package app.ui;

import android.content.Intent;
import android.view.View;

import com.quasavan.translator.MainActivity;
import com.quasavan.translator.dialscreen.PhoneActivity;
import com.quasavan.translator.inapp.NewInApp;
import com.quasavan.translator.trans.TranslateActivity;

import translate.TranslationItem;

import java.util.List;

/**
 * Action 0 opens the translate screen. Action 1 and every other value just finish the host
 * activity.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final int action;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public NavigateClickListener(androidx.appcompat.app.AppCompatActivity hostActivity, int i) {
        this.action = i;
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        final androidx.appcompat.app.AppCompatActivity hostActivity = this.activity;
        switch (i) {
            case 0:
                List<? extends TranslationItem> list = MainActivity.textAnnotations;
                hostActivity.startActivity(new Intent(hostActivity, TranslateActivity.class));
                return;
            case 1:
                int i2 = PhoneActivity.REQUEST_CODE;
                hostActivity.finish();
                return;
            default:
                int i3 = NewInApp.NONE;
                hostActivity.finish();
                return;
        }
    }
}

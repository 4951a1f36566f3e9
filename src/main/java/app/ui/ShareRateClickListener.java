package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quasavan.languagetranslator.R;
import com.quasavan.translator.MainActivity;

import app.actions.BackClickListener;
import app.dialogs.RatingClickListener;
import translate.TranslationItem;

import java.util.List;

/**
 * Action 0 shares the app's store link. Any other value shows the rating dialog.
 */
public final class ShareRateClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ShareRateClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        final MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                List<? extends TranslationItem> list = MainActivity.textAnnotations;
                String packageName = mainActivity.getPackageName();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                MainActivity mainActivity2 = mainActivity;
                // The app label is read through labelRes, so it must be a string resource.
                int i2 = mainActivity2.getApplicationInfo().labelRes;
                String string = mainActivity2.getString(i2);
                intent.putExtra("android.intent.extra.TEXT", string + "\nhttps://play.google.com/store/apps/details?id=" + packageName);
                mainActivity.startActivity(Intent.createChooser(intent, "Share using"));
                return;
            default:
                List<? extends TranslationItem> list2 = MainActivity.textAnnotations;
                // Full-screen translucent theme, so the layout fills the screen with no title bar.
                Dialog dialog = new Dialog(mainActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                // Inflated without a parent, so root layout attributes from the XML are not
                // applied.
                View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_rating, (ViewGroup) null);
                dialog.setContentView(inflate);
                Window window = dialog.getWindow();
                // Set before show() so the animation applies when the dialog opens.
                window.getAttributes().windowAnimations = R.style.dialogAnim;
                TextView textView = (TextView) inflate.findViewById(R.id.tvOk);
                RatingBar ratingBar = (RatingBar) inflate.findViewById(R.id.ratingBar);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tvNever);
                TextView textView3 = (TextView) inflate.findViewById(R.id.tvNotNow);
                textView.setOnClickListener(new RatingClickListener(ratingBar, mainActivity, dialog));
                textView3.setOnClickListener(new BackClickListener(2, dialog));
                textView2.setOnClickListener(new BackClickListener(2, dialog));
                dialog.show();
                return;
        }
    }
}

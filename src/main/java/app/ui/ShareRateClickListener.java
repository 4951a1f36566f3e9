/*
 * Click handler for two main-screen controls, chosen by action code. Code 0 shares a text with the
 * app's label and its store page. Any other code opens a full-screen rating dialog whose buttons
 * are wired to listeners in other packages.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quasavan.languagetranslator.R;
import com.quasavan.translator.MainActivity;

import app.actions.BackClickListener;
import app.dialogs.RatingClickListener;

public final class ShareRateClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ShareRateClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                // The package name becomes the value of the store link's id parameter, so the
                // shared link always points at this installed app.
                String packageName = mainActivity.getPackageName();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // labelRes is the string resource of the application label from the manifest. For
                // a label "Translator", the shared text is "Translator", a newline, then the store
                // link.
                String appLabel = mainActivity.getString(mainActivity.getApplicationInfo().labelRes);
                intent.putExtra("android.intent.extra.TEXT", appLabel + "\nhttps://play.google.com/store/apps/details?id=" + packageName);
                // The chooser lets the user pick a target app each time instead of using a saved
                // default.
                mainActivity.startActivity(Intent.createChooser(intent, "Share using"));
                return;
            default:
                // The translucent full-screen theme lets the inflated layout define the dialog's
                // visible area.
                Dialog dialog = new Dialog(mainActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_rating, null);
                dialog.setContentView(dialogView);
                Window window = dialog.getWindow();
                // The animation is set on the window before show, so it applies when the dialog
                // opens.
                window.getAttributes().windowAnimations = R.style.dialogAnim;
                TextView tvOk = dialogView.findViewById(R.id.tvOk);
                RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);
                TextView tvNever = dialogView.findViewById(R.id.tvNever);
                TextView tvNotNow = dialogView.findViewById(R.id.tvNotNow);
                // The OK button gets the rating bar, the activity and the dialog, so that handler
                // can read the chosen rating and close the dialog.
                tvOk.setOnClickListener(new RatingClickListener(ratingBar, mainActivity, dialog));
                // Not now and Never both get the same BackClickListener with code 2 and this
                // dialog, so they behave the same.
                tvNotNow.setOnClickListener(new BackClickListener(2, dialog));
                tvNever.setOnClickListener(new BackClickListener(2, dialog));
                dialog.show();
                return;
        }
    }
}

/*
 * Handles the submit button of a rating dialog. A rating of 4 or more opens the app's store
 * listing, first through the market scheme and then through the store web page if no app handles
 * that scheme. A lower rating, such as 3.5, opens a mail composer with a localized subject and
 * body, and shows an ErrorDialog when no mail app exists. In every case a TRUE flag is saved under
 * the key "never", and then the dialog is cancelled.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.quasavan.languagetranslator.R;
import com.quasavan.translator.MainActivity;

import app.alerts.ErrorDialog;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.PreferenceHelper;

public final class RatingClickListener implements View.OnClickListener {
    public final RatingBar ratingBar;
    public final MainActivity context;
    public final Dialog dialog;

    public RatingClickListener(final RatingBar ratingBar, final MainActivity context, final Dialog dialog) {
        this.ratingBar = ratingBar;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final MainActivity context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        final Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        if (this.ratingBar.getRating() >= 4.0f) {
            try {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.quasavan.languagetranslator")));
            } catch (final ActivityNotFoundException e) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.quasavan.languagetranslator")));
            }
        } else {
            // Uri.encode escapes the localized strings, so spaces or ampersands in them cannot
            // break the query part of the mailto URI.
            final String mailUri = "mailto:feedback@support.example?cc=&subject=" + Uri.encode(context.getString(R.string.write_sbuject)) + "&body=" + Uri.encode(context.getString(R.string.write_meal_your_issue));
            final Intent intent;
            (intent = new Intent("android.intent.action.SENDTO")).setData(Uri.parse(mailUri));
            try {
                context.startActivity(intent);
            } catch (final ActivityNotFoundException e) {
                final String title = context.getString(R.string.error);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.error)");
                String message = context.getString(R.string.write_your_issue);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(\n     \u2026                        )");
                new ErrorDialog(title, message, null).show(context);
            }
        }
        // This runs after both branches, including their failure paths, so the flag is saved
        // whatever the rating and whether or not an activity opened.
        PreferenceHelper.put(Boolean.TRUE, 10000001, context, "never");
        dialog.cancel();
    }
}

/*
 * Handles a button press in a dialog, choosing its action by the type given at construction. Type
 * 0 shows a rewarded ad through AdManager on the held activity. Every other type dismisses the
 * dialog and opens the system settings page for this app.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quasavan.translator.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Context context;

    public DialogClickListener(final MainActivity context, final int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.type) {
            case 0: {
                Context context = this.context;
                // The cast holds because the constructor only accepts a MainActivity.
                final Activity activity = (Activity) context;
                Intrinsics.checkNotNullParameter(activity, "$context");
                AdManager.showRewardAd(activity);
                break;
            }
            default: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                dialog.dismiss();
                final Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package-scheme URI carrying this app's package name tells the settings screen
                // which app's details to show.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                break;
            }
        }
    }
}

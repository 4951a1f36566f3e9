/*
 * Runs when a dialog tied to a MainActivity is dismissed. It puts a new BottomSheetDialog built on
 * that activity into the shared static AdsHelper.bottomSheetDialog and dismisses it, and it does
 * not use the dismissed dialog passed in.
 */
package app.dialogs;

import app.helpers.AdsHelper;

import android.app.Activity;
import android.content.DialogInterface;

import com.quasavan.translator.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;

    public DialogDismissListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$context");
        AdsHelper.bottomSheetDialog = new BottomSheetDialog(activity);
        AdsHelper.bottomSheetDialog.dismiss();
    }
}

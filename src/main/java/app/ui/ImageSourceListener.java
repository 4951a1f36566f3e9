/*
 * Handles the choice made in the image-source bottom sheet. Option 0 takes a photo, option 1 opens
 * the sample crop screen, and any other option opens a PDF picker. Each path first checks the
 * permission it needs and continues only when it is already granted. Results come back to
 * MainActivity through request codes.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quasavan.languagetranslator.R;
import com.quasavan.translator.MainActivity;
import com.quasavan.translator.crop.SampleActivity;

import app.dialogs.ImageSourceCallback;
import app.helpers.AdsHelper;
import app.permissions.ViewFinder;
import app.rationale.RationaleDialog;

public final class ImageSourceListener implements ImageSourceCallback {
    public final MainActivity activity;

    public ImageSourceListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onOptionSelected(int option) {
        // The shared bottom sheet is dismissed for every option, even when a permission check
        // then stops it.
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = AdsHelper.bottomSheetDialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        MainActivity mainActivity = this.activity;
        if (option == 0) {
            // Only the camera entry is checked here, but both permissions are requested together
            // when the camera permission is missing.
            String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
            boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(mainActivity, permissions[0]) == android.content.pm.PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                // When a rationale is due, the dialog is shown instead of the system prompt, so no
                // permission request is made on that click.
                if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, permissions[0])) {
                    new RationaleDialog(mainActivity.getString(R.string.camera_permission_description), mainActivity.getString(R.string.camera_permission_description), mainActivity.getString(R.string.not_now), mainActivity.getString(R.string.app_settings)).show(mainActivity);
                } else {
                    // Request code 10011 identifies this request in the activity's
                    // permission-result callback.
                    androidx.core.app.ActivityCompat.requestPermissions(mainActivity, permissions, 10011);
                }
            }
            // The capture starts only if permission was already held when the option was chosen. A
            // click that triggers a prompt or a rationale does not take a photo.
            if (granted) {
                mainActivity.dispatchTakePictureIntent();
            }
        } else if (option == 1) {
            // ViewFinder.checkPermissions decides whether to continue. Request code 10022 is
            // passed with the permission list.
            if (ViewFinder.checkPermissions(mainActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 10022)) {
                // Both progress views are shown before the screen starts, because the result
                // arrives later in the activity under request code 69.
                View view = mainActivity.loadingView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                View view2 = mainActivity.overlayView;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                mainActivity.startActivityForResult(new Intent(mainActivity, SampleActivity.class), 69);
            }
        } else if (ViewFinder.checkPermissions(mainActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 10033)) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            // Limits the content picker to PDF documents. The selection returns to the activity
            // under request code 10005.
            intent.setType("application/pdf");
            mainActivity.startActivityForResult(intent, 10005);
        }
    }
}

/*
 * Checks permissions and asks for them when any is missing; the user's answer arrives later in the
 * activity's permission callback.
 */
package app.permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class ViewFinder {
    /** True when every permission is granted; else they are requested under requestCode. */
    public static boolean checkPermissions(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                // The whole array is requested, not just the missing entries, and the loop stops
                // at the first denial. An empty array returns true.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}

/*
 * One static slot shared across the app; it stays null until a screen stores its sheet there.
 */
package app.helpers;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Holds the main screen's image-source bottom sheet for the listeners that close it. */
public final class AdsHelper {
    public static BottomSheetDialog bottomSheetDialog;
}

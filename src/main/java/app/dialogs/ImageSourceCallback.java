/*
 * The image-source sheet's adapter calls this single callback with the picked row's index.
 */
package app.dialogs;

/** Told which row of the image-source sheet was picked: 0 camera, 1 gallery, 2 PDF. */
public interface ImageSourceCallback {
    void onOptionSelected(int i);
}

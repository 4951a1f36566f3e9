package app.handlers;

import android.content.DialogInterface;

/** A dialog click handler that also takes the OCR call's failure. */
public interface DialogActionHandler extends DialogInterface.OnClickListener {
}

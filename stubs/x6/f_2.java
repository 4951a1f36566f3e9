// Stand-in for Material's clear-text end-icon delegate: i is the field it clears, q() refreshes the end icon.
package x6;

import android.widget.EditText;

public class f_2 {
    public final EditText i;

    public f_2(EditText editText) {
        i = editText;
    }

    public void q() {
        i.refreshDrawableState();
    }
}

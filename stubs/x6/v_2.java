// Stand-in for Material's password-toggle end-icon delegate: f is the field it masks, q() refreshes the end icon.
package x6;

import android.widget.EditText;

public class v_2 {
    public final EditText f;

    public v_2(EditText editText) {
        f = editText;
    }

    public void q() {
        f.refreshDrawableState();
    }
}

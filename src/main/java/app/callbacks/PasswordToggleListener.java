/*
 * Click handler whose action is chosen by an integer kind. Kind 0 finishes a SpeakActivity and
 * kind 1 finishes a HistoryActivity. Any other kind flips the TextView of a v_2 target between
 * masked and plain text, puts the cursor back, and then calls q on the target.
 */
package app.callbacks;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.quasavan.translator.editscreen.SpeakActivity;
import com.quasavan.translator.history.HistoryActivity;
import x6.v_2;

public final class PasswordToggleListener implements View.OnClickListener {
    // Selects which action this listener performs on the target.
    public final int kind;
    /**
     * Must match the kind, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SpeakActivity speakActivity = (SpeakActivity) obj;
                speakActivity.finish();
                return;
            case 1:
                HistoryActivity historyActivity = (HistoryActivity) obj;
                historyActivity.finish();
                return;
            default:
                v_2 toggle = (v_2) obj;
                TextView textView = toggle.f;
                if (textView != null) {
                    // Saved so the cursor can be put back after the transformation method changes;
                    // a negative value means there is no selection, so nothing is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggle.f;
                    // For a masked field this is false, so the next line passes null and reveals
                    // the text; for a plain field it is true, and the password mask is applied.
                    boolean showingPlainText = textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    toggle.f.setTransformationMethod(!showingPlainText ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        toggle.f.setSelection(selectionEnd);
                    }
                    toggle.q();
                    return;
                }
                return;
        }
    }

    public PasswordToggleListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}

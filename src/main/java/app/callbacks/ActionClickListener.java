/*
 * Click handler whose action is chosen by an integer kind fixed at construction, with the target
 * cast to the type that kind expects. Kind 0 finishes a SpeakActivity and then calls
 * AdManager.checkForegroundPackage with it, and kind 1 finishes a HistoryActivity. Any other kind
 * clears the EditText of an f_2 target and then calls its q method.
 */
package app.callbacks;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.dialogs.AdManager;
import com.quasavan.translator.editscreen.SpeakActivity;
import com.quasavan.translator.history.HistoryActivity;
import x6.f_2;

public final class ActionClickListener implements View.OnClickListener {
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
                AdManager.checkForegroundPackage(speakActivity);
                return;
            case 1:
                HistoryActivity historyActivity = (HistoryActivity) obj;
                historyActivity.finish();
                return;
            default:
                f_2 textField = (f_2) obj;
                EditText editText = textField.i;
                // Without an EditText the click does nothing, and q is not called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    textField.q();
                    return;
                }
                return;
        }
    }

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}

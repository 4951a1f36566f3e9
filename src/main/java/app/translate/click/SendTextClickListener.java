/*
 * A click handler that moves the text typed in the activity's input field into textView2 and
 * clears the input, doing nothing when the input is empty or only whitespace.
 */
package app.translate.click;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasavan.translator.trans.TranslateActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SendTextClickListener implements View.OnClickListener {
    public final TranslateActivity activity;

    public SendTextClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TranslateActivity activity = this.activity;
        EditText editText = activity.getBinding().textView;
        Intrinsics.checkNotNull(editText);
        boolean startFound = false;
        CharSequence text = editText.getText().toString();
        // This is the index of the last character; for empty text it is -1, so the loop does not
        // run and the trimmed text is empty.
        int length = text.length() - 1;
        int start = 0;
        // Trim surrounding whitespace to find out whether the input is blank
        while (start <= length) {
            boolean isSpace;
            // Characters with code 32 or below count as whitespace, as in String.trim; the test
            // reads at start until the first non-space is found, then reads at length.
            if (Intrinsics.compare(text.charAt(!startFound ? start : length), 32) <= 0) {
                isSpace = true;
            } else {
                isSpace = false;
            }
            if (startFound) {
                if (!isSpace) {
                    break;
                }
                length--;
            } else if (isSpace) {
                start++;
            } else {
                startFound = true;
            }
        }
        // The trimmed value is only tested for emptiness.
        if (Intrinsics.areEqual(text.subSequence(start, length + 1).toString(), "")) {
            return;
        }

        TextView textView = activity.getBinding().textView2;
        Intrinsics.checkNotNull(textView);
        // The untrimmed text is copied, so leading and trailing whitespace stay in textView2.
        textView.setText(editText.getText().toString());
        editText.setText("");
    }
}

/*
 * Holds the translate screen's views, which the caller has already looked up and passes in, so
 * TranslateActivity and its listeners reach them as fields; getRoot gives the layout's top
 * RelativeLayout.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;

/** The views of activity_translate that TranslateActivity binds. */
public final class ActivityTranslateBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView btnCopyText, btnSave, btnShareText, btnStart, mic, send, swap;
    public final Spinner spinner;
    public final EditText textView, textView2;

    /**
     * Arguments are positional, and the seven ImageViews share one type, so passing them out of
     * order still compiles but binds the wrong views; spinner comes before swap here, unlike the
     * field order.
     */
    public ActivityTranslateBinding(RelativeLayout rootView, ImageView btnCopyText, ImageView btnSave, ImageView btnShareText,
            ImageView btnStart, ImageView mic, ImageView send, Spinner spinner, ImageView swap, EditText textView, EditText textView2) {
        this.rootView = rootView;
        this.btnCopyText = btnCopyText;
        this.btnSave = btnSave;
        this.btnShareText = btnShareText;
        this.btnStart = btnStart;
        this.mic = mic;
        this.send = send;
        this.spinner = spinner;
        this.swap = swap;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

/*
 * Inflates the setting layout and looks up each of its views by id once, so SettingActivity works
 * with typed fields instead of repeated findViewById calls. Only inflate creates an instance,
 * because the constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quasavan.languagetranslator.R;

/** The views of setting that SettingActivity binds. */
public final class SettingBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Button btnSave, mButtonRefresh, mButtonSpeak, mButtonSpeakPause, mButtonSpeakStop;
    public final TextView ivBackSe, mTextViewGender;
    public final SeekBar mSeekBarPitch, mSeekBarSpeakRate;
    public final Spinner mSpinnerLanguage, mSpinnerStyle;
    public final NestedScrollView nested;

    /**
     * Each lookup searches under root; an id that is absent from the layout leaves that field null
     * rather than failing here.
     */
    private SettingBinding(RelativeLayout root) {
        rootView = root;
        btnSave = root.findViewById(R.id.btnSave);
        mButtonRefresh = root.findViewById(R.id.mButtonRefresh);
        mButtonSpeak = root.findViewById(R.id.mButtonSpeak);
        mButtonSpeakPause = root.findViewById(R.id.mButtonSpeakPause);
        mButtonSpeakStop = root.findViewById(R.id.mButtonSpeakStop);
        ivBackSe = root.findViewById(R.id.ivBackSe);
        mTextViewGender = root.findViewById(R.id.mTextViewGender);
        mSeekBarPitch = root.findViewById(R.id.mSeekBarPitch);
        mSeekBarSpeakRate = root.findViewById(R.id.mSeekBarSpeakRate);
        mSpinnerLanguage = root.findViewById(R.id.mSpinnerLanguage);
        mSpinnerStyle = root.findViewById(R.id.mSpinnerStyle);
        nested = root.findViewById(R.id.nested);
    }

    /**
     * Inflating with a null parent and attachToRoot false returns the layout's own top view,
     * unattached; the cast throws ClassCastException if that top view is not a RelativeLayout.
     */
    public static SettingBinding inflate(LayoutInflater inflater) {
        return new SettingBinding((RelativeLayout) inflater.inflate(R.layout.setting, null, false));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

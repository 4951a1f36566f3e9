/*
 * Inflates activity_speak and looks up its views by id once, keeping them in public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quasavan.languagetranslator.R;

/** The views of activity_speak that SpeakActivity binds. */
public final class ActivitySpeakBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Seven views are typed as TextView. btnPause alone is an ImageView, which is what lets
     * setImageResource swap its play and pause icons.
     */
    public final TextView btnCopy, btnHome, btnPlay, btnShare, btnStop, ivBackE, menuE;
    public final ImageView btnPause;
    public final EditText etScanText;
    public final ProgressBar progressBar;
    public final RelativeLayout rtLayout;

    private ActivitySpeakBinding(RelativeLayout root) {
        rootView = root;
        // findViewById returns null for an id the layout lacks, so a missing view shows up as a
        // null field.
        btnCopy = root.findViewById(R.id.btnCopy);
        btnHome = root.findViewById(R.id.btnHome);
        btnPlay = root.findViewById(R.id.btnPlay);
        btnShare = root.findViewById(R.id.btnShare);
        btnStop = root.findViewById(R.id.btnStop);
        ivBackE = root.findViewById(R.id.ivBackE);
        menuE = root.findViewById(R.id.menuE);
        btnPause = root.findViewById(R.id.btnPause);
        etScanText = root.findViewById(R.id.etScanText);
        progressBar = root.findViewById(R.id.progressBar);
        rtLayout = root.findViewById(R.id.rtLayout);
    }

    public static ActivitySpeakBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until it is attached. The
        // cast needs the layout's root to be a RelativeLayout.
        return new ActivitySpeakBinding((RelativeLayout) inflater.inflate(R.layout.activity_speak, null, false));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

/*
 * On each click reads the translation field and offers it through the system chooser to any app
 * that accepts plain text.
 */
package listeners

import android.content.Intent
import android.view.View
import com.quasavan.translator.trans.TranslateActivity

/** Shares the translation as text; a blank one opens no chooser. */
class ShareTextClickListener(private val activity: TranslateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = activity.getBinding().textView2.text.toString()
        // Whitespace-only text counts as blank, but the untrimmed text is what gets shared.
        if (text.trim() != "") {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(sharingIntent, "share using"))
        }
    }
}

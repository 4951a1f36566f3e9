/*
 * Holds the share dialog's texts and its listener, which ShareTextClickListener,
 * ShareOkClickListener and ShareNoClickListener call after dismissing the dialog.
 */
package app.alerts

/** The Speak screen's share dialog: its heading, sub-heading and the listener its buttons hand the choice to. */
class ShareDialog(val heading: String, val subHeading: String, val listener: SpeechActionListener, cancelable: Boolean) {
    interface SpeechActionListener {
        fun onShare()
        fun onSpeakInput()
        fun onSpeakOutput()
    }
}

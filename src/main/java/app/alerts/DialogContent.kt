/*
 * Bundles the limit dialog's texts with the two-action listener that OkClickListener and
 * NoClickListener call.
 */
package app.alerts

/** The limit dialog's title and message, and the listener its buttons hand the choice to. */
class DialogContent(val title: String, val message: String, val listener: LimitReachedListener) {
    interface LimitReachedListener {
        fun openInApp()
        fun openPurchase()
    }
}

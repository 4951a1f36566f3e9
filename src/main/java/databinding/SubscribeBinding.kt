package databinding

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/** View binding of subscribe_layout: the views NewInApp uses. */
class SubscribeBinding(val root: RelativeLayout, val ivBackSub: ImageView, val tvCancelSubs: TextView)

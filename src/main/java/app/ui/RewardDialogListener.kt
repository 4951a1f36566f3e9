/*
 * Grants reward points when a rewarded ad is dismissed: the stored "rewards" count rises by 3, is
 * saved, is shown in a congratulation dialog, and the home text is refreshed. onRewarded does
 * nothing, so in this class points come only from dismissal.
 */
package app.ui

import com.quasavan.languagetranslator.R
import com.quasavan.translator.MainActivity
import app.alerts.ErrorDialog
import app.dialogs.AdManager
import app.prefs.PreferenceHelper

class RewardDialogListener(private val activity: MainActivity) : AdManager.RewardListener {
  override fun onRewardDismissed() {
    // For example, a stored 2 becomes 5, and 5 is the total shown in the dialog.
    val rewards: Int = PreferenceHelper.get(
      10000002,
      activity,
      "rewards"
    ) as Int + 3
    PreferenceHelper.put(
      rewards,
      10000002,
      activity.applicationContext,
      "rewards"
    )
    ErrorDialog(
      activity.getString(R.string.message_congratulation),
      activity.getString(R.string.message_you_have) +
              "\n" +
              activity.getString(R.string.message_your_toal) +
              " " +
              rewards,
      null
    ).show(activity)
    activity.setHomeText()
  }

  override fun onRewarded() {}
}

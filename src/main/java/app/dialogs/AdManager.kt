/*
 * Holds one shared rewarded ad and one shared interstitial ad as process-wide state, and controls
 * when the reward flow runs based on purchase status and connectivity. Callers put an ad into
 * rewardedAd and assign rewardListener. showRewardAd then either attaches a RewardAdLoader
 * callback to the loaded ad and calls it with the activity, or, when nothing is loaded, reports
 * the reward straight to the listener.
 */
package app.dialogs

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.activity.l_2
import app.alerts.ErrorDialog
import app.prefs.PreferenceHelper
import com.quasavan.languagetranslator.R

object AdManager {
    // Hold the loaded ad instance
    @JvmField var rewardedAd: rewarded.RewardedAd? = null

    @JvmField var interstitialAd : adload.LoadedAd? = null

    // Define the RewardListener interface
    interface RewardListener {
        fun onRewarded()
        fun onRewardDismissed()
    }
    /**
     * This must be assigned before showRewardAd reaches the no-ad branch, because reading an
     * unassigned lateinit property throws.
     */
    lateinit  var rewardListener: RewardListener
        @JvmStatic fun checkForegroundPackage(context: Context) {

            // Users whose stored "ispruchsed" flag is true return before any task query. The value
            // is cast to Boolean, so the stored entry must be a Boolean.
            val isPurchased =PreferenceHelper[10000001, context, "ispruchsed"] as Boolean
            if (isPurchased)
            {
                return
            }
            // The package name of this app
            val myAppPackage = context.packageName




            // Get the activity manager to query running tasks
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // Get the package name of the top activity of the first running task

            val topActivityName = activityManager.getRunningTasks(1)[0].topActivity!!.packageName

            // Check if the top activity belongs to my app

            val isMyAppInForeground = topActivityName == myAppPackage

        }

        // Show the loaded ad, or trigger onRewarded() directly when no ad is loaded
        @JvmStatic fun showRewardAd(context: Activity) {
            // Check if the device is connected to the internet
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            val isConnected = connectivityManager.activeNetworkInfo != null

            // Without an active network the user sees an error dialog, and neither the ad path nor
            // the reward path runs.
            if (!isConnected) {
                ErrorDialog(
                    context.getString(R.string.error),
                    context.getString(R.string.please_enable_internet),
                    null
                ).show(context)
                return
            }
            if (rewardedAd != null) {
                rewardedAd!!.setFullScreenContentCallback(RewardAdLoader(context))
                rewardedAd!!.c(context, l_2())


            } else {
                // With no loaded ad the reward is granted at once, so the feature behind the
                // reward still works.
                rewardListener.onRewarded()
            }
        }



    }

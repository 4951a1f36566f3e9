/*
 * Covers MainActivity's fallback paths: being offline, having no reward points, an interrupted or
 * declined camera permission, ratings without the expected app, and the privacy policy without the
 * named browser. start builds a fully set-up activity, and dialog and message read the newest
 * AlertDialog. resolve gives a view intent for a URL an activity to start.
 */
package com.quasavan.translator

import android.Manifest.permission.CAMERA
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.helpers.AdsHelper
import app.prefs.PreferenceHelper
import com.quasavan.languagetranslator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The branches the main screen's jobs rest on: offline, no points, declined permission, rating paths, no Chrome. */
@RunWith(RobolectricTestRunner::class)
class MainActivityBranchTest {
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
    /**
     * Needed once checkActivities is on, since Robolectric then throws when starting an intent
     * that nothing resolves.
     */
    private fun resolve(a: MainActivity, url: String) = shadowOf(a.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })

    @Test
    fun offlineScanAndRewardShowTheInternetError() {
        val a = start()
        // A null active network is how the activity sees being offline, and both the scan button
        // and the reward item must stop at the same error.
        shadowOf(a.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        a.binding.btnCamera.performClick()
        assertEquals("Please enable the internet", message())
        dialog().dismiss()
        a.binding.drawerNavigation.tvReward.performClick()
        assertEquals("Please enable the internet", message())
        // Points stay at the default 3, so neither path spent or granted any.
        assertEquals(3, PreferenceHelper[10000002, a, "rewards"])
    }

    @Test
    fun noPointsLeftShowsTheUsageDialogWhoseOkShowsARewardedAd() {
        val a = start()
        // With zero points, a scan is refused with the earn-points dialog.
        PreferenceHelper.put(0, 10000002, a, "rewards")
        a.binding.btnCamera.performClick()
        assertEquals("Earn reward points", message())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's OK button shows a rewarded ad, and once the looper runs, the reward raises
        // the points from 0 to 3.
        assertEquals(3, PreferenceHelper[10000002, a, "rewards"])
    }

    @Test
    fun cameraPermissionInterruptedDoesNothingAndDeclinedBeforeShowsTheRationaleWhoseButtonOpensAppSettings() {
        val a = start()
        // An empty result, as when the request is interrupted, must start nothing.
        a.onRequestPermissionsResult(10011, arrayOf(), intArrayOf())
        assertNull(shadowOf(a).nextStartedActivity)
        // With a rationale wanted for the camera, choosing the camera row shows a dialog whose
        // positive button opens this app's details settings.
        shadowOf(a.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        a.binding.btnCamera.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Row 0 of the scan bottom sheet is the camera choice.
        AdsHelper.bottomSheetDialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("App settings", dialog().getButton(AlertDialog.BUTTON_POSITIVE).text)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:" + a.packageName, intent.action to intent.dataString)
    }

    @Test
    fun ratingBelowFourMailsFeedbackOrErrsWithoutMailAppAndNoStoreAppOpensTheWebListing() {
        val a = start()
        val rate = { stars: Float ->
            a.binding.drawerNavigation.tvRateApp.performClick()
            val d = ShadowDialog.getLatestDialog()
            d.findViewById<RatingBar>(R.id.ratingBar).rating = stars
            d.findViewById<View>(R.id.tvOk).performClick()
        }
        // Three stars, which is below four, starts a feedback mail draft.
        rate(3f)
        val mail = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString!!.startsWith("mailto:feedback@support.example?cc=&subject=Feedback&body="))
        // From here on, two stars finds no mail app and shows an error instead of starting one.
        shadowOf(a.application).checkActivities(true)
        rate(2f)
        assertEquals("No mail app found to write your issue.", message())
        // The market link still has no handler, so five stars must fall back to the web listing,
        // which this registration makes startable.
        resolve(a, "https://play.google.com/store/apps/details?id=com.quasavan.languagetranslator")
        rate(5f)
        assertEquals("https://play.google.com/store/apps/details?id=com.quasavan.languagetranslator", shadowOf(a).nextStartedActivity.dataString)
        a.binding.drawerNavigation.tvRateApp.performClick()
        val d = ShadowDialog.getLatestDialog()
        // Not now only closes the dialog.
        d.findViewById<View>(R.id.tvNotNow).performClick()
        assertFalse(d.isShowing)
    }

    @Test
    fun privacyPolicyFallsBackToACustomTabWithoutChrome() {
        val a = start()
        // With activity checks on and only a generic browser for the policy URL, the intent falls
        // back to a custom tab with no package and a session extra.
        shadowOf(a.application).checkActivities(true)
        resolve(a, "https://policies.example/privacy-policy")
        a.binding.drawerNavigation.tvPrivcyPolicy.performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(null to "https://policies.example/privacy-policy", intent.`package` to intent.dataString)
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"))
    }
}

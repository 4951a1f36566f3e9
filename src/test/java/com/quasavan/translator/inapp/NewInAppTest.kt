/*
 * Drives NewInApp against the billing package's BillingClient, whose static testPurchases list
 * supplies existing purchases and is emptied after each test. Paid state is read from the
 * "ispruchsed" preference and acknowledgements from TAG_INAPP log lines. Dialogs are answered
 * through Robolectric's alert dialog shadow. Every open idles the main looper after setup, so work
 * posted while the screen opened has run before any assertion.
 */
package com.quasavan.translator.inapp

import android.app.ActivityManager
import android.content.ComponentName
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import app.prefs.PreferenceHelper
import billing.BillingClient
import billing.BillingResult
import com.android.billingclient.api.Purchase
import com.quasavan.languagetranslator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import android.os.Looper.getMainLooper

@RunWith(RobolectricTestRunner::class)
class NewInAppTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Uses the same key and name as the put in purchaserSeesCancelLinkToStoreSubscriptions, so
     * both read and write one value.
     */
    private fun paid() = PreferenceHelper[10000001, app, "ispruchsed"]
    private fun open() = Robolectric.buildActivity(NewInApp::class.java).setup().get().also { shadowOf(getMainLooper()).idle() }
    /**
     * Keeps only messages starting with "acknowledge" and parses the number after the first ": ",
     * so a message such as "acknowledge: 5" yields 5.
     */
    private fun acks() = ShadowLog.getLogsForTag("TAG_INAPP").filter { it.msg.startsWith("acknowledge") }.map { it.msg.substringAfter(": ").toInt() }
    /**
     * Builds a month_tran Purchase with purchaseState 1; json adds the token and acknowledged
     * fields inside the same object.
     */
    private fun purchase(json: String) = Purchase("""{"productId":"month_tran","purchaseState":1,$json}""")

    /**
     * Before each test, reports NewInApp as the top activity of the only running task.
     */
    @Before fun foreground() = shadowOf(app.getSystemService(ActivityManager::class.java)!!)
        .setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(app, NewInApp::class.java) }))

    /**
     * testPurchases is static, so leftovers would otherwise carry into the next test.
     */
    @After fun clear() = BillingClient.testPurchases.clear()

    @Test fun opensWithBannerForNonPurchaserAndBackCloses() {
        val a = open()
        assertEquals(View.GONE, a.binding.tvCancelSubs.visibility)
        assertEquals(1, a.findViewById<LinearLayout>(R.id.bannerLayoutPhone).childCount)
        a.binding.ivBackSub.performClick()
        assert(a.isFinishing)
    }

    @Test fun purchaserSeesCancelLinkToStoreSubscriptions() {
        PreferenceHelper.put(true, 10000001, app, "ispruchsed")
        val a = open()
        a.binding.tvCancelSubs.performClick()
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(a).nextStartedActivity.dataString)
        assertEquals(0, a.findViewById<LinearLayout>(R.id.bannerLayoutPhone).childCount)
    }

    @Test fun subscribeFlowStaysUnpaid() {
        val a = open()
        a.findViewById<View>(R.id.rasbita_subscribe).performClick()
        val d = ShadowAlertDialog.getLatestAlertDialog()
        // A non-subscriber is offered all four periods.
        assertEquals(4, shadowOf(d).items.size)
        shadowOf(d).clickOnItem(1)
        // Row 1 selects quarter_tran in the prepared product details.
        assertEquals("quarter_tran", a.skuDetailsMy.b.getString("productId"))
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        // Confirming the purchase flow here leaves the user unpaid and the cancel link hidden.
        assertEquals(false, paid())
        assertEquals(View.GONE, a.binding.tvCancelSubs.visibility)
        a.findViewById<View>(R.id.rasbita_subscribe).performClick()
        val c = ShadowAlertDialog.getLatestAlertDialog()
        c.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(getMainLooper()).idle()
        // Negative closes the newly shown dialog, which is a different object from the first.
        assert(!c.isShowing && d !== c)
    }

    @Test fun ownPurchaseUpgradesAndIsAcknowledged() {
        val p = purchase(""""purchaseToken":"tok","acknowledged":false""")
        BillingClient.testPurchases.add(p)
        val a = open()
        // The pending purchase's token is picked up at open as oldSku.
        assertEquals("tok", a.oldSku)
        a.onSubscribeButtonClicked(a.binding.root)
        val d = ShadowAlertDialog.getLatestAlertDialog()
        // Being subscribed, the user sees only three rows, one for each of the other periods.
        assertEquals(3, shadowOf(d).items.size)
        shadowOf(d).clickOnItem(2)
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        // Exactly one acknowledge is logged, with 0; the purchase is then marked acknowledged, and
        // the paid flag and cancel link follow.
        assertEquals(listOf(0), acks())
        assert(p.c.getBoolean("acknowledged"))
        assertEquals(true, paid())
        assertEquals(View.VISIBLE, a.binding.tvCancelSubs.visibility)
    }

    @Test fun periodRowsMapToSkus() {
        val a = open()
        // rows opens the dialog and clicks rows 0 up to n, recording chosenPeriod after each
        // click.
        fun rows(n: Int): List<String> { a.onSubscribeButtonClicked(a.binding.root); return (0 until n).map { a.onClick(ShadowAlertDialog.getLatestAlertDialog(), it); a.chosenPeriod } }
        assertEquals(listOf("month_tran", "quarter_tran", "sixmonth_tran", "year_tran"), rows(4))
        a.subscribed = true
        val expect = mapOf("month_tran" to "quarter_tran,sixmonth_tran,year_tran", "quarter_tran" to "month_tran,sixmonth_tran,year_tran",
            "sixmonth_tran" to "month_tran,quarter_tran,year_tran", "year_tran" to "month_tran,quarter_tran,sixmonth_tran")
        // With a current period set, the three rows skip it and keep the rest in month, quarter,
        // six-month, year order. For example, current quarter_tran gives month_tran,
        // sixmonth_tran, year_tran.
        for ((current, shown) in expect) { a.selectedPeriod = current; assertEquals(shown, rows(3).joinToString(",")) }
    }

    @Test fun acknowledgeBranches() {
        val a = open()
        // An empty token and then an already acknowledged purchase are sent first; a BillingClient
        // built with true then handles an unacknowledged one.
        a.onPurchasesUpdated(BillingResult(0), mutableListOf(purchase(""""purchaseToken":"","acknowledged":false""")))
        a.onPurchasesUpdated(BillingResult(0), mutableListOf(purchase(""""purchaseToken":"x","acknowledged":true""")))
        a.billingClient = BillingClient(true, a, a)
        a.onPurchasesUpdated(BillingResult(0), mutableListOf(purchase(""""purchaseToken":"x","acknowledged":false""")))
        // The three updates together log exactly two acknowledge results, 5 then -1.
        assertEquals(listOf(5, -1), acks())
    }
}

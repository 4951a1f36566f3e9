/*
 * Runs a subscription screen backed by a billing client. After binding the layout it connects the
 * client, and it shows a banner ad and hides the cancel link unless a stored flag marks a
 * purchase. The subscribe button fills positional period slots and opens a single-choice dialog
 * whose row taps and buttons all arrive at onClick. A row tap queries details for the slot's id,
 * and the positive button launches a purchase or update flow with skuDetailsMy, so it does nothing
 * until those details are set. Unacknowledged purchase updates are acknowledged, then a
 * PurchaseRunnable is posted on the main thread.
 */
package com.quasavan.translator.inapp

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.quasavan.languagetranslator.R
import com.google.android.gms.internal.ads.zy
import databinding.SubscribeBinding
import de.hdodenhof.circleimageview.CircleImageView
import app.dialogs.AdManager
import app.prefs.PreferenceHelper
import subscription.AcknowledgeCallback
import app.ui.ContentSlot
import subscription.PurchaseHistoryCallback
import subscription.QueryCallback
import tasks.PurchaseRunnable
import app.ui.ActionClickListener
import java.util.concurrent.Executor

class NewInApp : androidx.appcompat.app.AppCompatActivity(), billing.LimitReachedListener, DialogInterface.OnClickListener {
    /**
     * The positive dialog button returns early while this is still unset.
     */
    lateinit var skuDetailsMy: SkuDetails

    lateinit var billingClient: billing.BillingClient
    /**
     * Switches the dialog between the four-row new-subscription list and the three-row change
     * list, and the launch between a plain flow and an update flow.
     */
    var subscribed = false
    /**
     * Handles a batch only when billingResult.a is 0 and the list is non-null; each purchase is
     * handled on its own, so one batch can trigger several acknowledgements and several
     * PurchaseRunnable posts.
     */
    override fun onPurchasesUpdated(billingResult: billing.BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.a == 0 && purchases != null) {
            for (purchase in purchases) {
                Log.v("TAG_INAPP", "handlePurchase : $purchase")
                // A purchaseState of 4 maps to 2 and the purchase is skipped; any other value, or
                // a missing key (default 1), maps to 1 and goes on.
                val purchaseState = if (purchase.c.optInt("purchaseState", 1) == 4) 2 else 1
                if (purchaseState == 1) {
                    val purchaseJson = purchase.c
                    // A missing acknowledged key counts as true, so only purchases explicitly
                    // marked false are acknowledged.
                    if (!purchaseJson.optBoolean("acknowledged", true)) {
                        // Prefers the token key and falls back to purchaseToken; when neither
                        // exists the result is empty, which the isEmpty check below reports
                        // through the callback instead of sending.
                        val token: String? = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))

                        if (token == null) {
                            throw IllegalArgumentException("Purchase token must be set")
                        }
                        val acknowledgeParams = zy()
                        acknowledgeParams.u = token
                        val client = this.billingClient
                        val acknCallBack = AcknowledgeCallback(this)

                        // Checks run in order and the first failing one alone decides what
                        // acknCallBack.a receives; only when all pass is the work handed to c0
                        // with 30000L, and a null return makes the callback receive b0().
                        if (!client.V()) {
                            acknCallBack.a(d2.s_2.k)
                        } else if (TextUtils.isEmpty(acknowledgeParams.u)) {
                            Log.w("BillingClient", "Please provide a valid purchase token.")
                            acknCallBack.a(d2.s_2.h)
                        } else if (!client.E) {
                            acknCallBack.a(d2.s_2.b)
                        } else if (client.c0(d2.g_2(client, acknowledgeParams, acknCallBack, 0), 30000L, d2.h_2(0, acknCallBack), client.Z()) == null) {
                            acknCallBack.a(client.b0())
                        }

                        // Main-thread executor: the platform one from API 28, otherwise a Handler on the main looper
                        val executor: Executor = if (Build.VERSION.SDK_INT >= 28) {
                            androidx.core.content.ContextCompat.getMainExecutor(this)
                        } else {
                            app.bundle.HandlerExecutor(Handler(mainLooper))
                        }
                        // Posted whether or not the acknowledgement went through, once for each
                        // purchase that reached this branch.
                        executor.execute(PurchaseRunnable(1, this))
                    }
                }
            }
        }
    }

    companion object {
        const val NONE = 0
    }

    lateinit var binding: SubscribeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(R.layout.subscribe_layout, null, false)
        // Id of the first required view that is missing from the inflated layout
        var missingId = R.id.appIcon
        // Each id is stored in missingId before its lookup, so the exception names the first
        // absent view; with appIcon present and bannerLayoutPhone absent, the message names
        // bannerLayoutPhone. Only ivBackSub, tvCancelSubs and the root go into the binding; the
        // other lookups just prove the views exist.
        val inflatedBinding = run bind@{
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.appIcon) as CircleImageView?) == null) return@bind null
            missingId = R.id.bannerLayoutPhone
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.bannerLayoutPhone) as LinearLayout?) == null) return@bind null
            missingId = R.id.delaroy
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.delaroy) as TextView?) == null) return@bind null
            missingId = R.id.header
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.header) as ConstraintLayout?) == null) return@bind null
            missingId = R.id.heading
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.heading) as TextView?) == null) return@bind null
            missingId = R.id.ivBackSub
            val ivBackSub = (ViewBindings.findChildViewById<View>(rootView, R.id.ivBackSub) as ImageView?) ?: return@bind null
            missingId = R.id.menuE
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.menuE) as ImageView?) == null) return@bind null
            missingId = R.id.one
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.one) as TextView?) == null) return@bind null
            missingId = R.id.rasbita_subscribe
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.rasbita_subscribe) as TextView?) == null) return@bind null
            missingId = R.id.screen_main
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.screen_main) as RelativeLayout?) == null) return@bind null
            missingId = R.id.subDesc
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.subDesc) as TextView?) == null) return@bind null
            missingId = R.id.three
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.three) as TextView?) == null) return@bind null
            // The root must itself be a RelativeLayout, otherwise this cast throws
            // ClassCastException instead of the missing-view exception.
            val root = rootView as RelativeLayout
            missingId = R.id.tvCancelSubs
            val tvCancelSubs = (ViewBindings.findChildViewById<View>(rootView, R.id.tvCancelSubs) as TextView?) ?: return@bind null
            missingId = R.id.two
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.two) as TextView?) == null) return@bind null
            SubscribeBinding(root, ivBackSub, tvCancelSubs)
        }
        binding = inflatedBinding
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))

        setContentView(binding.root)

        // querySubscriptionDetails and onClick reach the client through this lateinit field, so
        // neither may run before this line.
        billingClient = billing.BillingClient(true, this, this)
        billingClient.startConnection(object : d2.b_2 {
            override fun a(billingResult: billing.BillingResult) {
                // Only a result whose a field is 0 goes on, handing a PurchaseHistoryCallback for
                // this activity to X; any other result, and the b() callback, do nothing.
                if (billingResult.a == 0) {
                    billingClient.X(PurchaseHistoryCallback(this@NewInApp))
                }
            }

            override fun b() {
            }
        })

        binding.ivBackSub.setOnClickListener {
            finish()
        }
        // The stored value is cast straight to Boolean, so a non-Boolean result throws; the banner
        // block and the cancel-link visibility both depend on it.
        val isPurchased = PreferenceHelper.get(10000001, this@NewInApp, "ispruchsed") as Boolean
        if (!isPurchased) {
            val adRequest = ads.AdRequest(ads.AdRequest.AdRequestBuilder())

            val adView = ads.BannerAdView(this)
            adView.setAdSize(ads.AdSizes.BANNER)
            adView.setAdUnitId(resources.getString(R.string.banner_ad_id))
            adView.loadAd(adRequest)
            // The listener gets the bannerLayoutPhone container, looked up through findViewById
            // rather than the binding, together with the ad view.
            adView.setAdListener(ContentSlot(findViewById<View>(R.id.bannerLayoutPhone) as LinearLayout, adView))
        }
        // The cancel link shows only for a user flagged as purchased, but its click listener is
        // set in both cases.
        if (!isPurchased) {
            binding.tvCancelSubs.setVisibility(View.GONE)

        } else {
            binding.tvCancelSubs.setVisibility(View.VISIBLE)
        }
        binding.tvCancelSubs.setOnClickListener(ActionClickListener(2,this))


    }


    /**
     * Rebuilds the option list and the four slot fields on each call; onClick maps row 0 to 3 onto
     * monthPeriod, quarterPeriod, sixMonthPeriod and yearPeriod, whatever their names say.
     */
    fun onSubscribeButtonClicked(view: View) {
        val subscriptionPeriodOptions: Array<String?>
        // A new subscriber sees all four periods with the slots in the same order; prices are
        // fixed strings appended to localized labels.
        if (!subscribed) {
            subscriptionPeriodOptions = arrayOf(
                getString(R.string.subscription_period_monthly) + " $5", getString(R.string.subscription_period_threemonth) + " $15", getString(R.string.subscription_period_sixmonth) + " $25", getString(R.string.subscription_period_yearly) + " $40",
            )
            monthPeriod = "month_tran"
            quarterPeriod = "quarter_tran"
            sixMonthPeriod = "sixmonth_tran"
            yearPeriod = "year_tran"
        } else {
            // An existing subscriber sees three rows with the current selectedPeriod removed and
            // the rest shifted up. Example: quarter_tran gives rows monthly, six-month and yearly
            // with slots month_tran, sixmonth_tran and year_tran, so tapping row 1 picks
            // sixmonth_tran.
            subscriptionPeriodOptions = arrayOfNulls(3)
            if (selectedPeriod == 
                    "month_tran"
            ) {
                subscriptionPeriodOptions[0] =
                    getString(R.string.subscription_period_threemonth) + " $15"
                subscriptionPeriodOptions[1] =
                    getString(R.string.subscription_period_sixmonth) + " $25"
                subscriptionPeriodOptions[2] =
                    getString(R.string.subscription_period_yearly) + " $40"
                monthPeriod = "quarter_tran"
                quarterPeriod = "sixmonth_tran"
                sixMonthPeriod = "year_tran"
            } else if (selectedPeriod == "quarter_tran") {
                subscriptionPeriodOptions[0] = getString(R.string.subscription_period_monthly) + " $5"
                subscriptionPeriodOptions[1] = getString(R.string.subscription_period_sixmonth) + " $25"
                subscriptionPeriodOptions[2] = getString(R.string.subscription_period_yearly) + " $40"
                monthPeriod = "month_tran"
                quarterPeriod = "sixmonth_tran"
                sixMonthPeriod = "year_tran"
            } else if (selectedPeriod == "sixmonth_tran") {
                subscriptionPeriodOptions[0] =
                    getString(R.string.subscription_period_monthly) + " $5"
                subscriptionPeriodOptions[1] =
                    getString(R.string.subscription_period_threemonth) + " $15"
                subscriptionPeriodOptions[2] =
                    getString(R.string.subscription_period_yearly) + " $40"
                monthPeriod = "month_tran"
                quarterPeriod = "quarter_tran"
                sixMonthPeriod = "year_tran"
            } else {
                subscriptionPeriodOptions[0] =
                    getString(R.string.subscription_period_monthly) + " $5"
                subscriptionPeriodOptions[1] =
                    getString(R.string.subscription_period_threemonth) + " $15"
                subscriptionPeriodOptions[2] =
                    getString(R.string.subscription_period_sixmonth) + " $25"
                monthPeriod = "month_tran"
                quarterPeriod = "quarter_tran"
                sixMonthPeriod = "sixmonth_tran"
            }
            // Only three rows exist here, so row 3 cannot be tapped and the emptied yearPeriod is
            // never chosen.
            yearPeriod = ""
        }
        val titleResId =
            if (!subscribed) R.string.subscription_period_prompt else R.string.subscription_update_prompt

        // Passing this for the rows and both buttons sends every event to onClick, and
        // setCancelable(false) stops the back key from closing the dialog.
        AlertDialog.Builder(this)
            .setTitle(titleResId)
            .setSingleChoiceItems(subscriptionPeriodOptions, 5, this)
            .setPositiveButton(
                R.string.subscription_prompt_continue,
                this
            )
            .setNegativeButton(R.string.subscription_prompt_cancel, this)
            .setCancelable(false).create().show()
    }

    /**
     * Sent as the old purchase token in update mode; when subscribed it must be non-empty or the
     * positive button throws.
     */
    var oldSku: String = ""
    /**
     * Compared with the period ids to decide which row the change list leaves out.
     */
    var selectedPeriod = ""
    /**
     * Slot for dialog row 0; the next three fields hold rows 1 to 3, and onClick copies one of
     * them into chosenPeriod.
     */
    var monthPeriod = ""
    var quarterPeriod = ""
    var sixMonthPeriod: String = ""
    var yearPeriod = ""
    /**
     * Id from the last row tap, checked by the positive button; a positive press that launches a
     * flow, or any non-row event other than the negative button, resets it to empty.
     */
    var chosenPeriod = ""

    /**
     * Query the Google Play Billing Library for the available SKUs for sale.
     */
    fun querySubscriptionDetails(mSelectedSubscriptionPeriod: String) {
        val mSkuList = ArrayList<String>()
        mSkuList.add(mSelectedSubscriptionPeriod)
        val mIn = ArrayList<String>(mSkuList)
        val mBillingClient = this.billingClient
        val queryCallback = QueryCallback(this)
        val skuType = "subs"

        // The first failing step decides what reaches queryCallback.b, always with null as the
        // second argument.
        if (!mBillingClient.V()) {
            queryCallback.b(d2.s_2.k, null)
        } else if (!TextUtils.isEmpty(skuType)) {
            val params = ArrayList<d2.v_2>()
            val list = mIn
            val skuIterator: Iterator<*> = list.iterator()

            while (skuIterator.hasNext()) {
                val sku = skuIterator.next() as String?
                if (TextUtils.isEmpty(sku)) {
                    throw IllegalArgumentException("SKU must be set.")
                }

                val productParams = d2.v_2(sku)
                params.add(productParams)
            }

            // A non-null return ends the method; a null one reports b0() with no details.
            if (mBillingClient.c0(d2.x_2(mBillingClient, skuType, params, queryCallback), 30000L, d2.y(0, queryCallback), mBillingClient.Z()) != null) {
                return
            }

            queryCallback.b(mBillingClient.b0(), null)
        } else {
            Log.w("BillingClient", "Please fix the input params. SKU type can't be empty.")
            queryCallback.b(d2.s_2.e, null)
        }

    }

    /**
     * Called when a button in the subscription period selection dialog is clicked.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The when both sets chosenPeriod and, for buttons, does the work; branches that return
        // leave chosenPeriod unchanged, while the finished positive branch and the else branch
        // store an empty string.
        chosenPeriod = when (which) {
            0 -> {
                monthPeriod
            }
            1 -> {
                quarterPeriod
            }
            2 -> {
                sixMonthPeriod
            }
            3 -> {
                yearPeriod
            }
            DialogInterface.BUTTON_POSITIVE -> {
                // Reads chosenPeriod before the new value is assigned, so this is the id from the
                // earlier row tap; with no tap, or with no details yet, the press does nothing.
                if (chosenPeriod.trim() == "") {
                    return
                } else if (!this::skuDetailsMy.isInitialized) {
                    return
                }
                // A new subscriber launches a flow with skuDetailsMy alone; an existing one also
                // attaches update parameters built from oldSku.
                if (!subscribed) {
                    val flowParamsBuilder = d2.c_2.a_2()
                    val skuDetailsList = ArrayList<SkuDetails>()
                    skuDetailsList.add(skuDetailsMy)
                    flowParamsBuilder.a = skuDetailsList
                    val flowParams = flowParamsBuilder.a()
                    billingClient.W(this, flowParams)
                } else {// Subscription upgrade/downgrade
                    val flowParamsBuilder = d2.c_2.a_2()
                    val oldSkuPurchaseToken = oldSku
                    // isEmpty(null) is true, so hasOldSkuPurchase is just whether oldSku is
                    // non-empty and hasExternalTransactionId is always false; an empty oldSku
                    // therefore throws the second exception.
                    val hasOldSkuPurchase = !(TextUtils.isEmpty(oldSkuPurchaseToken) && TextUtils.isEmpty(null))
                    val hasExternalTransactionId = !TextUtils.isEmpty(null)
                    if (hasOldSkuPurchase && hasExternalTransactionId) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }
                    if (!hasOldSkuPurchase && !hasExternalTransactionId) {
                        throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                    }
                    // The token and the value 1 are copied field by field into a second object, b
                    // becoming c, which is attached to the builder as b.
                    val updateParams = d2.c_2.c_3()
                    updateParams.a = oldSkuPurchaseToken
                    updateParams.b = 1
                    val updateParamsCopy = d2.c_2.c_3.a_2()
                    updateParamsCopy.a = updateParams.a
                    updateParamsCopy.c = updateParams.b
                    flowParamsBuilder.b = updateParamsCopy
                    val skuDetailsList = ArrayList<SkuDetails>()
                    skuDetailsList.add(skuDetailsMy)
                    flowParamsBuilder.a = skuDetailsList
                    val flowParams = flowParamsBuilder.a()
                    billingClient.W(this@NewInApp, flowParams)
                }
                ""
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                return
            }
            else -> ""
        }
        // Any button event that gets this far clears the first two slots and stops; only row taps
        // go on to the query.
        if (which !in 0..3) {
            monthPeriod = ""
            quarterPeriod = ""
            return
        }
        // A row tap queries details only when billingClient.V() returns true; otherwise it just
        // records chosenPeriod.
        if (!billingClient.V()) {
            return
        }
        querySubscriptionDetails(chosenPeriod)
    }

    /**
     * Runs AdManager.checkForegroundPackage on every resume, including the first one after
     * onCreate.
     */
    override fun onResume() {
        super.onResume()
        AdManager.checkForegroundPackage(this@NewInApp)
    }
}

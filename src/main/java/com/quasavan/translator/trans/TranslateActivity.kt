/*
 * Runs a single translation screen. onCreate binds the layout and restores the last input, output
 * and language from the App object. It also fills the language spinner, warns when no network
 * transport is present, loads ads and attaches the click listeners. translate reads the input and
 * the chosen language, applies a 500-character running quota when the "ispruchsed" preference is
 * false, and passes the text to requestTranslation, which starts a TranslateTask. Speech results
 * come back through onActivityResult and replace the input; languages must be filled from App
 * before translate indexes it by spinner position.
 */
package com.quasavan.translator.trans

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.viewbinding.ViewBindings
import ads.AdRequest
import ads.AdSizes
import ads.BannerAdView
import rewarded.RewardedAd

import com.quasavan.languagetranslator.R
import com.quasavan.translator.App

import java.util.ArrayList

import app.actions.NavClickListener
import app.actions.PauseClickListener
import app.actions.RefreshClickListener
import app.dialogs.AdManager
import app.dialogs.RewardedAdLoadCallback
import databinding.ActivityTranslateBinding
import app.alerts.ErrorDialog
import app.translate.click.AdContainerView
import app.translate.click.FinishActivityCallback
import listeners.MicClickListener
import app.translate.click.RewardAdCallback
import app.translate.click.SendTextClickListener
import listeners.ShareTextClickListener
import app.translate.click.TranslateButtonListener
import app.prefs.PreferenceHelper
import translation.LanguageItem

class TranslateActivity : androidx.appcompat.app.AppCompatActivity(), View.OnClickListener {
    /**
     * Filled from App.languages in onCreate; its order must match the spinner adapter, because
     * translate picks an entry by the spinner's selected position.
     */
    var languages: ArrayList<LanguageItem> = ArrayList()


    private lateinit var binding: ActivityTranslateBinding

    /**
     * Gives the listeners and TranslateTask access to the private binding; reading it before
     * onCreate assigns binding throws, since the property is lateinit.
     */
    fun getBinding(): ActivityTranslateBinding{
        return binding
    }
    fun requestTranslation(text: String, langCode: String ) {
        // Each call starts a new background task, which later writes its result into textView2 of
        // this activity.
        TranslateTask(text,langCode,this).execute()

    }


    /**
     * When the "ispruchsed" flag is true, the whole input is always sent; otherwise the input is
     * first charged against the stored "translatrechactorCount" total.
     */
    fun translate(){
        var translationText: String=""
        var languageCode :String=""
        val isADFree = PreferenceHelper.get(10000001, this, "ispruchsed") as Boolean

        if (isADFree){

            translationText = binding.textView.text.toString()
            languageCode = languages[binding.spinner.selectedItemPosition].lg

        }


        else {



            val usedCount= PreferenceHelper.get(10000002, this, "translatrechactorCount") as Int
            // free users may translate at most 500 characters in total
            if (  binding.textView.text.toString().length+usedCount>500){

                // Only the part that still fits is sent: with 480 already used and a 50-character
                // input, 530 exceeds 500, so leftcount is 20 and only the first 20 characters are
                // translated.
                val   leftcount=500-usedCount
                val valuelefttrans = binding.textView.text.toString().substring(0,leftcount)
                requestTranslation(valuelefttrans, languages[binding.spinner.selectedItemPosition].lg )

                // This always stores 500, since leftcount plus usedCount is 500 - usedCount +
                // usedCount, so any later non-empty input also takes this branch.
                val newwordcoun= leftcount+usedCount
                PreferenceHelper.put(newwordcoun, 10000002, this, "translatrechactorCount")


                // Returns early so the full text is not sent a second time by the request at the
                // end.
                return

            }

            // Within the quota the whole length is added before sending: 120 used plus a
            // 30-character input stores 150.
            PreferenceHelper.put(usedCount+ binding.textView.text.toString().length, 10000002, this, "translatrechactorCount")

            translationText = binding.textView.text.toString()
            languageCode = languages[binding.spinner.selectedItemPosition].lg
        }

        requestTranslation(translationText,languageCode)




    }

    override fun finish() {
        super.finish()
        AdManager.checkForegroundPackage(this)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the speech recognition request
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            // The first entry of the recognizer's result list replaces whatever was typed.
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            binding.textView.setText("")
            binding.textView.setText(result!![0])
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inflates the layout and binds its views, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.activity_translate, null, false)
        // Returning Nothing lets this helper sit on the right of ?:, so every bound value below is
        // non-null.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // bannerLayoutTT, bottom and btnStop are only checked for presence; they are not passed to
        // the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.bannerLayoutTT) ?: missingView(R.id.bannerLayoutTT)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom) ?: missingView(R.id.bottom)
        val btnCopyText = ViewBindings.findChildViewById<ImageView>(view, R.id.btnCopyText) ?: missingView(R.id.btnCopyText)
        val btnSave = ViewBindings.findChildViewById<ImageView>(view, R.id.btnSave) ?: missingView(R.id.btnSave)
        val btnShareText = ViewBindings.findChildViewById<ImageView>(view, R.id.btnShareText) ?: missingView(R.id.btnShareText)
        val btnStart = ViewBindings.findChildViewById<ImageView>(view, R.id.btnStart) ?: missingView(R.id.btnStart)
        ViewBindings.findChildViewById<ImageView>(view, R.id.btnStop) ?: missingView(R.id.btnStop)
        val mic = ViewBindings.findChildViewById<ImageView>(view, R.id.mic) ?: missingView(R.id.mic)
        val send = ViewBindings.findChildViewById<ImageView>(view, R.id.send) ?: missingView(R.id.send)
        val spinner = ViewBindings.findChildViewById<Spinner>(view, R.id.spinner) ?: missingView(R.id.spinner)
        val swap = ViewBindings.findChildViewById<ImageView>(view, R.id.swap) ?: missingView(R.id.swap)
        val textView = ViewBindings.findChildViewById<EditText>(view, R.id.textView) ?: missingView(R.id.textView)
        val textView2 = ViewBindings.findChildViewById<EditText>(view, R.id.textView2) ?: missingView(R.id.textView2)
        // Argument order must follow the binding's constructor, and swapping two ImageViews would
        // still compile.
        binding = ActivityTranslateBinding(view as RelativeLayout, btnCopyText, btnSave, btnShareText,
            btnStart, mic, send, spinner, swap, textView, textView2)
        setContentView(binding.root)

        // lang holds the language name saved by the last successful translation; null means
        // nothing is restored below.
        var lang = (getApplication() as App).selectedLanguage
        languages = ((this@TranslateActivity).getApplication() as App).languages

        val connectivityManager: ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val connect = if (network == null) null else connectivityManager.getNetworkCapabilities(network)
        // Counts the device as online when the active network has a Wi-Fi, cellular, Ethernet or
        // Bluetooth transport; a missing network or missing capabilities counts as offline.
        val isConnected: Boolean = connect != null && (connect.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || connect.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || connect.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || connect.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))

        if (!isConnected) {
            // Showing this dialog does not stop setup; the rest of onCreate still runs.
            ErrorDialog(
                getString(R.string.error),
                getString(R.string.please_enable_internet),
                FinishActivityCallback(this)
            ).show(this)
        }

       getBinding().textView.setText(((this@TranslateActivity).getApplication() as App).inputText)


//        ads

        val rewardAdCallback = RewardAdCallback(this)
        val adRequest = AdRequest(AdRequest.AdRequestBuilder())
        // The rewarded ad is loaded whatever the purchase flag says, and the callback created
        // above is stored on AdManager.
        RewardedAd.load(this, getString(R.string.reward_ad_id), adRequest, RewardedAdLoadCallback())

        AdManager.rewardListener = rewardAdCallback


        val languagesName:ArrayList<String> = arrayListOf()
        // This local shadows the languages field, but both come from App.languages, so the names
        // added here keep the field's order and indexes.
        val languages = ((this@TranslateActivity).getApplication() as App).languages
        for (i in languages){
            languagesName.add(i.name)
        }
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(this, R.layout.simple_spinner_item,languagesName)




        binding.spinner.adapter = adapter
        val isADFree = PreferenceHelper.get(10000001, this, "ispruchsed") as Boolean

        // The banner is only requested when "ispruchsed" is false; the LinearLayout and the ad
        // view are both handed to AdContainerView as the ad listener.
        if (!isADFree){
            val adRequest = AdRequest(AdRequest.AdRequestBuilder())
            val adView = BannerAdView(this)
            adView.setAdSize(AdSizes.BANNER)
            adView.setAdUnitId(resources.getString(R.string.banner_ad_id))
            adView.loadAd(adRequest)
            val bannerLayout: LinearLayout =
                findViewById(R.id.bannerLayoutTT)
            adView.setAdListener(AdContainerView(bannerLayout, adView))
        }

        // The numbers passed to PauseClickListener, RefreshClickListener and NavClickListener are
        // read by those classes together with this activity.
        binding.btnSave.setOnClickListener(PauseClickListener(this, 3))

binding.btnCopyText.setOnClickListener(RefreshClickListener(this, 2))
        binding.btnShareText.setOnClickListener(ShareTextClickListener(this))

        binding.mic.setOnClickListener(MicClickListener(this))

        binding.send.setOnClickListener(TranslateButtonListener(this))

        binding.swap.setOnClickListener(SendTextClickListener(this))

        binding.btnStart.setOnClickListener(NavClickListener(this,3))

        // Input, output and language are restored only when a language was saved; if no name
        // matches, the spinner keeps its default first position.
        if (lang != null) {

            binding.textView.setText(((this@TranslateActivity).getApplication() as App).inputText)
            binding.textView2.setText(((this@TranslateActivity).getApplication() as App).outputText)
            // Linear search by display name, and the first match wins.
            for (i in 0..this.languages.size-1){
                if (this.languages[i].name==lang){
                    binding.spinner.setSelection(i)
                    break
                }
            }
        }else{
            // With no saved language the output is cleared, while the input set earlier is kept.
            binding.textView2.setText("")
        }

    }

    companion object {
        val  INSTANCE = 0
    }

    override fun onResume() {

        super.onResume()

    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.swap -> {



 }

        }



    }





}

/*
 * Drives a text-to-speech settings screen. On creation it builds a SettingPresenter, asks the TTS
 * engine to check its voice data under request code 256, restores the pitch and rate seek bars
 * from PreferenceHelper, wires the action buttons and shows a banner ad unless the "ispruchsed"
 * preference is true. The presenter then calls back through the SettingView methods: setLanguages
 * and setStyles build adapters, and setLanguageItems and selectVoice attach them and reselect the
 * saved choice. The field languageCodes is shared between setLanguages and getSelectedLanguage, so
 * the codes must be set before a language position is read.
 */
package com.quasavan.phototextscannerocr.setting

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast


import com.quasavan.languagetranslator.R

import app.callbacks.LayoutViewAttacher
import app.actions.BackClickListener
import app.actions.PauseClickListener
import app.actions.RefreshClickListener
import app.actions.SaveClickListener
import app.actions.SpeakClickListener
import app.actions.StopClickListener
import app.dialogs.AdManager
import app.speech.RoutingSpeechHandler
import app.speech.TtsSpeaker

import androidx.appcompat.app.AppCompatActivity

import databinding.SettingBinding

import voice.TtsVoiceParams

import presentation.SettingPresenter

import contract.SettingView

import ads.AdRequest
import ads.AdSizes
import ads.BannerAdView

import app.prefs.PreferenceHelper

import java.util.Locale

class SettingActivity : AppCompatActivity(), SettingView {

    lateinit var binding: SettingBinding

    var presenter: SettingPresenter? = null

    var progressDialog: ProgressDialog? = null

    var languageAdapter: ArrayAdapter<String>? = null

    /**
     * Kept in the same order as the language adapter entries, because getSelectedLanguage maps a
     * spinner position straight to an index here.
     */
    var languageCodes: Array<String>? = null
    var styleAdapter: ArrayAdapter<String>? = null

    /**
     * Handles only request code 256, the voice-data check started in onCreate; the presenter is
     * assigned there before that request is sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val currentPresenter = presenter!!
        if (requestCode == 256) {
            // When the data check passes, it builds an English TtsVoiceParams from the presenter's
            // pitch and rate values, registers a RoutingSpeechHandler on a new TtsSpeaker and
            // hands that speaker to the presenter's speechController; otherwise it shows a toast
            // and launches the engine's install-data intent.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // Voice data is installed: wire up an English speaker
                val speechHandler = RoutingSpeechHandler()
                val voiceParams = TtsVoiceParams()
                voiceParams.locale = Locale.ENGLISH
                voiceParams.pitch = currentPresenter.pitchValue(true)
                voiceParams.speechRate = currentPresenter.speechRateValue(true)
                val speaker = TtsSpeaker(this)
                speaker.voiceParams = voiceParams
                speechHandler.speaking = false
                speaker.addListener(speechHandler)
                speechHandler.speaker = speaker
                currentPresenter.speechController.speaker = speaker
            } else {
                // The toast and the install intent both go through the presenter's view rather
                // than through this activity directly.
                val settingView = currentPresenter.view
                settingView.showToast("You do not have the text to speech file you have to install", true)
                val installIntent = Intent()
                installIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                settingView.startActivity(installIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter = SettingPresenter(this, this)
        presenter!!.start()

        val myIntent = Intent()
        myIntent.action = TextToSpeech.Engine.ACTION_CHECK_TTS_DATA
        presenter!!.view.startActivityForResult(myIntent, 256)

        // The stored value must be a Float or the cast throws; it is truncated toward zero, so 1.7
        // gives a pitch progress of 1.
        var seekbarspichValue = (PreferenceHelper.get(10000004, this, "spich") as Float).toInt()
        // spich seekBar
        binding.mSeekBarPitch.progress = seekbarspichValue
        var seekbarspeedValue = (PreferenceHelper.get(10000004, this, "speed") as Float).toInt()

        // A negative stored speed such as -1 sets the bar's max to 5 and its progress to 5, so it
        // shows full; any other value becomes the progress unchanged.
        if(seekbarspeedValue < 0){
            binding.mSeekBarSpeakRate.max = 5
            binding.mSeekBarSpeakRate.progress= 5
        }else{
            binding.mSeekBarSpeakRate.progress= seekbarspeedValue
        }

        // Each button gets its own listener object built with this activity and 0.
        binding.mButtonSpeak.setOnClickListener(SpeakClickListener(0, this))
        binding.mButtonSpeakPause.setOnClickListener(PauseClickListener(this, 0))
        binding.mButtonRefresh.setOnClickListener(RefreshClickListener(this, 0))
        binding.mButtonSpeakStop.setOnClickListener(StopClickListener(this, 0))
        binding.btnSave.setOnClickListener(SaveClickListener(this, 0))
        binding.ivBackSe.setOnClickListener(BackClickListener(0, this))
        // The banner is built only when the "ispruchsed" flag is false; LayoutViewAttacher is
        // given both the container and the ad view as the ad's listener.
        if (!(PreferenceHelper.get(10000001, this, "ispruchsed") as Boolean)) {
            val adRequest = AdRequest(AdRequest.AdRequestBuilder())
            val adView = BannerAdView(this)
            adView.setAdSize(AdSizes.BANNER)
            adView.setAdUnitId(resources.getString(R.string.banner_ad_id))
            adView.loadAd(adRequest)
            val bannerLayout = findViewById<LinearLayout>(R.id.bannerLayoutSe)
            adView.setAdListener(LayoutViewAttacher(bannerLayout, adView))
        }

    }

    /**
     * Posting through runOnMainThread lets the presenter call this from any thread.
     */
    override fun showToast(text: String, isLong: Boolean) {
        runOnMainThread {
            Toast.makeText(this, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        }
    }

    override fun showProgress() {
        // The dialog cannot be cancelled by the user, and its reference is kept so hideProgress
        // and resetSpinners can dismiss it.
        progressDialog = ProgressDialog(this).apply {
            setMessage("\tLoading...")
            setCancelable(false)
            show()
        }
    }

    override fun hideProgress() {
        progressDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    override fun setLanguages(languages: Array<String>?, codes: Array<String>?) {
        // The codes are stored even when null, but in that case no adapter is built.
        languageCodes = codes
        if (codes == null) {
            return
        }
        languageAdapter = ArrayAdapter(this, R.layout.item_spinner_english, languages).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    override fun setLanguageItems(languages: Array<String>?, codes: Array<String>?) {
        if (codes == null) {
            return
        }
        // Attaching the adapter and listener is posted to the main thread, while the saved code
        // lookup below runs on the calling thread.
        runOnMainThread {
            binding.mSpinnerLanguage.adapter = languageAdapter
            binding.mSpinnerLanguage.onItemSelectedListener = LanguageItemSelectedListener(this,codes)
        }
        val selectedLanguageCode = PreferenceHelper.get(10000003, this, "languagecode")
            .toString().trim()
        if (selectedLanguageCode != "") {
            // Matching is by exact equality after trimming the saved value; with codes ["en",
            // "fr"] and a saved "fr", index 1 is selected.
            for (i in codes.indices) {
                if(codes[i] == selectedLanguageCode){
                    runOnUiThread {
                        binding.mSpinnerLanguage.setSelection(i)
                    }
                }
            }
        }
    }

    // Styles
    override fun setStyles(styles: Array<String>) {
        // Only builds the adapter; selectVoice is what attaches it to the style spinner.
        styleAdapter = ArrayAdapter(this, R.layout.item_spinner, styles).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    override fun selectVoice(styles: Array<String>) {
        binding.mSpinnerStyle.adapter = styleAdapter
        binding.mSpinnerStyle.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val currentPresenter = presenter!!
                val selectedStyle = styles[position]
                val catalog = currentPresenter.catalog
                val settingView = currentPresenter.view
                val selectedLanguageCode = settingView.getSelectedLanguage()
                // The catalog lookup runs only when both the language code and the style are
                // non-empty, and a language with no entry in voicesByLanguage also yields null, so
                // gender and sample rate are left as they are.
                val matchedVoice = if (!selectedLanguageCode.isNullOrEmpty() && !selectedStyle.isNullOrEmpty()) {
                    catalog.voicesByLanguage[selectedLanguageCode]?.find { it.voiceName == selectedStyle }
                } else {
                    null
                }
                if (matchedVoice != null) {
                    settingView.setGender(matchedVoice.gender)
                    settingView.onSampleRate(matchedVoice.sampleRate.toString())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // The saved voice name is matched against styles by exact equality to restore the earlier
        // choice.
        val selectedVoiceName = PreferenceHelper.get(10000003, this, "voiceName").toString().trim()

        // This trim form also drops any character at or below a space, such as tabs and control
        // characters.
        if (selectedVoiceName.trim { it <= ' ' } != "") {
            for (i in styles.indices) {
                if(styles[i] == selectedVoiceName){
                    runOnUiThread {
                        binding.mSpinnerStyle.setSelection(i)
                    }
                }
            }
        }
    }

    override fun onSampleRate(sampleRate: String){
    }

    override fun setGender(gender: String) {
        binding.mTextViewGender.text = gender
    }

    override fun getPitch(): Int{

        return binding.mSeekBarPitch.progress
    }

    override fun getSelectedStyle(): String{
        // Returns an empty string when the style spinner has no selection.
        return if (binding.mSpinnerStyle.selectedItem != null) {
            binding.mSpinnerStyle.selectedItem.toString()
        } else {
            ""
        }
    }

    override fun getSpeechRate(): Int{
        return binding.mSeekBarSpeakRate.progress
    }
    override fun resetSpinners() {
        runOnMainThread {
            binding.mSpinnerLanguage.adapter = null
            binding.mSpinnerStyle.adapter = null
            setGender("")
            progressDialog?.apply {
                if (isShowing) dismiss()
            }
        }
    }

    companion object{
        const val defaultFlag = 0
        /**
         * Always posts to the main looper's queue, so the work runs later even when the caller is
         * already on the main thread.
         */
        fun runOnMainThread(work: () -> Unit) {
            Handler(Looper.getMainLooper()).post { work() }
        }
    }

    override fun getSelectedLanguage(): String {
        // The position is -1 when nothing is selected, which yields an empty string; otherwise
        // languageCodes must be non-null and at least as long as the adapter.
        val pos = binding.mSpinnerLanguage.selectedItemPosition
        return if (pos >= 0) languageCodes!![pos] else ""
    }

    override fun finish() {
        super.finish()
        AdManager.checkForegroundPackage(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AdManager.checkForegroundPackage(this)
    }

    override fun onResume() {
        super.onResume()
        binding.nested.scrollTo(binding.nested.scrollX, binding.nested.scrollY)
    }
}

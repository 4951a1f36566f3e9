/*
 * Shows a text, taken from the App's historyText or inputText, and controls its playback through
 * the SettingPresenter's engine or through a MediaPlayer. The flags playing, useMediaPlayer,
 * position and skipResume are shared by togglePlayback, stopPlayback and the lifecycle callbacks,
 * so pausing and resuming the activity also pauses and resumes playback. Four nested AsyncTasks
 * write either Base64-decoded audio bytes or the text to a file on a worker thread. Back on the
 * main thread, each one wraps that file in a FileProvider URI and opens a share chooser, with a
 * progress overlay shown in between. Banner ads and a text-length dialog appear only while the
 * stored "ispruchsed" flag is false.
 */
package com.quasavan.translator.editscreen

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.quasavan.translator.App
import com.quasavan.languagetranslator.R

import app.actions.BackClickListener
import app.actions.SpeakClickListener
import app.actions.StopClickListener
import app.actions.PauseClickListener
import app.ui.ActionClickListener
import app.ui.MainClickListener
import app.callbacks.PasswordToggleListener
import app.callbacks.InAppDialogListener
import app.callbacks.UiThreadCallback
import app.callbacks.LayoutViewAttacher
import app.dialogs.AdManager

import databinding.ActivitySpeakBinding
import presentation.SettingPresenter
import app.prefs.PreferenceHelper
import contract.SettingView
import tts.GCPTTS
import ads.AdRequest
import ads.AdSizes
import ads.BannerAdView

import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

/**
 * Implements SettingView so that SettingPresenter can call back into it. Most of the callbacks
 * below are no-ops or return fixed values, so presenter updates about languages, styles or
 * progress have no visible effect on this screen.
 */
class SpeakActivity : androidx.appcompat.app.AppCompatActivity(), SettingView {

    /**
     * Assigned in onCreate, so reading it or calling getBinding before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySpeakBinding
    fun getBinding(): ActivitySpeakBinding { return binding }

    /**
     * Nullable but assigned in onCreate; togglePlayback dereferences it with !!, so calling that
     * method before onCreate throws.
     */
    var ttsPresenter: SettingPresenter? = null
    /**
     * Read only while useMediaPlayer is true, and every use checks it for null first.
     */
    var mediaPlayer: MediaPlayer? = null

    var lastText: String = ""
    /**
     * Tracks the btnPause icon: true means the pause icon is shown and playback is considered
     * running.
     */
    var playing = false
    /**
     * Milliseconds into the MediaPlayer track; -1 means no saved position. togglePlayback saves it
     * on pause and stopPlayback clears it; a MediaPlayer resume happens only when it is not -1.
     */
    var position = -1
    /**
     * When true, the next onPause or onResume clears it and skips its togglePlayback call.
     */
    var skipResume: Boolean = false

    /**
     * Chooses the backend for togglePlayback: true uses mediaPlayer, false uses the presenter's
     * engine.
     */
    var useMediaPlayer = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeakBinding.inflate(layoutInflater)
        setContentView(binding.root)



        // The extra defaults to false, so an intent without "isformhistory" shows inputText.
        if(intent.getBooleanExtra("isformhistory",false)){
            binding.etScanText.setText(((application as App).historyText))
        }
        else{
            binding.etScanText.setText(((application as App).inputText))
        }

        // Makes links inside the text clickable instead of plain text.
        binding.etScanText.movementMethod = LinkMovementMethod.getInstance()
        ttsPresenter = SettingPresenter(this,this)
        ttsPresenter!!.callback = UiThreadCallback(this)
        ttsPresenter!!.initialize()

        // ask the TTS engine whether its voice data is installed
        val checkIntent = Intent()
        checkIntent.action = "android.speech.tts.engine.CHECK_TTS_DATA"
        // Sent through the presenter's activity with request code 256.
        ttsPresenter!!.activity.startActivityForResult(checkIntent, 256)


        // PreferenceHelper.get must return a Boolean for this key; the "as Boolean" cast throws
        // otherwise. The dialog appears at 500 characters or more: 499 characters shows nothing,
        // 500 shows it.
        if(!(PreferenceHelper.get(10000001,this,"ispruchsed") as Boolean)) {
            if (binding.etScanText.text.length >= 500){
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.dialog_text_message_limit))
                    .setPositiveButton(android.R.string.yes, InAppDialogListener(this))
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
            }
        }




        // The same flag is read again here. While it is false, a banner is requested.
        val isPurchased = (PreferenceHelper.get(10000001,this,"ispruchsed")) as Boolean
        if(!isPurchased) {
            val adRequest = AdRequest(AdRequest.AdRequestBuilder())
            val adView = BannerAdView(this)
            adView.setAdSize(AdSizes.BANNER)
            adView.adUnitId = resources.getString(R.string.banner_ad_id)

            adView.loadAd(adRequest)
            val linearLayout = findViewById<LinearLayout>(R.id.bannerLayoutE)
            // The ad view is not added to bannerLayoutE here; it is handed, together with that
            // layout, to LayoutViewAttacher, which becomes its ad listener.
            adView.setAdListener(LayoutViewAttacher(linearLayout, adView))
        }

        // Listener class names do not match the buttons: btnPause gets StopClickListener and
        // btnStop gets PauseClickListener. Go by what each listener does, not by its name.
        binding.btnCopy.setOnClickListener(ActionClickListener(1,this))
        binding.btnShare.setOnClickListener(MainClickListener(this,1))
        binding.btnHome.setOnClickListener(app.callbacks.ActionClickListener(0,this))
        binding.ivBackE.setOnClickListener(PasswordToggleListener(0,this))
        binding.menuE.setOnClickListener(BackClickListener(1,this))
        binding.btnPlay.setOnClickListener(SpeakClickListener(2,this))
        binding.btnPause.setOnClickListener(StopClickListener(this,1))


        binding.btnStop.setOnClickListener(PauseClickListener(this,2))
    }

    /**
     * Returns null, null and 0 for style, language and speech rate, so this screen never supplies
     * these values to the presenter.
     */
    override fun getSelectedStyle(): String? {
        return null
    }

    override fun getSelectedLanguage(): String? {
        return null
    }

    override fun getSpeechRate(): Int {
        return 0
    }

    override fun onSampleRate(sampleRate: String) {

    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun setLanguages(locales: Array<out String>?, languages: Array<out String>) {

    }

    override fun setStyles(styles: Array<out String>) {

    }

    override fun selectVoice(styles: Array<out String>) {

    }

    override fun showToast(text: String, isFemale: Boolean) {

    }

    override fun setLanguageItems(tempos: Array<out String>?, languages: Array<out String>) {

    }

    override fun setGender(gender: String) {

    }

    override fun resetSpinners() {
    }

    /**
     * Always 0, through DEFAULT_VALUE.
     */
    override fun getPitch(): Int {
        return DEFAULT_VALUE
    }


    /**
     * AdManager.checkForegroundPackage runs after the superclass has finished the activity.
     */
    override fun finish() {
        super.finish()
        AdManager.checkForegroundPackage(this)
    }

    /**
     * Here the check runs before super. If super then finishes the activity, the overridden finish
     * runs checkForegroundPackage a second time.
     */
    override fun onBackPressed() {
        AdManager.checkForegroundPackage(this)
        super.onBackPressed()
    }


    /**
     * Every time the activity leaves the screen, this stops MediaPlayer playback and, if a
     * presenter exists, shuts down its engine.
     */
    override fun onStop() {
        super.onStop()
        stopPlayback()

        if (ttsPresenter != null) {
            ttsPresenter!!.engine.shutdown()
        }
    }

    /**
     * Acts only while the player is actually playing, so a paused player keeps both its state and
     * the saved position. After reset() the player is back in the idle state and needs a new data
     * source and prepare before it can start again.
     */
    fun stopPlayback(){
        if(mediaPlayer != null){
            if(mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.reset()
                position = -1
            }
        }
    }

    /**
     * Flips playing and the btnPause icon, then pauses or resumes the backend chosen by
     * useMediaPlayer. Example: while playing with MediaPlayer at 12000 ms, the first call pauses
     * the player and stores position = 12000. The next call seeks to 12000 and starts. If position
     * is -1, a resume call only changes the icon and the flag.
     */
    fun togglePlayback(){
        if(playing){
            binding.btnPause.setImageResource(R.drawable.play)
            playing = false
            if(useMediaPlayer){
                if(mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.pause()
                    position = mediaPlayer!!.currentPosition
                }
            }
            else {
                ttsPresenter!!.engine.pause()
            }
        }
        else{
            binding.btnPause.setImageResource(R.drawable.pause)
            playing = true

            if(useMediaPlayer) {
                if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
                    if (position != -1) {
                        mediaPlayer!!.seekTo(position)
                        mediaPlayer!!.start()
                    }
                }
            }
            else {
                ttsPresenter!!.engine.resume()
            }
        }
    }

    companion object {
        /**
         * The value getPitch returns.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Exports the decoded audio to the shared Downloads/outputDirectory folder through MediaStore,
     * then offers that file for sharing.
     */
    class ExportAudioTask(val layout: RelativeLayout, val progressBar: ProgressBar, val context: Context) :
        AsyncTask<Void, Void, String>() {
        override fun doInBackground(vararg p0: Void?): String {
            try {
                // GCPTTS.ONLY_STRING holds the audio as Base64 text; decoding failures end up in
                // the catch below.
                val audioBytes: ByteArray = Base64.decode(GCPTTS.ONLY_STRING, Base64.DEFAULT)

                val oldFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absoluteFile.toString() + "/outputDirectory/translator.mp3")
                // Removes an earlier export at the fixed path, which onPostExecute later reads
                // back by that same path.
                if (oldFile.exists()) oldFile.delete()

                val contentResolver = context.contentResolver

                val audioCollection = MediaStore.Files.getContentUri("external")

                val songDetails = ContentValues().apply {
                    put(MediaStore.Audio.Media.DISPLAY_NAME, "translator.mp3")
                    put(MediaStore.Audio.Media.MIME_TYPE, "application/my-custom-type")
                    // The RELATIVE_PATH column exists only from Android 10 on.
                    put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/outputDirectory")
                }

                val songContentUri = contentResolver.insert(
                    audioCollection,
                    songDetails
                )

                // insert can return null; the !! then throws, the catch below handles it, and
                // nothing is written.
                songContentUri!!.let {

                    contentResolver.openOutputStream(it)?.close()

                    val pfd = contentResolver.openFileDescriptor(songContentUri, "w")

// write something to the file ...
                    if (pfd != null) {
                        // The nested use blocks close both the stream and the file descriptor,
                        // even when the write throws.
                        pfd.use {
                            FileOutputStream(pfd.fileDescriptor).use { stream ->
                                stream.write(audioBytes)
                            }
                        }
                    }
                    else
                        return ""

                }

            } catch (e: Exception) {
                // The exception text is used as the log tag. doInBackground still returns "", so
                // onPostExecute runs and tries to share anyway.
                Log.d(""+e, "");
            }
            return ""
        }

        override fun onPreExecute() {
            layout.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
        }

        /**
         * The result is ignored. getUriForFile throws IllegalArgumentException when the provider's
         * configured paths do not cover this file; the catch handles it, and finally hides the
         * overlay in every case.
         */
        override fun onPostExecute(result: String) {

            val rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absoluteFile
            try {
                var uri: Uri = FileProvider.getUriForFile(context, "com.quasavan.languagetranslator.fileprovider", File(rootPath, "outputDirectory/translator.mp3"))
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "audio/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(intent, "Share Sound File"))

            } catch (e: Exception) {
                Log.d("","");
            } finally {
                layout.visibility = View.GONE;
                progressBar.visibility = View.GONE;
            }
        }
    }

    /**
     * Writes the decoded audio to translator.mp3 in the app's external cache and shares it. No
     * MediaStore entry is made.
     */
    class ShareAudioTask(val layout: RelativeLayout, val progressBar: ProgressBar, val context: Context) :
        AsyncTask<Void, Void, String>() {
        override fun doInBackground(vararg p0: Void?): String {
            try {
                val audioBytes: ByteArray = Base64.decode(GCPTTS.ONLY_STRING, Base64.DEFAULT)
                // externalCacheDir can be null; Kotlin's toString then produces the relative path
                // "null/translator.mp3".
                var file = File(context.externalCacheDir.toString() + "/translator.mp3")
                // Deleting first matters because the stream below opens in append mode; without
                // the delete, the new audio would be appended after the old bytes.
                if (file.isFile())
                {
                    file.delete()
                    file = File(context.externalCacheDir.toString() + "/translator.mp3");
                }
                val stream = FileOutputStream(file, true);
                stream.write(audioBytes);
                stream.close();

            } catch (e: Exception) {
                Log.d(""+e, "");
            }
            return ""
        }

        override fun onPreExecute() {
            layout.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
        }

        /**
         * Shares only when the file exists, so a failed write silently skips the chooser but still
         * hides the overlay.
         */
        override fun onPostExecute(result: String) {
            val filePath: String = context.externalCacheDir.toString() + "/translator.mp3"
            val file = File(filePath)
            try {
                if (file.exists()) {
                    val uri: Uri = FileProvider.getUriForFile(context, "com.quasavan.languagetranslator.fileprovider", file)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "audio/*"
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(Intent.createChooser(intent, "Share Sound File"))
                }
            } catch (e: Exception) {
                Log.d("","");
            } finally {
                layout.visibility = View.GONE;
                progressBar.visibility = View.GONE;
            }
        }
    }

    class ExportTextTask(val layout: RelativeLayout, val progressBar: ProgressBar,
                         val etScanText: String, val context: Context) :
        AsyncTask<Void, Void, String>() {
        override fun doInBackground(vararg p0: Void?): String {
            // Every Exception is handled here, as in the audio tasks.
            try {
                val oldFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absoluteFile.toString() + "/outputDirectory/text.txt")
                if (oldFile.exists()) oldFile.delete()

                val contentResolver = context.contentResolver

                val textCollection = MediaStore.Files.getContentUri("external")

                val songDetails = ContentValues().apply {
                    put(MediaStore.Audio.Media.DISPLAY_NAME, "text.txt")
                    put(MediaStore.Audio.Media.MIME_TYPE, "application/my-custom-type")
                    put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/outputDirectory")
                }

                val songContentUri = contentResolver.insert(
                    textCollection,
                    songDetails
                )

                // A null insert result throws here, and the catch below handles it.
                songContentUri!!.let {

                    contentResolver.openOutputStream(it)?.close()

                    val pfd = contentResolver.openFileDescriptor(songContentUri, "w")

                    // write something to the file ...
                    if (pfd != null) {
                        pfd.use {
                            // FileWriter writes the string using the platform's default charset.
                            // The use blocks close the writer and the descriptor.
                            FileWriter(pfd.fileDescriptor).use { stream ->
                                stream.append(etScanText)
                                stream.flush()
                                stream.close()
                            }
                        }
                    }
                    else
                        return ""

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }

        override fun onPreExecute() {
            layout.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
        }

        override fun onPostExecute(result: String) {

            val rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absoluteFile
            try {
                var uri: Uri = FileProvider.getUriForFile(context, "com.quasavan.languagetranslator.fileprovider", File(rootPath, "outputDirectory/text.txt"))
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(intent, "Share Sound File"))

            } catch (e: Exception) {
                Log.d("","");
            } finally {
                layout.visibility = View.GONE;
                progressBar.visibility = View.GONE;
            }
        }
    }

    /**
     * Writes the text to Notes/myFile.txt in the external cache and shares it. This is the task
     * started after the permission grant below.
     */
    class ShareNotesTask(val layout: RelativeLayout, val progressBar: ProgressBar, val etScanText: String, val context: Context) :
        AsyncTask<Void, Void, String>() {
        override fun doInBackground(vararg p0: Void?): String {
            try {
                // File(parent, "/Notes") resolves to a Notes folder under the cache directory; the
                // leading slash does not make it an absolute path.
                val root = File(context.externalCacheDir.toString(), "/Notes")
                if (!root.exists()) {
                    root.mkdirs() // this will create folder.
                }
                val filePath = File(root, "myFile.txt") // file path to save

                    // FileWriter without the append flag truncates, so each run replaces the
                    // previous contents.
                    var fileWriter = FileWriter(filePath)
                    fileWriter.append(etScanText)
                    fileWriter.flush()
                    fileWriter.close()

            } catch (e: IOException) {
                e.printStackTrace()
            }

            return ""
        }

        override fun onPreExecute() {
            layout.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
        }

        override fun onPostExecute(result: String) {

            // Rebuilds the same path that doInBackground wrote, and shares only if the file is
            // there.
            val filePath = context.externalCacheDir.toString() + "/Notes/myFile.txt"
            val file = File(filePath)
            try {
                if (file.exists()) {
                    val uri: Uri = FileProvider.getUriForFile(context, "com.quasavan.languagetranslator.fileprovider", file)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/*"
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(Intent.createChooser(intent, "Share Sound File"))
                }

            } catch (e: Exception) {
                Log.d("","");
            } finally {
                layout.visibility = View.GONE;
                progressBar.visibility = View.GONE;
            }
        }
    }

    /**
     * skipResume is consumed by whichever of onPause or onResume runs first, so it suppresses a
     * single toggle, not a pause and resume pair.
     */
    override fun onPause() {
        super.onPause()
        if(skipResume) {
            skipResume = false
            return
        }
        togglePlayback()
    }

    /**
     * On the first onResume after onCreate, playing is false. The toggle sets it to true, shows
     * the pause icon and calls engine.resume(), because useMediaPlayer starts out false.
     */
    override fun onResume() {
        super.onResume()
        if(skipResume) {
            skipResume = false
            return
        }
        togglePlayback()
    }


    /**
     * Only request code 1022 is handled. grantResults is empty when the request is cancelled, and
     * any case other than a grant of the first permission does nothing. On a grant, the task
     * receives the text as it is at that moment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 1022){
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                ShareNotesTask(binding.rtLayout, binding.progressBar, binding.etScanText.text.toString(),this).execute()
            }
        }
    }
}

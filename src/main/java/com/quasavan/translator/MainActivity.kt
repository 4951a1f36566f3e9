/*
 * Runs the app's main screen. It binds the layout by hand, wires the menu and button listeners,
 * shows banner, interstitial and rewarded ads unless "ispruchsed" is set, and loads translation
 * credentials and the language list in the background. Images arrive from the camera, the gallery
 * or a picked PDF, and every path ends in onActivityResult. There the image is cropped or, for a
 * PDF, rendered by PdfToBitmapTask into one tall bitmap. The result is JPEG-compressed,
 * Base64-encoded and sent by sendTextDetectionRequest to the annotateImage callable function,
 * whose outcome goes to OcrResultHandler, while loadingView and overlayView show progress.
 */
package com.quasavan.translator

import app.actions.NavClickListener
import app.actions.PauseClickListener
import app.actions.RefreshClickListener
import app.actions.SpeakClickListener
import app.dialogs.AdManager
import app.dialogs.InterstitialAdCallback
import app.dialogs.RewardAdLoader
import app.dialogs.RewardedAdLoadCallback
import ads.AdRequest
import ads.AdSizes
import ads.BannerAdView
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import auth.GoogleCredentials
import auth.OAuthDefaults
import auth.QuotaProjectIdProvider
import auth.ServiceAccountCredentials
import androidx.appcompat.app.AppCompatActivity
import billing.BillingClient
import billing.BillingResult
import billing.LimitReachedListener
import com.android.billingclient.api.Purchase
import com.quasavan.languagetranslator.R
import com.quasavan.translator.crop.SampleActivity
import com.yalantis.ucrop.UCropActivity
import com.google.android.gms.common.internal.Preconditions
import continuations.ProviderContinuation
import databinding.ActivityMainBinding
import databinding.DrawerNavigationBinding
import app.alerts.ErrorDialog
import firebase.FirebaseApp
import functions.CallContinuation
import functions.FirebaseFunctions
import functions.FunctionsMultiResourceComponent
import functions.HttpsCallOptions
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import interstitial.InterstitialAd
import ocr.AnnotateImageContinuation
import app.prefs.PreferenceHelper
import rewarded.RewardedAd
import translate.TranslateOptions
import translate.Translate
import translate.TranslationItem
import app.ui.ActionClickListener
import app.ui.BillingSetupListener
import app.ui.ContentSlot
import app.ui.HomeClickListener
import app.ui.LanguageLoadTask
import app.ui.MainClickListener
import app.ui.NavigateClickListener
import app.ui.OcrResultHandler
import app.ui.PrivacyClickListener
import app.ui.RewardDialogListener
import app.ui.SettingsClickListener
import app.ui.ShareRateClickListener
import androidx.viewbinding.ViewBindings
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * MainAcitivyt to start app
 *
 */
class MainActivity : AppCompatActivity(), DialogInterface.OnClickListener, LimitReachedListener {
    /**
     * Created at the end of onCreate and then connected with BillingSetupListener; it stays null
     * before that, hence the nullable type.
     */
    @JvmField var billingManager: BillingClient? = null
    /**
     * Assembled by hand in onCreate from the inflated layout; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Set by createImageFile when the camera file is reserved, and read back when the camera
     * result arrives, so the crop step knows which file the camera wrote.
     */
    lateinit var currentPhotoPath: String
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; the
     * 400 result carries its cropped bitmap in the "data" extra rather than in a file.
     */
    val cameraRequestCode = 201
    val galleryRequestCode = 200
    val cropRequestCode = 400

    /**
     * These point at binding.progressBar and binding.rtLayout once onCreate runs; callers use them
     * with ?. so they do nothing if the fields are still null.
     */
    @JvmField var loadingView: ProgressBar? = null
    @JvmField var overlayView: RelativeLayout? = null


    /**
     * Reserves a uniquely named JPEG in the app's external Pictures directory for the camera to
     * write into; createTempFile appends random digits after the "JPEG_<yyyyMMdd_HHmmss>_" prefix,
     * so two shots in the same second still get different files. If getExternalFilesDir returns
     * null, createTempFile falls back to the default temporary directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            // Saved as a side effect so onActivityResult can find the photo after the camera app
            // returns.
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Builds the request {"image":{"content":<base64>},"features":[{"type":"TEXT_DETECTION"}]},
     * serialises it to a string and sends it through the callable function annotateImage in the
     * us-central1 region.
     */
    fun sendTextDetectionRequest(encodedTxt: String) {
        val textDetectionImgParam: JsonObject = JsonObject()
        val imageContentParam: JsonObject = JsonObject()
        imageContentParam.add("content", JsonPrimitive(encodedTxt))
        textDetectionImgParam.add("image", imageContentParam)
        val detectType: JsonObject = JsonObject()
        detectType.add("type", JsonPrimitive("TEXT_DETECTION"))
        val featureList: JsonArray = JsonArray()
        featureList.add(detectType)
        textDetectionImgParam.add("features", featureList)
        val jsonRequest: String = textDetectionImgParam.toString()

        // look up the cloud functions instance of the us-central1 region
        val firebaseApp = FirebaseApp.getInstance()
        firebaseApp.checkNotDeleted()
        val functionsComponent = firebaseApp.componentRuntime.get(FunctionsMultiResourceComponent::class.java)
        Preconditions.checkNotNull(functionsComponent, "Functions component does not exist.")
        // The per-region instance map is read and filled under the component's lock, so two
        // concurrent calls cannot each create and store a separate us-central1 instance; the first
        // call creates it with the factory and later calls reuse the cached one.
        val functions: FirebaseFunctions = synchronized(functionsComponent) {
            var instance = functionsComponent.instances["us-central1"]
            if (instance == null) {
                instance = functionsComponent.factory.create()
                functionsComponent.instances["us-central1"] = instance
            }
            instance
        }

        // call the annotateImage function with the request once the providers are ready
        val callOptions = HttpsCallOptions()
        // The chain waits for providerInstalled, then runs ProviderContinuation and
        // CallContinuation on the functions executor, then maps the call result with
        // AnnotateImageContinuation; OcrResultHandler is registered for the final task's
        // completion.
        val providerTask = FirebaseFunctions.providerInstalled.task
        val providerContinuation = ProviderContinuation(2, functions)
        val executor = functions.executor
        val task = providerTask
            .continueWithTask(executor, providerContinuation)
            .continueWithTask(executor, CallContinuation(functions, "annotateImage", jsonRequest, callOptions))
            .continueWith(AnnotateImageContinuation())
        task.addOnCompleteListener(OcrResultHandler(this))
    }

    companion object {
        /**
         * Quality 10 keeps the JPEG small, so the Base64 string in the request body stays short at
         * the cost of image detail; NO_WRAP omits line breaks so the text can sit in one JSON
         * value as is.
         */
        fun encodeBitmapToBase64(image: Bitmap): String {
            val baos = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.JPEG, 10, baos)
            return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
        }

        /**
         * Companion fields live for the whole process, not one activity instance: once
         * CredentialsLoader has set credentialsLoaded, a recreated MainActivity skips the network
         * check and the loader in onCreate.
         */
        @JvmField var supportedLanguages: List<TranslationItem>? = null
        var credentialsLoaded = false
    }

    /**
     * Opens or closes the start-side drawer depending on its current state.
     */
    fun toggleDrawer() {
        val isOpened = binding.drawerLayout.isDrawerOpen(GravityCompat.START)
        if (isOpened) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Builds translation service options from the bundled R.raw.credentials and fetches the
     * supported-language list off the main thread. The Boolean result is true only after a non-IO
     * exception, but onPostExecute decides by the failed flag; no retry is made here.
     */
    inner class CredentialsLoader : AsyncTask<Void?, Void?, Boolean>() {
        var failed = false
        override fun doInBackground(vararg params: Void?): Boolean {

            // Relaxes the StrictMode thread policy for this worker thread before the credential
            // and network calls below.
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
            try {
                resources.openRawResource(R.raw.credentials).use { resourceStream ->
                    val credentials: GoogleCredentials = GoogleCredentials.fromStream(resourceStream, OAuthDefaults.TRANSPORT_FACTORY)
                    val optionsBuilder = TranslateOptions.Builder()
                    optionsBuilder.credentials = credentials
                    // A project id is copied from the credentials only when none was set and they
                    // are service-account credentials.
                    if (optionsBuilder.projectId == null && credentials is ServiceAccountCredentials) {
                        optionsBuilder.projectId = credentials.projectId
                    }
                    if (optionsBuilder.quotaProjectId == null) {
                        // This cast throws ClassCastException if the credentials do not implement
                        // QuotaProjectIdProvider; the general catch below turns that into failed =
                        // true.
                        optionsBuilder.quotaProjectId = (credentials as QuotaProjectIdProvider).quotaProjectId
                    }
                    val translateOptions = TranslateOptions(optionsBuilder)
                    // The service is created from serviceFactory on first use and cached on the
                    // options object.
                    if (translateOptions.service == null) {
                        translateOptions.service = translateOptions.serviceFactory.create(translateOptions)
                    }
                    val translate: Translate = translateOptions.service
                    // Stored in the companion so the list outlives this task and is shared with
                    // any later MainActivity instance.
                    supportedLanguages = translate.listSupportedLanguages()
                }
            } catch (e: IOException) {
                // An IOException, such as a failed read of the raw resource, is only logged:
                // failed stays false, credentialsLoaded is still set below and no dialog appears.
                e.printStackTrace()
            }  catch (e: java.lang.Exception) {
                // Any other exception marks failure; onPostExecute then shows the error dialog
                // built from R.string.please_correct_your_device_date_and_time.
                failed = true
                return true
            }
            credentialsLoaded = true
            return false
        }

        override fun onPostExecute(aBoolean: Boolean) {
            super.onPostExecute(aBoolean)
            // Runs on the main thread after doInBackground, so it may show a dialog; on success it
            // does nothing.
            if (failed) {
                ErrorDialog(
                    this@MainActivity.resources.getString(R.string.error),
                    this@MainActivity.resources.getString(R.string.please_correct_your_device_date_and_time),
                    ErrorDialogCallback(this@MainActivity)
                ).show(this@MainActivity)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflate activity_main and bind its views, failing on any missing one
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Builds the exception for a missing view and names the id by its resource name; every
        // lookup below throws it, so a layout missing any listed id fails in onCreate at once
        // rather than later with a null view.
        val missingView = { parent: View, id: Int ->
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
        }
        // bannerLayoutH, bottom and fragment_container are only checked for presence and not kept
        // in the binding; bannerLayoutH is looked up again later for the banner ad.
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.bannerLayoutH)
            ?: throw missingView(rootView, R.id.bannerLayoutH)
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.bottom)
            ?: throw missingView(rootView, R.id.bottom)
        val btnCamera = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnCamera)
            ?: throw missingView(rootView, R.id.btnCamera)
        val btnCopy = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnCopy)
            ?: throw missingView(rootView, R.id.btnCopy)
        val btnShare = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnShare)
            ?: throw missingView(rootView, R.id.btnShare)
        val drawerLayout = ViewBindings.findChildViewById<DrawerLayout>(rootView, R.id.drawer_layout)
            ?: throw missingView(rootView, R.id.drawer_layout)
        val drawerNavigation = ViewBindings.findChildViewById<View>(rootView, R.id.drawerNavigation)
            ?: throw missingView(rootView, R.id.drawerNavigation)
        // Drawer items are searched inside drawerNavigation, not the root, and a missing one is
        // reported against that parent.
        val tvEdit = ViewBindings.findChildViewById<TextView>(drawerNavigation, R.id.tvEdit)
            ?: throw missingView(drawerNavigation, R.id.tvEdit)
        val tvHistory = ViewBindings.findChildViewById<TextView>(drawerNavigation, R.id.tvHistory)
            ?: throw missingView(drawerNavigation, R.id.tvHistory)
        val tvHome = ViewBindings.findChildViewById<TextView>(drawerNavigation, R.id.tvHome)
            ?: throw missingView(drawerNavigation, R.id.tvHome)
        val tvPrivcyPolicy = ViewBindings.findChildViewById<TextView>(drawerNavigation, R.id.tvPrivcyPolicy)
            ?: throw missingView(drawerNavigation, R.id.tvPrivcyPolicy)
        val tvRateApp = ViewBindings.findChildViewById<TextView>(drawerNavigation, R.id.tvRateApp)
            ?: throw missingView(drawerNavigation, R.id.tvRateApp)
        val tvRemoveAdd = ViewBindings.findChildViewById<TextView>(drawerNavigation, R.id.tvRemoveAdd)
            ?: throw missingView(drawerNavigation, R.id.tvRemoveAdd)
        val tvReward = ViewBindings.findChildViewById<TextView>(drawerNavigation, R.id.tvReward)
            ?: throw missingView(drawerNavigation, R.id.tvReward)
        val tvSetting = ViewBindings.findChildViewById<TextView>(drawerNavigation, R.id.tvSetting)
            ?: throw missingView(drawerNavigation, R.id.tvSetting)
        val tvShareApp = ViewBindings.findChildViewById<TextView>(drawerNavigation, R.id.tvShareApp)
            ?: throw missingView(drawerNavigation, R.id.tvShareApp)
        val tvTrans = ViewBindings.findChildViewById<TextView>(drawerNavigation, R.id.tvTrans)
            ?: throw missingView(drawerNavigation, R.id.tvTrans)
        // Used only as a check: a drawerNavigation view that is not a NestedScrollView throws
        // ClassCastException here.
        drawerNavigation as NestedScrollView
        val navigationBinding = DrawerNavigationBinding(
            tvEdit, tvHistory, tvHome, tvPrivcyPolicy, tvRateApp,
            tvRemoveAdd, tvReward, tvSetting, tvShareApp, tvTrans
        )
        ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.fragment_container)
            ?: throw missingView(rootView, R.id.fragment_container)
        val ivSandwich = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivSandwich)
            ?: throw missingView(rootView, R.id.ivSandwich)
        val mainContentLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.main_content_layout)
            ?: throw missingView(rootView, R.id.main_content_layout)
        val menuH = ViewBindings.findChildViewById<ImageView>(rootView, R.id.menuH)
            ?: throw missingView(rootView, R.id.menuH)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
            ?: throw missingView(rootView, R.id.progressBar)
        val rtLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.rtLayout)
            ?: throw missingView(rootView, R.id.rtLayout)
        val tvHeader = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvHeader)
            ?: throw missingView(rootView, R.id.tvHeader)
        val tvScanText = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvScanText)
            ?: throw missingView(rootView, R.id.tvScanText)
        // The root must be a CoordinatorLayout; otherwise this cast throws before setContentView.
        val coordinatorLayout = rootView as CoordinatorLayout
        binding = ActivityMainBinding(
            coordinatorLayout, btnCamera, btnCopy, btnShare, drawerLayout, navigationBinding,
            ivSandwich, mainContentLayout, menuH, progressBar, rtLayout, tvHeader, tvScanText
        )
        // The content view is the root that was already inflated, so the views held in binding are
        // the ones on screen.
        setContentView(coordinatorLayout)
        binding.tvScanText.movementMethod = LinkMovementMethod.getInstance()
        // Initialised here, before any image can reach sendTextDetectionRequest, which looks up
        // the default app with FirebaseApp.getInstance().
        FirebaseApp.initializeApp(this)

        val interstitialRequest = AdRequest(AdRequest.AdRequestBuilder())
        InterstitialAd.load(
            this, getString(R.string.interstitial_ad_id), interstitialRequest,
            InterstitialAdCallback()
        )
        // When AdManager.rewardedAd is still null, the ?. skips this and no callback is attached.
        AdManager.rewardedAd?.setFullScreenContentCallback(RewardAdLoader( this))


        // Aliases that onActivityResult and PdfToBitmapTask use to show or hide the loading
        // overlay.
        overlayView = binding.rtLayout
        loadingView = binding.progressBar

        // This replaces the LinkMovementMethod set earlier in onCreate; only the scrolling method
        // stays in effect.
        binding.tvScanText.movementMethod = ScrollingMovementMethod()

        // The same 10000001 goes with every Boolean key in this file, 10000002 with the Int
        // "rewards" value and 10000004 with the Float values; the result is cast straight to
        // Boolean.
        val isPurchased: Boolean = PreferenceHelper.get(
            10000001,
            this, "ispruchsed"
        ) as Boolean
        // Without a purchase, a banner is built in code, loaded, and handed together with its
        // container to ContentSlot as its ad listener.
        if (!isPurchased) {
            // banner ad
            val adr = AdRequest(AdRequest.AdRequestBuilder())
            val adView = BannerAdView(this)
            adView.setAdSize(AdSizes.BANNER)
            adView.setAdUnitId(
                resources.getString(R.string.banner_ad_id)
            )
            adView.loadAd(adr)
            val adContainer =
                findViewById<LinearLayout>(R.id.bannerLayoutH)
            adView.setAdListener(ContentSlot(adContainer, adView))
        }

        val isappinstall: Boolean = PreferenceHelper.get(
            10000001,
            this, "isappinstall"
        ) as Boolean
        // Runs on first launch only. It seeds rewards to 3, spich to 50 and speed to 70, sets
        // never to false and records isappinstall so this block is skipped afterwards. It also
        // opens the drawer once.
        if (!isappinstall) {
            PreferenceHelper.put(
                true,
                10000001,
                applicationContext,
                "isappinstall"
            )
            PreferenceHelper.put(
                3, 10000002,
                applicationContext, "rewards"
            )
            PreferenceHelper.put(
                50.0f, 10000004,
                applicationContext, "spich"
            )
            PreferenceHelper.put(
                70.0f, 10000004,
                applicationContext, "speed"
            )
            PreferenceHelper.put(
                false, 10000001,
                applicationContext, "never"
            )
            try {
                // Any exception from opening the drawer is swallowed so it cannot stop onCreate.
                binding.drawerLayout.openDrawer(Gravity.LEFT)
            } catch (e: Exception) {
            }
        }


        // The rewarded load is started and the listener placed on AdManager; onResume later
        // replaces the listener with a fresh one on each resume.
        val listener = RewardDialogListener(this)
        val adRequest = AdRequest(AdRequest.AdRequestBuilder())
        RewardedAd.load(
            this, getString(R.string.reward_ad_id), adRequest,
            RewardedAdLoadCallback()
        )
        AdManager.rewardListener = listener

        // Needs binding, so it runs only after the binding is set.
        setHomeText()
        binding.menuH.setOnClickListener(SettingsClickListener(this,1))
        // Inside run, return@run leaves only this block. With no loaded credentials and no active
        // network, a toast is shown, and neither CredentialsLoader nor LanguageLoadTask starts,
        // while the listener wiring below still runs. A recreated activity after a load skips
        // straight to the language check.
        run {
            if (!credentialsLoaded) {
                val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connMgr.activeNetworkInfo
                if (networkInfo != null) {
                    CredentialsLoader().execute()
                } else {
                    Toast.makeText(
                        this, getString(R.string.please_enable_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@run
                }
            }

            // Languages are held by App and loaded only while its list is empty, so a recreated
            // activity reuses them.
            if ((application as App).languages.size== 0) {
                LanguageLoadTask(this).execute()
            }
        }
        // Each listener gets this activity plus an int, and the same class serves different views
        // with different ints, such as HomeClickListener with 0 here and 1 on tvHistory.
        binding.ivSandwich.setOnClickListener(HomeClickListener(this,0))
        binding.drawerNavigation.tvHome.setOnClickListener(PauseClickListener(this,1))
        binding.btnCopy.setOnClickListener(RefreshClickListener(this,1))
        binding.btnShare.setOnClickListener(NavClickListener(this,1))
        binding.drawerNavigation.tvTrans.setOnClickListener(NavigateClickListener(this,0))
        binding.drawerNavigation.tvEdit.setOnClickListener(ActionClickListener(0,this))
        binding.btnCamera.setOnClickListener(MainClickListener(this,0))
        binding.drawerNavigation.tvHistory.setOnClickListener(HomeClickListener(this,1))
        binding.drawerNavigation.tvRateApp.setOnClickListener(ShareRateClickListener(this,1))
        binding.drawerNavigation.tvPrivcyPolicy.setOnClickListener(PrivacyClickListener(this,1))
        binding.drawerNavigation.tvShareApp.setOnClickListener(ShareRateClickListener(this,0))
        binding.drawerNavigation.tvReward.setOnClickListener(PrivacyClickListener(this,0))
        binding.drawerNavigation.tvRemoveAdd.setOnClickListener(SpeakClickListener(1,this))
        binding.drawerNavigation.tvSetting.setOnClickListener(SettingsClickListener(this,0))
        // Created last, after all views exist; this activity is passed twice, and startConnection
        // reports back through BillingSetupListener.
        billingManager = BillingClient(true, this, this)
        // Start the service
        billingManager?.startConnection(BillingSetupListener(this))

    }

    /**
     * Launches a camera app only when one can handle ACTION_IMAGE_CAPTURE and the output file can
     * be created; otherwise it returns silently. The photo goes to the file behind a FileProvider
     * content URI, so the authority string must match a provider declared for the app.
     */
    fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(packageManager)?.also {
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    null
                }
                photoFile?.also {
                    val photoURI: Uri =
                        FileProvider.getUriForFile(
                            this, "com.quasavan.languagetranslator.fileprovider", it
                        )

                    takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // The result comes back to onActivityResult with cameraRequestCode; the image
                    // is in the file, not in the result intent.
                    startActivityForResult(takePictureIntent, cameraRequestCode)
                }
            }
        }
    }

    /**
     * Routes every returned activity. Camera photos go to UCropActivity under code 69, and gallery
     * picks go to the system crop action under code 400. Results of 400 and 69 are encoded and
     * sent for text detection, while 10005 carries a picked PDF into PdfToBitmapTask. Code 69 also
     * comes back from SampleActivity, started in onRequestPermissionsResult.
     */
    override fun onActivityResult(requestCode: Int, activityResultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, activityResultCode, intent)
        // The loader is shown before cropping and stays visible across the crop screen until a
        // later branch hides it.
        if (requestCode == this.cameraRequestCode && activityResultCode == RESULT_OK) {
            binding.progressBar.visibility= View.VISIBLE
            binding.rtLayout?.visibility= View.VISIBLE


            // uCrop reads the photo from inUri and writes the crop to the cache file "hello",
            // replacing any earlier crop; the extras use uCrop's key strings directly, and
            // free-style crop allows any aspect ratio.
            val inUri = Uri.fromFile(File(currentPhotoPath))
            val outUri = Uri.fromFile(File(cacheDir, "hello"))
            val cropIntent = Intent()
            val cropExtras = Bundle()
            cropExtras.putParcelable("com.yalantis.ucrop.InputUri", inUri)
            cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", outUri)
            val cropOptions = Bundle()
            cropOptions.putBoolean("com.yalantis.ucrop.HideBottomControls", true)
            cropOptions.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true)
            cropExtras.putAll(cropOptions)
            cropIntent.setClass(this, UCropActivity::class.java)
            cropIntent.putExtras(cropExtras)
            startActivityForResult(cropIntent, 69)
        }
        // This if is separate from the camera check above, so the else-if branches below are tried
        // only for codes other than galleryRequestCode.
        if (requestCode == this.galleryRequestCode) {
            if (activityResultCode == RESULT_OK) {
                // Both !! assert that a successful gallery result carries a data URI.
                val imageUri: Uri = intent!!.data!!
                try {

                    // Asks the system crop action for a 1:1, 128 by 128 result returned inline as
                    // a bitmap extra; if no activity handles the intent, startActivityForResult
                    // throws and the toast is shown.
                    val cropIntent = Intent("com.android.camera.action.CROP")
                    cropIntent.setDataAndType(imageUri, "image/*")
                    cropIntent.putExtra("crop", true)
                    cropIntent.putExtra("aspectX", 1)
                    cropIntent.putExtra("aspectY", 1)
                    cropIntent.putExtra("outputX", 128)
                    cropIntent.putExtra("outputY", 128)
                    cropIntent.putExtra("return-data", true)
                    startActivityForResult(cropIntent, cropRequestCode)
                } //respond to users whose devices do not support the crop action
                catch (anfe: Exception) {
                    Toast.makeText(
                        this, "your device doesn't support the crop action!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else if (requestCode == cropRequestCode && activityResultCode == RESULT_OK) {
            binding.progressBar.visibility = View.VISIBLE
            binding.rtLayout?.visibility = View.VISIBLE
            // The cropped bitmap comes back under "data" because return-data was requested.
            sendTextDetectionRequest(encodeBitmapToBase64(intent!!.getParcelableExtra<Bitmap>("data")!!))
        } else if (requestCode == 69) {
            // Result code 96 and a missing intent both end the flow by hiding the loader; any
            // other result is treated as a finished crop.
            if (activityResultCode == 96) {
                loadingView?.visibility= View.GONE
                overlayView?.visibility= View.GONE
            } else if (intent == null) {
                loadingView?.visibility= View.GONE
                overlayView?.visibility= View.GONE
            } else {
                binding.progressBar.visibility= View.VISIBLE
                binding.rtLayout?.visibility = View.VISIBLE
                // The output URI is a file URI, so its path points straight at the cropped file,
                // for camera crops the cache file "hello".
                val resultUri = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!.path
                val imageFile = File(resultUri)
                if (imageFile.exists()) {
                    // decodeFile reads the crop at full size; encodeBitmapToBase64 then shrinks it
                    // only by JPEG quality, not by dimensions.
                    val myBitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
                    sendTextDetectionRequest(
                        encodeBitmapToBase64(
                            myBitmap
                        )
                    )
                }
            }
        }

        // The catch covers failures while starting the task, such as a null result intent;
        // rendering failures come back through the task's null result and its own dialog instead.
        if (requestCode == 10005 && activityResultCode == RESULT_OK) {
            try {

                loadingView?.visibility = View.VISIBLE
                overlayView?.visibility = View.VISIBLE
                PdfToBitmapTask(intent!! ).execute()

            } catch (e: Exception) {
                loadingView?.visibility = View.GONE
                overlayView?.visibility = View.GONE


                ErrorDialog(
                    getString(R.string.error),getString(R.string.message_encroted_file_can_not),null
                ).show(this)
            }
        }

    }

    public override fun onResume() {
        super.onResume()
        // Each resume installs a new reward listener and requests a new interstitial and rewarded
        // ad, so ads are reloaded after returning from other screens; on first start these loads
        // follow the ones made in onCreate.
        AdManager.rewardListener = RewardDialogListener(this)

        val interstitialRequest = AdRequest(AdRequest.AdRequestBuilder())
        InterstitialAd.load(
            this, getString(R.string.interstitial_ad_id), interstitialRequest,
            InterstitialAdCallback()
        )
        val adRequest = AdRequest(AdRequest.AdRequestBuilder())
        RewardedAd.load(
            this, getString(R.string.reward_ad_id), adRequest,
            RewardedAdLoadCallback()
        )
    }


    /**
     * Purchased users see only the home string. Others see it followed by two spaces, rewar_point
     * and the stored rewards value, which first launch seeds to 3.
     */
    fun setHomeText() {
        val isPurchased = PreferenceHelper.get(
            10000001,
            this, "ispruchsed"
        ) as Boolean
        if (isPurchased) {
            binding.tvHeader.text = getString(R.string.home)
        } else {
            val point = PreferenceHelper.get(
                10000002,
                this, "rewards"
            )
            binding.tvHeader.text = getString(R.string.home) + "  " + getString(R.string.rewar_point) + point
        }
    }


    /**
     * Clicks on dialog buttons delivered to this activity are ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

    /**
     * Purchase updates arriving through LimitReachedListener are not acted on here.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase?>?) {

    }

    /**
     * Each request code leads to the next screen. 10011 needs both requested permissions granted
     * before the camera opens. 10022 opens SampleActivity under result code 69, so its result goes
     * through the uCrop branch of onActivityResult. 10033 opens a PDF picker under 10005; neither
     * of the last two checks grantResults.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults.size > 1 is checked first, so indexing [1] cannot go out of range when the
        // array is empty, as for a cancelled request.
        if (requestCode == 10011
            && grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
            &&
            grantResults[1] == PackageManager.PERMISSION_GRANTED
        ) {
            dispatchTakePictureIntent()
        }

        if (requestCode == 10022) {
            startActivityForResult(Intent(this, SampleActivity::class.java), 69)
        }

        if (requestCode == 10033) {
            var intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("application/pdf")
            startActivityForResult(intent, 10005)

        }

    }


    /**
     * Turns a picked PDF into one bitmap off the main thread. It copies the content URI to a temp
     * file, since PdfRenderer needs a file descriptor it can seek, renders every page and stacks
     * the pages vertically. The params vararg is unused; the source comes from the constructor's
     * intent.
     */
    inner class PdfToBitmapTask(val intent: Intent) :
        AsyncTask<Uri?, Void?, Bitmap?>() {

        override fun doInBackground( vararg params: Uri?): Bitmap? {


            if (intent == null) return null
            var extractedBitmap: Bitmap? = null

            val uri = intent.getData()!!
            // The stream is opened before the file name is worked out and stays open until the
            // copy loop closes it.
            val input = getContentResolver().openInputStream(uri)

            var fileName: String? = null
            var scheme = uri.getScheme()
            if (scheme != null) {
                // For content URIs the display name comes from the provider's DISPLAY_NAME column;
                // a failed query or missing row leaves fileName null, and the URI path is used
                // instead.
                if (scheme == "content") {
                    val cursor: Cursor? = getContentResolver().query(uri, null, null, null, null)
                    cursor.use { cursor ->
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            fileName = null
                        }
                    }
                }
            }
            if (fileName == null) {
                fileName = uri.getPath()
            }
            // only the name is kept, so the copy stays in the temp directory
            fileName = fileName!!.substring(fileName!!.lastIndexOf(File.separator) + 1)


            //save the content to a file first
            var suffix = ""
            var pdf: File? = null

            // Example: "scan.pdf" splits into prefix "scan" and suffix ".pdf"; a name with no dot
            // keeps the whole name as prefix and an empty suffix.
            var prefix: String = fileName!!

            //Splits the file to prefix and extension
            val lastIndex = prefix.lastIndexOf(".")
            if (lastIndex != -1) {
                suffix = prefix.substring(lastIndex)
                prefix = prefix.substring(0, lastIndex)
            }

            // createTempFile needs a prefix of at least three characters, so a short name is
            // padded, "a.pdf" giving prefix "a__"; the file lands in the default temp directory
            // with random digits in its name.
            pdf = File.createTempFile(prefix.padEnd(3, '_'), suffix)

            // The temp file is then renamed to the original name in the same directory, deleting
            // an older file of that name first; if the rename fails, the copy still goes to
            // pdfWithOriginalName and the random-named file stays.
            val pdfWithOriginalName = File(pdf!!.parent, fileName)
            if (pdfWithOriginalName != pdf) {
                if (pdfWithOriginalName.exists()) {
                    if (pdfWithOriginalName.delete()) {
                        Log.d("FileUtil", "Delete old " + fileName + " file")
                    }
                }

                if (pdf!!.renameTo(pdfWithOriginalName)) {
                    Log.d("FileUtil", "Rename file to " + fileName)
                }
            }

            // Registers the copy for removal when the VM exits normally; it is not deleted when
            // this task ends.
            pdfWithOriginalName.deleteOnExit()

            //Start copying input stream to the target file
            var output: FileOutputStream? = null
            try {
                output = FileOutputStream(pdfWithOriginalName)
            } catch (common: FileNotFoundException) {
                common.printStackTrace()
            }
            if (input != null) {
                // Copies in 4096-byte chunks until read returns -1; if the output file could not
                // be opened, output!! throws NullPointerException here.
                val buffer = ByteArray(4096)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output!!.write(buffer, 0, read)
                }
                input.close()
            }
            //flushes and closes the stream; close() automatically flushes the stream as specified in the API
            output?.close()
            //Finish copying input stream to the target file


            val allBitmap: MutableList<Bitmap> = ArrayList()

            // create a new renderer
            var renderer: PdfRenderer? = null
            try {
                renderer = PdfRenderer(
                    ParcelFileDescriptor.open(
                        pdfWithOriginalName,
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )
                )
                // let us just render all pages
                val pageCount = renderer.getPageCount()
                for (i in 0 until pageCount) {
                    // Page sizes are in points, and densityDpi / 72 is integer division: at 420
                    // dpi the factor is 5 and at 160 dpi it is 2, so a 612 by 792 page becomes
                    // 3060 by 3960 at 420 dpi.
                    val page = renderer.openPage(i)
                    // scale the page by the screen density
                    val destinationBitmap = Bitmap.createBitmap(
                        resources.displayMetrics.densityDpi / 72 *
                                page.getWidth(),
                        resources.displayMetrics.densityDpi / 72 * page.getHeight(),
                        Bitmap.Config.ARGB_8888
                    )


                    // say we render for showing on the screen
                    page.render(
                        destinationBitmap, null, null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    )

                    // Every page bitmap stays in memory until the stacked image is built.
                    allBitmap.add(destinationBitmap)

                    // close the page
                    page.close()
                }

                // close the renderer
                renderer.close()
            } catch (ioe: Exception) {
                // A render error is logged and the pages rendered so far are kept; if none were
                // rendered, the task returns null and onPostExecute shows the error dialog.
                ioe.printStackTrace()
            }
            if (allBitmap.isEmpty()) return null


            // The combined bitmap is as wide as the widest page and as tall as all pages together,
            // so pages of 3060x3960 and 2500x3000 give 3060 by 6960.
            var width = 0.0f
            var height = 0.0f
            for (i in allBitmap.indices) {
                if (allBitmap[i].getWidth() > width) {
                    width = allBitmap[i].getWidth().toFloat()
                }
                height += allBitmap[i].getHeight()
            }


            extractedBitmap =
                Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)

            // stack all pages on a white canvas
            val canvas = Canvas(extractedBitmap!!)
            // Filled white first because a new ARGB_8888 bitmap starts transparent, and pages
            // narrower than the widest leave an uncovered strip on the right.
            canvas.drawColor(Color.WHITE)
            for (i in allBitmap.indices) {
                // Each page is drawn at the left edge, offset by the summed heights of the pages
                // before it; in the example above the second page starts at y = 3960.
                canvas.drawBitmap(
                    allBitmap[i],
                    0f,
                    allBitmap.take(i).sumOf { it.getHeight() }.toFloat(),
                    null
                )
            }


            return extractedBitmap
        }


        /**
         * Runs on the main thread. A null result hides the loader and shows the error dialog;
         * otherwise the stacked bitmap is sent for text detection with the loader still visible.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap == null) {
                loadingView?.visibility = View.GONE
                overlayView?.visibility = View.GONE
                ErrorDialog(getString(R.string.error), getString(R.string.message_encroted_file_can_not), null).show(this@MainActivity)
                return
            }
            sendTextDetectionRequest(encodeBitmapToBase64(bitmap))
        }


    }


}

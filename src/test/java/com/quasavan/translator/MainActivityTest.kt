/*
 * Drives each job of MainActivity through clicks on its own views under Robolectric with native
 * graphics, so a bitmap drawn here holds real pixels for text recognition. Helpers read started
 * intents, the newest dialog, the rewards preference and the header text. sheetRow opens the
 * scan-source bottom sheet from the camera button and taps one row, and image writes a PNG of the
 * given text. A scan goes from a permission request and a granted result to the camera or picker
 * result, then to recognition, which spends one point only when text is found.
 */
package com.quasavan.translator

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity.RESULT_OK
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import ads.BannerAdView
import app.dialogs.AdManager
import app.helpers.AdsHelper
import app.prefs.PreferenceHelper
import com.quasavan.languagetranslator.R
import com.quasavan.phototextscannerocr.setting.SettingActivity
import com.quasavan.translator.crop.SampleActivity
import com.quasavan.translator.dialscreen.PhoneActivity
import com.quasavan.translator.editscreen.SpeakActivity
import com.quasavan.translator.history.HistoryActivity
import com.quasavan.translator.inapp.NewInApp
import com.quasavan.translator.trans.TranslateActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Main screen jobs, each from a click on MainActivity's own views. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Unlike the shared waitFor, this idles before each check, so results already posted to the
     * main looper are seen on the first pass; 600 passes of 25 ms allow about 15 s.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(600) { looper.idle(); if (done()) return; Thread.sleep(25) }
        fail("timed out")
    }
    private fun next(a: MainActivity) = shadowOf(a).nextStartedActivity
    private fun message() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    /**
     * Reads the rewards preference the same way the activity stores it.
     */
    private fun rewards(a: MainActivity) = PreferenceHelper[10000002, a, "rewards"]
    private fun header(a: MainActivity) = a.binding.tvHeader.text.toString()

    /**
     * The camera button opens the bottom sheet of scan sources, and checking that row 0 reads
     * Camera makes sure the tapped row belongs to that list.
     */
    private fun sheetRow(a: MainActivity, row: Int) {
        a.binding.btnCamera.performClick()
        looper.idle()
        val list = AdsHelper.bottomSheetDialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals("Camera", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /**
     * Draws the text at size 110 on a white 720 by 200 bitmap with baseline 140 and writes it as a
     * PNG, where quality 100 has no effect; empty text gives a blank image.
     */
    private fun image(file: File, text: String) = file.apply {
        val bitmap = Bitmap.createBitmap(720, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); drawText(text, 30f, 140f, Paint().apply { textSize = 110f }) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun startStoresDefaultsOpensDrawerShowsPointsAndLoadsLanguages() {
        // Static ad and language state is cleared first, so the checks below can only pass if this
        // start loads it again.
        AdManager.rewardedAd = null; AdManager.interstitialAd = null
        MainActivity.credentialsLoaded = false; MainActivity.supportedLanguages = null
        val a = start()
        // First start stores the defaults: install flag true, 3 reward points, pitch 50, rate 70
        // and the never flag false.
        assertEquals(listOf(true, 3, 50f, 70f, false), listOf("isappinstall", "rewards", "spich", "speed", "never").zip(listOf(10000001, 10000002, 10000004, 10000004, 10000001)).map { PreferenceHelper[it.second, a, it.first] })
        assertTrue(a.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals("Home  Reward points: 3", header(a))
        // A value under "ispruchsed" is also written to the preferences named after the package.
        assertTrue(a.getSharedPreferences(a.packageName, 0).contains("ispruchsed"))
        // Languages and credentials load in the background, so each is awaited on its own.
        waitFor { (a.application as App).languages.any { it.lg == "es" && it.name == "Spanish" } }
        waitFor { MainActivity.credentialsLoaded }
        assertTrue(MainActivity.supportedLanguages!!.any { it.code == "es" })
        // The banner slot's first child must be a BannerAdView, and both full-screen ads must be
        // loaded.
        assertTrue(a.findViewById<LinearLayout>(R.id.bannerLayoutH).getChildAt(0) is BannerAdView)
        assertNotNull(AdManager.rewardedAd)
        assertNotNull(AdManager.interstitialAd)
    }

    @Test
    fun cameraScanCropsRecognisesTextAndSpendsAPoint() {
        val a = start()
        // Registers a camera activity so the capture intent has something to resolve to.
        shadowOf(a.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera"; name = "Camera" }
        })
        sheetRow(a, 0)
        // The camera row asks for camera and storage-read access together under request code
        // 10011.
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(CAMERA, READ_EXTERNAL_STORAGE) to 10011, asked.requestedPermissions.toList() to asked.requestCode)
        // Both results are 0, which is PERMISSION_GRANTED, so the capture intent starts with
        // request code 201.
        a.onRequestPermissionsResult(10011, asked.requestedPermissions, intArrayOf(0, 0))
        val camera = shadowOf(a).nextStartedActivityForResult
        assertEquals(201, camera.requestCode)
        // The activity picks where the photo goes, and the PNG reading HELLO is written to that
        // URI as a camera would write it.
        val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        image(File(a.cacheDir, "photo.png"), "HELLO").inputStream().use { it.copyTo(a.contentResolver.openOutputStream(photo)!!) }
        shadowOf(a).receiveResult(camera.intent, RESULT_OK, null)
        val crop = shadowOf(a).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        // UCropActivity is actually built from the crop intent, and its result code and intent are
        // fed back as the crop result.
        val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get())
        shadowOf(a).receiveResult(crop.intent, cropper.resultCode, cropper.resultIntent)
        // Recognition runs in the background. Once it is done, the text is shown and stored on
        // App, one point is spent (3 to 2), the header follows and both progress views hide.
        waitFor { a.binding.tvScanText.text.isNotBlank() }
        assertTrue(a.binding.tvScanText.text.contains("HELLO"))
        assertEquals(a.binding.tvScanText.text.toString(), (a.application as App).inputText)
        assertEquals(2, rewards(a))
        assertEquals("Home  Reward points: 2", header(a))
        assertEquals(View.GONE, a.binding.rtLayout.visibility)
        assertEquals(View.GONE, a.binding.progressBar.visibility)
    }

    @Test
    fun galleryScanOfABlankImageToastsNoTextAndSpendsNothing() {
        val a = start()
        // The gallery row uses request code 10022 and needs only write storage, and SampleActivity
        // is then started with request code 69.
        sheetRow(a, 1)
        assertEquals(10022, shadowOf(a).lastRequestedPermission.requestCode)
        a.onRequestPermissionsResult(10022, arrayOf(WRITE_EXTERNAL_STORAGE), intArrayOf(0))
        val sample = shadowOf(a).nextStartedActivityForResult
        assertEquals(SampleActivity::class.java.name to 69, sample.intent.component!!.className to sample.requestCode)
        val blank = Uri.fromFile(image(File(a.cacheDir, "blank.png"), ""))
        // The blank image comes back under the crop library's output URI extra, so recognition
        // finds no text.
        shadowOf(a).receiveResult(sample.intent, RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", blank))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No text found in the photo", ShadowToast.getTextOfLatestToast())
        // No text means no point is spent.
        assertEquals(3, rewards(a))
    }

    @Test
    fun pdfScanPicksAPdfAndCopiesItUnderItsOwnNameIntoTheTempDirectory() {
        val a = start()
        // The PDF row uses request code 10033 and opens a content picker limited to PDFs, with
        // request code 10005.
        sheetRow(a, 2)
        assertEquals(10033, shadowOf(a).lastRequestedPermission.requestCode)
        a.onRequestPermissionsResult(10033, arrayOf(WRITE_EXTERNAL_STORAGE), intArrayOf(0))
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to "application/pdf", picker.intent.action to picker.intent.type)
        assertEquals(10005, picker.requestCode)
        // Deleted first, so exists() can only turn true through this run's copy.
        val copy = File(System.getProperty("java.io.tmpdir"), "cv.pdf").apply { delete() }
        File(a.cacheDir, "scan.pdf").writeText("%PDF-1.4\n%%EOF\n")
        Robolectric.setupContentProvider(PdfProvider::class.java, "pdfs")
        shadowOf(a).receiveResult(picker.intent, RESULT_OK, Intent().setData(Uri.parse("content://pdfs/1")))
        // The progress layout is shown as soon as the result arrives, before the copy is done.
        assertEquals(View.VISIBLE, a.binding.rtLayout.visibility)
        waitFor { copy.exists() }
        // The copy lands directly in the temp directory as cv.pdf, byte for byte.
        assertEquals("%PDF-1.4\n%%EOF\n", copy.readText())
    }

    @Test
    fun copyPutsTheScannedTextOnTheClipboard() {
        val a = start()
        a.binding.tvScanText.text = "scanned words"
        // Copy puts the text on the clipboard as its first item and toasts it followed by " :
        // copied".
        a.binding.btnCopy.performClick()
        assertEquals("scanned words", (a.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text)
        assertEquals("scanned words : copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTheScannedTextAndNothingWhenBlank() {
        val a = start()
        // With blank text, share starts nothing.
        a.binding.btnShare.performClick()
        assertNull(next(a))
        a.binding.tvScanText.text = "scanned words"
        a.binding.btnShare.performClick()
        // The text sits in the intent wrapped as EXTRA_INTENT, the form a chooser uses.
        assertEquals("scanned words", next(a).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun sandwichTogglesTheDrawerAndHomeClosesIt() {
        val a = start()
        val drawer = a.binding.drawerLayout
        // Drawer movement is animated, so open steps the looper clock and the drawer's scroller 20
        // times by 50 ms, 1 s in all, before reading its state.
        val open = { repeat(20) { looper.idleFor(Duration.ofMillis(50)); drawer.computeScroll() }; drawer.isDrawerOpen(GravityCompat.START) }
        a.binding.ivSandwich.performClick()
        // start leaves the drawer open, so the first tap closes it and the second opens it again.
        assertFalse(open())
        a.binding.ivSandwich.performClick()
        assertTrue(open())
        a.binding.drawerNavigation.tvHome.performClick()
        assertFalse(open())
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val a = start()
        val d = a.binding.drawerNavigation
        // Each drawer item must start its own screen as the next activity.
        mapOf(d.tvTrans to TranslateActivity::class.java, d.tvEdit to SpeakActivity::class.java, d.tvHistory to HistoryActivity::class.java,
            d.tvRemoveAdd to NewInApp::class.java, d.tvSetting to SettingActivity::class.java).forEach { (item, screen) ->
            item.performClick()
            assertEquals(screen.name, next(a).component!!.className)
        }
    }

    @Test
    fun ratingOfFourOrMoreOpensTheStoreListingAndStoresNever() {
        val a = start()
        a.binding.drawerNavigation.tvRateApp.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Four stars already counts as high: the market link opens, the never flag is stored true
        // and the dialog closes.
        dialog.findViewById<android.widget.RatingBar>(R.id.ratingBar).rating = 4f
        dialog.findViewById<View>(R.id.tvOk).performClick()
        assertEquals("market://details?id=com.quasavan.languagetranslator", next(a).dataString)
        assertEquals(true, PreferenceHelper[10000001, a, "never"])
        assertFalse(dialog.isShowing)
        a.binding.drawerNavigation.tvRateApp.performClick()
        // Never also closes the dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvNever).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun privacyPolicyOpensInChrome() {
        val a = start()
        a.binding.drawerNavigation.tvPrivcyPolicy.performClick()
        val intent = next(a)
        // With no activity checks, the policy link goes to the named browser package.
        assertEquals("com.android.chrome" to "https://policies.example/privacy-policy", intent.`package` to intent.dataString)
    }

    @Test
    fun shareAppSendsTheLabelAndStoreLink() {
        val a = start()
        a.binding.drawerNavigation.tvShareApp.performClick()
        // The shared text is the app label, a line break and the store link, wrapped in a chooser.
        assertEquals("Language Translator\nhttps://play.google.com/store/apps/details?id=com.quasavan.languagetranslator",
            next(a).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rewardAdAddsThreePointsAndCongratulates() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        // another screen (Translate) took the reward listener; coming back gives it to the main screen again
        AdManager.rewardListener = object : AdManager.RewardListener { override fun onRewarded() {}; override fun onRewardDismissed() = fail("stale listener") }
        val a = c.pause().resume().get()
        // The reward pays 3 points, taking the total from 3 to 6 since start, and the message ends
        // with the new total.
        a.binding.drawerNavigation.tvReward.performClick()
        assertEquals(6, rewards(a))
        assertTrue(message().startsWith("You have earned 3 reward points.") && message().endsWith(" 6"))
        assertEquals("Home  Reward points: 6", header(a))
    }

    @Test
    fun overflowMenuOpensTheDialScreen() {
        val a = start()
        a.binding.menuH.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("Dial number", popup.menu.getItem(0).title)
        // Selecting the first item through the popup's listener starts the dial screen.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        assertEquals(PhoneActivity::class.java.name, next(a).component!!.className)
    }
}

/** A picked PDF whose display name carries a path part. */
class PdfProvider : android.content.ContentProvider() {
    override fun onCreate() = true
    /**
     * Every query returns one row holding only the display name, whatever projection or selection
     * is passed.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("../cv.pdf")) }
    /**
     * Every URI opens the scan.pdf that the test writes to cacheDir, read-only.
     */
    override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor =
        android.os.ParcelFileDescriptor.open(File(context!!.cacheDir, "scan.pdf"), android.os.ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = "application/pdf"
    /**
     * Writes are not supported: insert gives null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
}

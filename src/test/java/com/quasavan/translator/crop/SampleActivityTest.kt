/*
 * Drives SampleActivity through a pick-then-crop round trip under Robolectric, feeding each
 * started activity's result back by hand. On start the screen asks for an image, and a picked uri
 * makes it start UCropActivity. That activity's own result is relayed back, and SampleActivity
 * then finishes with the crop's result. A cancelled pick ends the screen with no result data.
 */
package com.quasavan.translator.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SampleActivityTest {
    @Test fun galleryPickIsCroppedAndReturned() {
        val a = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        val pick = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", pick.action to pick.type)
        // The picked file holds three known bytes, so the output file can be compared with it byte
        // for byte.
        val photo = File(a.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(a).nextStartedActivityForResult.intent
        // UCropActivity is really built from the crop intent, so its actual result code and
        // intent, not made-up ones, go back to SampleActivity.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        shadowOf(a).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val out = shadowOf(a).resultIntent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
        assertEquals(listOf<Byte>(1, 2, 3), File(out.path!!).readBytes().toList())
        assert(a.isFinishing)
    }

    @Test fun cancelledPickReturnsNoData() {
        val a = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(a).resultIntent)
        assert(a.isFinishing)
    }
}

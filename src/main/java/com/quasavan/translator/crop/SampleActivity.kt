/*
 * A two-step pick-then-crop activity. A GET_CONTENT image pick (request PICK) feeds UCropActivity
 * (request 69), whose result is passed straight back to this activity's caller.
 */
package com.quasavan.translator.crop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.yalantis.ucrop.UCropActivity
import java.io.File

/** Gallery crop screen: picks an image, crops it in UCropActivity and returns the crop's result (OutputUri) to its caller. */
class SampleActivity : androidx.appcompat.app.AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker opens only on a fresh start, so rotation or recreation does not open a second
        // one.
        if (savedInstanceState == null) startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        if (requestCode == PICK && resultCode == RESULT_OK && picked != null) {
            val crop = Intent(this, UCropActivity::class.java)
            crop.putExtra("com.yalantis.ucrop.InputUri", picked)
            // Every crop is written to the same cache file, so each new crop replaces the previous
            // one.
            crop.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(File(cacheDir, "hello")))
            crop.putExtra("com.yalantis.ucrop.HideBottomControls", true)
            crop.putExtra("com.yalantis.ucrop.FreeStyleCrop", true)
            startActivityForResult(crop, 69)
        } else {
            // Example: a cancelled pick returns RESULT_CANCELED with no data, while a finished
            // crop (request 69) returns its own result code and data.
            setResult(resultCode, if (requestCode == 69) data else null)
            finish()
        }
    }

    companion object {
        const val PICK = 1
    }
}

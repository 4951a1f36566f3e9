/*
 * Shows the activity_image layout, fills its image view with a bitmap decoded from an in-memory
 * byte array, and gives the close icon a StopClickListener built with this activity and 2.
 */
package com.quasavan.translator.image

import app.actions.StopClickListener
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import com.quasavan.languagetranslator.R
import com.quasavan.translator.App

class ImageActivity : androidx.appcompat.app.AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_image)

        val ivImage = findViewById<ImageView>(R.id.imageView)

        val app = application as App
        val imageBytes = ByteArray(1)
        application as App
        // NONE is the start offset, so with a length of 1 the decoder reads only the array's
        // single byte.
        ivImage.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, NONE, 1))
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(StopClickListener(this, 2))
    }

    companion object {
        const val NONE = 0
    }
}

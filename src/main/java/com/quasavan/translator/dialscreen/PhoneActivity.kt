/*
 * A dial screen that hands the typed number to the system dialer.
 */
package com.quasavan.translator.dialscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.actions.NavClickListener
import com.quasavan.languagetranslator.R

/** Dial screen: its button dials the typed number, its back view closes it. */
class PhoneActivity : androidx.appcompat.app.AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone)
        val etNumber = findViewById<EditText>(R.id.etNumber)
        findViewById<View>(R.id.btnDial).setOnClickListener {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed. fromParts
            // encodes the number, and an empty number opens an empty dialer.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", etNumber.text.toString(), null)))
        }
        findViewById<View>(R.id.ivBack).setOnClickListener(NavClickListener(this, 2))
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}

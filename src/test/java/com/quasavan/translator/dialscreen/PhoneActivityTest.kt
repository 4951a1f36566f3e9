/*
 * Types a number into PhoneActivity, taps dial and checks the dial intent, then taps back and
 * checks that the screen finishes.
 */
package com.quasavan.translator.dialscreen

import android.content.Intent
import android.widget.EditText
import com.quasavan.languagetranslator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneActivityTest {
    @Test fun dialsTypedNumberAndBackCloses() {
        val a = Robolectric.buildActivity(PhoneActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.etNumber).setText("+1 555 0100")
        a.findViewById<android.view.View>(R.id.btnDial).performClick()
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number comes back as the uri's scheme-specific part exactly as typed, with its plus
        // sign and spaces kept.
        assertEquals("+1 555 0100", dial.data!!.schemeSpecificPart)
        a.findViewById<android.view.View>(R.id.ivBack).performClick()
        assert(a.isFinishing)
    }
}

/*
 * Builds ImageActivity, taps its close icon and checks that the activity is finishing; nothing
 * else is checked.
 */
package com.quasavan.translator.image

import com.quasavan.languagetranslator.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageActivityTest {
    @Test fun closeFinishes() {
        val a = Robolectric.buildActivity(ImageActivity::class.java).setup().get()
        a.findViewById<android.view.View>(R.id.ivClose).performClick()
        assert(a.isFinishing)
    }
}

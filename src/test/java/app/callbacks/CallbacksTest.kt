/*
 * Exercises small click and dialog callbacks: clearing a field, toggling password masking without
 * moving the cursor, and the speak screen's settings and close actions.
 */
package app.callbacks

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import app.speech.runningTask
import com.quasavan.phototextscannerocr.setting.SettingActivity
import com.quasavan.translator.editscreen.SpeakActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import x6.f_2
import x6.v_2

@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    @Test
    fun clearsTheFieldAndFlipsThePasswordMaskKeepingTheCursor() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.setText("secret")
        // With kind 2, the click clears the wrapped field's text.
        ActionClickListener(2, f_2(field)).onClick(field)
        assertEquals("", field.text.toString())
        field.setText("secret")
        field.setSelection(3)
        val toggle = PasswordToggleListener(2, v_2(field))
        // The first click masks the text and the second removes the transformation; both keep the
        // cursor at 3, where setSelection put it.
        toggle.onClick(field)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        assertEquals(3, field.selectionEnd)
        toggle.onClick(field)
        assertNull(field.transformationMethod)
        assertEquals(3, field.selectionEnd)
    }

    @Test
    fun dialogCallbacksCloseTheSpeakScreenOrOpenSettings() {
        val speak = Robolectric.buildActivity(SpeakActivity::class.java).setup().get()
        SettingsCallback(speak).onConfirm()
        // Confirming settings launches SettingActivity from the speak screen.
        assertEquals(SettingActivity::class.java.name, shadowOf(speak).nextStartedActivity.component!!.className)
        runningTask(speak)
        // runningTask is called on the activity first; confirming close then finishes it.
        CloseCallback(speak).onConfirm()
        assertTrue(speak.isFinishing)
    }
}

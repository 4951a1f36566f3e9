/*
 * Stores two entries through HistoryActivity.save on the application, opens the list and reads the
 * adapter's items back in order. A tapped row hands its text to SpeakActivity through
 * App.historyText plus the isformhistory flag, not through an intent text extra.
 */
package com.quasavan.translator.history

import android.widget.ListView
import org.robolectric.RuntimeEnvironment
import com.quasavan.languagetranslator.R
import com.quasavan.translator.App
import com.quasavan.translator.editscreen.SpeakActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The history lists the saved translations, newest first; one opens the Speak screen; back and home close. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    private fun open() = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()

    @Test
    fun listsOpensAndCloses() {
        val app = RuntimeEnvironment.getApplication() as App
        HistoryActivity.save(app, "Hola")
        HistoryActivity.save(app, "Bonjour")
        val a = open()
        val list = a.findViewById<ListView>(R.id.listHistory)
        // Hola was saved first, so it sits at position 1 and is the row the tap below picks.
        assertEquals(listOf("Bonjour", "Hola"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        shadowOf(list).performItemClick(1)
        val speak = shadowOf(a).nextStartedActivity
        assertEquals(SpeakActivity::class.java.name, speak.component!!.className)
        assertTrue(speak.getBooleanExtra("isformhistory", false))
        assertEquals("Hola", app.historyText)
        a.findViewById<android.view.View>(R.id.btnBack).performClick()
        assertTrue(a.isFinishing)
        // A second, fresh activity checks home, since back has already finished the first.
        open().run { findViewById<android.view.View>(R.id.btnHome).performClick(); assertTrue(isFinishing) }
    }
}

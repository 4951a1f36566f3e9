/*
 * Checks two foreground-work pieces under Robolectric. ForegroundWorkStarter runs once per work id
 * against a WorkDatabase, and the tracker must receive a stored spec only when that spec has a
 * constraint. NotifyRunnable and StartForegroundRunnable run against a SystemForegroundService
 * that Robolectric creates, so their effects can be read from shadows.
 */
package app.foreground

import android.app.Notification
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import androidx.work.impl.WorkDatabase
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.foreground.a_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import workmodel.WorkSpec

@RunWith(RobolectricTestRunner::class)
class ForegroundTest {
    @Test
    fun onlyAStoredSpecWithConstraintsIsTracked() {
        val database = WorkDatabase()
        val tracker = a_2()
        val spec = WorkSpec("a", "network")
        database.u().insertWorkSpec(spec)
        database.u().insertWorkSpec(WorkSpec("b"))
        // Three cases in one pass: "a" is stored with the "network" constraint, "b" is stored with
        // none, and "missing" was never inserted.
        listOf("a", "b", "missing").forEach { ForegroundWorkStarter(tracker, database, it).run() }
        // Each of the tracker's three collections must hold the constrained spec and nothing else,
        // which shows the unconstrained id and the absent id were both dropped without error.
        assertEquals(mapOf("a" to spec), tracker.z)
        assertEquals(listOf(spec), tracker.A.toList())
        assertEquals(listOf(spec), tracker.B.tracked)
    }

    @Test
    fun notificationPostedAndServiceMovedToTheForeground() {
        val service = Robolectric.setupService(SystemForegroundService::class.java)
        val notification = Notification.Builder(service, "work").setSmallIcon(android.R.drawable.ic_dialog_info).build()
        NotifyRunnable(service, 3, notification).run()
        assertSame(notification, shadowOf(service.y).getNotification(3))
        // Id 4 differs from the notify call's 3, so these foreground checks cannot pass on the
        // earlier post, and the data-sync type must reach the service unchanged.
        StartForegroundRunnable(service, 4, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC).run()
        assertEquals(4, shadowOf(service).lastForegroundNotificationId)
        assertSame(notification, shadowOf(service).lastForegroundNotification)
        assertEquals(FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.foregroundServiceType)
    }
}

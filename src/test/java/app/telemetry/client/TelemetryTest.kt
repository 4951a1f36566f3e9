/*
 * Checks TelemetryService, which ClientTelemetryBuilder makes for an optional api value, and
 * TelemetryClient against a fake bound binder under Robolectric. The first test expects the int
 * given to requestTelemetry to reach the binder. The second checks the service's bundle and how it
 * wraps local and remote binders.
 */
package app.telemetry.client

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import u4.c_2
import u4.q_2
import u4.r_2

@RunWith(RobolectricTestRunner::class)
class TelemetryTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun service(api: String?) =
        ClientTelemetryBuilder().b(app, Looper.getMainLooper(), c_2(), r_2(api), null, null) as TelemetryService

    @Test
    fun requestTelemetryLogsTheDataToTheBoundService() {
        val received = mutableListOf<Int>()
        // The fake binder enforces the service's interface token, so a parcel written under
        // another token throws, and it records the int the parcel carries.
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface(service(null).y())
                received += data.readInt()
                return true
            }
        }
        val intent = Intent(service(null).z()).setPackage("com.google.android.gms")
        // Any bindService call with this intent is answered with the fake binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("com.google.android.gms", "Telemetry"), binder)
        val task = TelemetryClient(app, r_2("api")).requestTelemetry(q_2(7))
        // Robolectric delivers the bind on the main looper, so the looper must run before the task
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(task.isSuccessful)
        assertEquals(listOf(7), received)
    }

    @Test
    fun serviceBundleAndBinderWrapping() {
        assertEquals("ocr", service("ocr").v().getString("api"))
        // With no api value, the bundle is empty rather than holding a null entry.
        assertTrue(service(null).v().isEmpty)
        val service = service(null)
        assertNull(service.r(null))
        val local = Binder()
        val own = ClientTelemetryService(local)
        local.attachInterface(own, service.y())
        assertSame(own, service.r(local))
        val remote = Binder()
        // A binder with no local interface is wrapped in a new ClientTelemetryService around that
        // same binder.
        val proxy = service.r(remote)
        assertTrue(proxy is ClientTelemetryService && proxy !== own && proxy.asBinder() === remote)
    }
}

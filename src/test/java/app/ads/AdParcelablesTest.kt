/*
 * Checks that the two ad parcelables survive a parcel round trip, and that hand-built parcels are
 * read field by field, with unknown field ids skipped.
 */
package app.ads

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import client.AppEventListener
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdParcelablesTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> read(creator: Parcelable.Creator<*>, write: (Parcel) -> Unit): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return (creator.createFromParcel(parcel) as T).also { parcel.recycle() }
    }

    @Test
    fun appEventParcelableKeepsLocalListenerOrWrapsRemoteBinder() {
        val local = object : Binder(), AppEventListener {
            // Attaching the interface lets the reader find the local object and return it directly
            // instead of wrapping the binder.
            init { attachInterface(this, "com.google.android.gms.ads.internal.client.IAppEventListener") }
            override fun asBinder(): IBinder = this
        }
        val other = Binder()
        val event = read<AppEventParcelable>(AppEventParcelable.CREATOR) { AppEventParcelable(true, local, other).writeToParcel(it, 0) }
        assertTrue(event.enabled)
        assertSame(local, event.appEventListener)
        assertSame(other, event.listenerBinder)
        // Field 9 is not one the reader takes, so local is skipped; field 2 becomes the listener,
        // and with no enabled field the flag stays false.
        val remote = read<AppEventParcelable>(AppEventParcelable.CREATOR) {
            val start = SafeParcelWriter.beginObjectHeader(it)
            SafeParcelWriter.writeIBinder(it, 9, local, false)
            SafeParcelWriter.writeIBinder(it, 2, other, false)
            SafeParcelWriter.finishObjectHeader(it, start)
        }
        assertFalse(remote.enabled)
        // A plain Binder has no local interface, so the listener is a wrapper whose asBinder gives
        // back other.
        assertSame(other, remote.appEventListener.asBinder())
        assertNull(remote.listenerBinder)
        assertNull(AppEventParcelable(false, null, null).appEventListener)
    }

    @Test
    fun binderParcelableRoundTripsAndSkipsUnknownFields() {
        val binder = Binder()
        val written = read<BinderParcelable>(BinderParcelable.CREATOR) { BinderParcelable(true, binder).writeToParcel(it, 0) }
        assertTrue(written.enabled)
        assertSame(binder, written.binder)
        val onlyBinder = read<BinderParcelable>(BinderParcelable.CREATOR) {
            val start = SafeParcelWriter.beginObjectHeader(it)
            // The boolean under field 9 is ignored, so enabled stays false.
            SafeParcelWriter.writeBoolean(it, 9, true)
            SafeParcelWriter.writeIBinder(it, 2, binder, false)
            SafeParcelWriter.finishObjectHeader(it, start)
        }
        assertFalse(onlyBinder.enabled)
        assertSame(binder, onlyBinder.binder)
    }
}

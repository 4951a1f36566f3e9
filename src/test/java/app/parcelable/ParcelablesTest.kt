/*
 * Checks that KeyValueParcelable and LabelCountParcelable survive a Parcel round trip, and that
 * their creators skip a field id they do not read. read runs the write, rewinds and parses, while
 * fields builds a SafeParcel object by hand for the skip cases.
 */
package app.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelablesTest {
    private fun <T> read(creator: Parcelable.Creator<T>, write: (Parcel) -> Unit): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    /**
     * Writes the object header and an unknown string under id 9 ahead of the caller's fields.
     * finishObjectHeader then patches the length in at start, so the reader knows where the object
     * ends.
     */
    private fun fields(parcel: Parcel, write: () -> Unit) {
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeString(parcel, 9, "unknown", false)
        write()
        SafeParcelWriter.finishObjectHeader(parcel, start)
    }

    @Test
    fun keyValueRoundTripsAndSkipsUnknownFields() {
        val pair = read(KeyValueParcelable.CREATOR) { KeyValueParcelable("key", "value").writeToParcel(it, 0) }
        assertEquals(listOf("key", "value"), listOf(pair.key, pair.value))
        // Only id 2 is written, so the key must stay null while the value is still found after id
        // 9 is skipped.
        val onlyValue = read(KeyValueParcelable.CREATOR) { fields(it) { SafeParcelWriter.writeString(it, 2, "value", false) } }
        assertEquals(listOf(null, "value"), listOf(onlyValue.key, onlyValue.value))
    }

    @Test
    fun labelCountRoundTripsAndSkipsUnknownFields() {
        val labelCount = read(LabelCountParcelable.CREATOR) { LabelCountParcelable("label", 7).writeToParcel(it, 0) }
        assertEquals(listOf("label", 7), listOf(labelCount.label, labelCount.count))
        val onlyCount = read(LabelCountParcelable.CREATOR) { fields(it) { SafeParcelWriter.writeInt(it, 2, 3) } }
        assertEquals(listOf(null, 3), listOf(onlyCount.label, onlyCount.count))
    }
}

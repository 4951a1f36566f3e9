/*
 * Rebuilds a KeyValueParcelable from a SafeParcel-encoded Parcel. It reads field headers until
 * reaching the end position given by the object header, keeps field 1 as the key and field 2 as
 * the value, and skips any other id.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class KeyValueCreator implements Parcelable.Creator<KeyValueParcelable> {
    @Override // android.os.Parcelable.Creator
    public final KeyValueParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel stays null, and a repeated id keeps the last value read.
        String key = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                key = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the end that the header declared.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new KeyValueParcelable(key, value);
    }

    @Override // android.os.Parcelable.Creator
    public final KeyValueParcelable[] newArray(int i) {
        return new KeyValueParcelable[i];
    }
}

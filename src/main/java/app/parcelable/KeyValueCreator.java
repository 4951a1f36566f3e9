package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class KeyValueCreator implements Parcelable.Creator<KeyValueParcelable> {
    @Override // android.os.Parcelable.Creator
    public final KeyValueParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        // Reads fields until end. Unknown ids are skipped, so parcels with extra fields still
        // load. A missing id leaves its string null.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char c = (char) readInt;
            // Id 1 fills key and id 2 fills value, matching KeyValueParcelable.writeToParcel.
            if (c == 1) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str2 = SafeParcelReader.createString(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new KeyValueParcelable(str, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final KeyValueParcelable[] newArray(int i) {
        return new KeyValueParcelable[i];
    }
}

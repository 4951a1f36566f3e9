package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import v4.b_2;

public final class KeyValueCreator implements Parcelable.Creator<KeyValueParcelable> {
    @Override // android.os.Parcelable.Creator
    public final KeyValueParcelable createFromParcel(Parcel parcel) {
        int end = b_2.o(parcel);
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
                str = b_2.d(parcel, readInt);
            } else if (c != 2) {
                b_2.n(parcel, readInt);
            } else {
                str2 = b_2.d(parcel, readInt);
            }
        }
        b_2.h(parcel, end);
        return new KeyValueParcelable(str, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final KeyValueParcelable[] newArray(int i) {
        return new KeyValueParcelable[i];
    }
}

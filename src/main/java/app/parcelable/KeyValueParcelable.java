package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import k5.t_2;
import v4.a_2;

public final class KeyValueParcelable extends a_2 {
    public static final Parcelable.Creator<KeyValueParcelable> CREATOR = new KeyValueCreator();
    public final String key;
    public final String value;

    public KeyValueParcelable(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Key is field id 1 and value field id 2, written between F and N. KeyValueCreator matches
        // these ids, so changing one breaks reading.
        int headerPosition = t_2.F(parcel, 20293);
        t_2.z(parcel, 1, this.key);
        t_2.z(parcel, 2, this.value);
        t_2.N(parcel, headerPosition);
    }
}

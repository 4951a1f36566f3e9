package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import k5.t_2;
import v4.a_2;

public final class LabelCountParcelable extends a_2 {
    public static final Parcelable.Creator<LabelCountParcelable> CREATOR = new LabelCountCreator();
    public final int count;
    public final String label;

    public LabelCountParcelable(String str, int i) {
        this.label = str;
        this.count = i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Label is field id 1 and count field id 2. A reader matches on these ids, so they must
        // not change.
        int headerPosition = t_2.F(parcel, 20293);
        t_2.z(parcel, 1, this.label);
        t_2.w(parcel, 2, this.count);
        t_2.N(parcel, headerPosition);
    }
}

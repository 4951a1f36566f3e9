/*
 * Immutable label and count pair written in SafeParcel format. The label is field 1 and the count
 * is field 2, inside an object header whose length is filled in at the end. LabelCountCreator must
 * read the same ids.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class LabelCountParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabelCountParcelable> CREATOR = new LabelCountCreator();
    public final int count;
    public final String label;

    public LabelCountParcelable(String str, int i) {
        this.label = str;
        this.count = i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is what finishObjectHeader needs to write in the object's total
        // size after both fields are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.label, false);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}

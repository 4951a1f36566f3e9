/*
 * Turns a Parcel in the SafeParcelable format back into a LabelCountParcelable, reading fields by
 * id until the object's end position.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LabelCountCreator implements Parcelable.Creator<LabelCountParcelable> {
    @Override
    public LabelCountParcelable createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end position of this object, so the loop stops there
        // even if the parcel holds more data after it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        int count = 0;
        // Label is field id 1 and count field id 2, as LabelCountParcelable writes them; others are skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                label = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                count = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A parcel with no field 1 gives a null label, and one with no field 2 gives a count of 0.
        return new LabelCountParcelable(label, count);
    }

    @Override
    public LabelCountParcelable[] newArray(int size) {
        return new LabelCountParcelable[size];
    }
}

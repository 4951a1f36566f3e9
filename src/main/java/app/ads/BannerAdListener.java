/*
 * Reads a BinderParcelable back from a Parcel written in the SafeParcelable field format. Fields
 * are read by id, in any order, until the object's end position.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds BinderParcelable from fields 1 (enabled) and 2 (binder); others are skipped.
 */
public final class BannerAdListener implements Parcelable.Creator<BinderParcelable> {
    @Override
    public BinderParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder binder = null;
        // Example: fields arriving as 2, 7, 1 set the binder, skip 7, then read enabled. A field
        // that never arrives keeps false or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // This throws SafeParcelReader's parse exception if reading stopped anywhere other than
        // end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BinderParcelable(enabled, binder);
    }

    @Override
    public BinderParcelable[] newArray(int size) {
        return new BinderParcelable[size];
    }
}

package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import v4.SafeParcelReader;

/**
 * Rebuilds AppEventParcelable field by field. Absent fields default to false or null.
 */
public final class AppEventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        boolean enabled = false;
        IBinder binder = null;
        IBinder listenerBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits as the field id: a header of 0x00040002 gives id 2.
            char fieldId = (char) header;
            if (fieldId == 1) {
                enabled = SafeParcelReader.i(parcel, header);
            } else if (fieldId == 2) {
                binder = SafeParcelReader.j(parcel, header);
            } else if (fieldId != 3) {
                // Unknown ids are skipped, not rejected, so parcels with extra fields still load.
                SafeParcelReader.n(parcel, header);
            } else {
                listenerBinder = SafeParcelReader.j(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new AppEventParcelable(enabled, binder, listenerBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppEventParcelable[i];
    }
}

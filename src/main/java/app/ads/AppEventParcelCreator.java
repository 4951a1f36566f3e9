/*
 * Rebuilds an AppEventParcelable from a safe-parcel stream. The object header gives the end
 * position, and each field header inside it is dispatched on its id: 1 is the flag, 2 the listener
 * binder and 3 the second binder. Unknown ids are skipped, and absent fields keep their defaults
 * of false and null.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppEventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder binder = null;
        IBinder listenerBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits, which hold the field id. The full header is still
            // passed on so that the reader can get the field's size.
            char fieldId = (char) header;
            if (fieldId == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                listenerBinder = SafeParcelReader.readIBinder(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppEventParcelable(enabled, binder, listenerBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppEventParcelable[i];
    }
}

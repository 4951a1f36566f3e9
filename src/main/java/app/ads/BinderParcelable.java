/*
 * Wraps a boolean flag and a binder as a safe parcel, written as fields 1 and 2 between one
 * begin/finish header pair. Parcels are rebuilt through CREATOR, which is assigned in the static
 * initializer.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BinderParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BinderParcelable> CREATOR;
    public final boolean enabled;
    public final IBinder binder;

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Every field is written between the beginObjectHeader and finishObjectHeader calls, which share headerStart.
        final int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        // Because writeNull is false, a null binder is left out of the parcel instead of being
        // written as a null entry.
        SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    static {
        CREATOR = new BannerAdListener();
    }

    public BinderParcelable(final boolean enabled, final IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }
}

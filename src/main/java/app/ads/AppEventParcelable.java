/*
 * Carries a flag, an app event listener and a second raw binder across a binder call in
 * safe-parcel form. The constructor turns the incoming binder into an AppEventListener, using the
 * local object for a same-process binder and a proxy otherwise. writeToParcel reverses this
 * through asBinder. Field ids 1 to 3 must match those read by AppEventParcelCreator.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import client.AppEventListener;
import client.AppEventListenerDescriptor;
import client.AppEventListenerProxy;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@Deprecated
public final class AppEventParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AppEventParcelable> CREATOR = new AppEventParcelCreator();

    public final boolean enabled;
    public final AppEventListener appEventListener;
    public final IBinder listenerBinder;

    public AppEventParcelable(boolean enabled, IBinder binder, IBinder listenerBinder) {
        AppEventListener listener;
        this.enabled = enabled;
        if (binder != null) {
            // Reads the static field so that its class is initialized.
            int i = AppEventListenerDescriptor.DESCRIPTOR;
            // queryLocalInterface returns the object itself only when the binder was created in
            // this process under this descriptor. For a remote binder it returns null, which falls
            // through to the proxy branch.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (localInterface instanceof AppEventListener) {
                listener = (AppEventListener) localInterface;
            } else {
                listener = new AppEventListenerProxy(binder);
            }
        } else {
            listener = null;
        }
        this.appEventListener = listener;
        this.listenerBinder = listenerBinder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        IBinder listenerAsBinder;
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        AppEventListener listener = this.appEventListener;
        // With writeNull false, a null binder leaves field 2 out of the parcel, so the creator
        // keeps its default of null.
        if (listener == null) {
            listenerAsBinder = null;
        } else {
            listenerAsBinder = listener.asBinder();
        }
        SafeParcelWriter.writeIBinder(parcel, 2, listenerAsBinder, false);
        SafeParcelWriter.writeIBinder(parcel, 3, this.listenerBinder, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}

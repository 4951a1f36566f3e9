// Stand-in for Play-services' TelemetryData: the telemetry config version, written to a parcel.
package u4;

import android.os.Parcel;
import android.os.Parcelable;

public final class q_2 implements Parcelable {
    public final int a;

    public q_2(int a) {
        this.a = a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the int and no list of method invocations, unlike the real parcel.
        dest.writeInt(a);
    }
}

// Stand-in for the ad SDK's ad request parcel built from an AdRequest's data.
package a4;

import android.content.Context;

public final class q3_2 {
    public static q3_2 a(Context context, g2_2 requestData) {
        return new q3_2();
    }
}

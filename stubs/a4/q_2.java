// Stand-in for the ad SDK's client singletons: d.c reads the SDK's flags.
package a4;

import com.google.android.gms.internal.ads.ni;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final ni c = new ni();
}

// Stand-in for the ad SDK's consumer interface: hands values to a target.
package com.google.android.gms.internal.ads;

public interface kg0 {
    void e(Object target);
}

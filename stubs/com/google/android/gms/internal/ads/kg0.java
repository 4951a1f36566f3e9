package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK's consumer interface: hands values to a target.
public interface kg0 {
    void e(Object target);
}

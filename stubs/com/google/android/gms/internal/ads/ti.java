// Stand-in for the ad SDK's FIPS check: FIPS-only mode is never on here, so algorithms outside FIPS (1) are allowed.
package com.google.android.gms.internal.ads;

public final class ti {
    public static boolean j(int compatibility) {
        return compatibility == 1;
    }
}

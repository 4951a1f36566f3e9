// Stand-in for the ad SDK's receiver of a value and two strings.
package com.google.android.gms.internal.ads;

public interface yd0 {
    void c(dx value, String first, String last);
}

// Stand-in for the ad SDK's PRF interface: a tag of the given size over data.
package com.google.android.gms.internal.ads;

public interface pv1 {
    byte[] a(int tagSize, byte[] data);
}

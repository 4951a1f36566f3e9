package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK's PRF interface: a tag of the given size over data.
public interface pv1 {
    byte[] a(int tagSize, byte[] data);
}

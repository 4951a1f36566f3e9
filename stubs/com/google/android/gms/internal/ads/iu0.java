package com.google.android.gms.internal.ads;

// Stand-in for an ad SDK marker interface (no members are called).
public interface iu0 {
}

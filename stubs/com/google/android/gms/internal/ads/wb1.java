package com.google.android.gms.internal.ads;

// Stand-in for an ad SDK type that AesCmac only holds (no members are called).
public class wb1 {
}

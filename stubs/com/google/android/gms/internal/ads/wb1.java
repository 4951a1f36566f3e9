// Stand-in for an ad SDK type that AesCmac only holds (no members are called).
package com.google.android.gms.internal.ads;

public class wb1 {
}

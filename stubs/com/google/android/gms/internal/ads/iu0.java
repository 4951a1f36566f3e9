// Stand-in for an ad SDK marker interface (no members are called).
package com.google.android.gms.internal.ads;

public interface iu0 {
}

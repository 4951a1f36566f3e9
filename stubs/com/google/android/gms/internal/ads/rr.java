// Stand-in for the ad SDK's mediation adapter factory (no adapters here).
package com.google.android.gms.internal.ads;

public final class rr {
}

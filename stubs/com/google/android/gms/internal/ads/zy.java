// Stand-in for the billing library's acknowledge-purchase params: u is the purchase token.
package com.google.android.gms.internal.ads;

public final class zy {
    public String u;
}

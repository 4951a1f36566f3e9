// Stand-in for one of the ad SDK's flags; b is the background-loading switch (on).
package com.google.android.gms.internal.ads;

public final class xj {
    public static final xj b = new xj(true);
    private final Object value;

    public xj(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}

// Stand-in for the ad SDK's callback base: full-screen content events (I = shown, D = dismissed) and, for load callbacks, the loaded ad.
package androidx.activity.result;

public abstract class c_2 {
    public c_2() {
    }

    public c_2(int kind) {
    }

    public void I() {
    }

    public void D() {
    }

    public void onAdLoaded(Object ad) {
    }
}

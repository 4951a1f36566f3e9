// Stand-in for the ad SDK's ad size parcel; v() is the one app-open ads use.
package a4;

public final class r3_2 {
    public static r3_2 v() {
        return new r3_2();
    }
}

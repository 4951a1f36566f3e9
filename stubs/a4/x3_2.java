// Stand-in for the ad SDK's app-open ad options (the request type).
package a4;

public final class x3_2 {
    public x3_2(int type) {
    }
}

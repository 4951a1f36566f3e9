// Stand-in for the ad SDK's client singletons: f.b is the client API.
package a4;

public final class o_2 {
    public static final o_2 f = new o_2();
    public final m b = new m();
}

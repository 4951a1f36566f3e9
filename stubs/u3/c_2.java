// Stand-in for the ad SDK's banner AdListener: d() is called when the banner has loaded.
package u3;

public abstract class c_2 {
    public void d() {
    }
}

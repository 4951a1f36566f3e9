// Stand-in for the ad SDK's AdSize: a banner's size in dp.
package ads;

public class AdSizes {
    public static final AdSizes BANNER = new AdSizes(320, 50);
    public final int width, height;

    public AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

// Stand-in for the ad SDK's AdRequest and its builder (an empty request: no targeting).
package ads;

public class AdRequest {
    public final a4.g2_2 a = new a4.g2_2();

    public AdRequest(AdRequestBuilder builder) {
    }

    public static class AdRequestBuilder {
    }
}

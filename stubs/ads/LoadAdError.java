// Stand-in for the ad SDK's LoadAdError (loads never fail here, so none is made).
package ads;

public class LoadAdError {
}

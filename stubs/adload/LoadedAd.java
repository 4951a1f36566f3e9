// Stand-in for the ad SDK's loaded full-screen ad (the interstitial AdManager keeps; nothing shows it).
package adload;

public class LoadedAd {
}

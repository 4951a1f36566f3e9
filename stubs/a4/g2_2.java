// Stand-in for the ad SDK's request data inside an AdRequest (an empty request here).
package a4;

public final class g2_2 {
}

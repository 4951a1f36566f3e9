// Stand-in for the ad SDK's media content of a native ad (no members are called).
package ads;

public interface MediaContent {
}

package ads;

// Stand-in for the ad SDK's media content of a native ad (no members are called).
public interface MediaContent {
}

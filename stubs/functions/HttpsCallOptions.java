// Stand-in for Firebase Functions' call options: the call timeout (70 s, as Firebase's default).
package functions;

/**
 * Ignores the ad unit id and the request, and never reports a failed load.
 */
public class HttpsCallOptions {
    public long timeoutMillis = 70_000;
}

/*
 * Gives reporters a static verifyState call to make first; it returns immediately.
 */
package analytics;

/** Hosts the analytics state that reporters verify before use. */
public final class AnalyticsHost {
    public static void verifyState() {
    }
}

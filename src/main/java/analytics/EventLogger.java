/*
 * Records one event per call from an origin, a name, Bundle parameters, two flags and a timestamp.
 */
package analytics;

import android.os.Bundle;

/** Logs an event under an origin, with its parameters and timestamp. */
public interface EventLogger {
    void logEvent(String origin, String name, Bundle bundle, boolean first, boolean second, long timestamp);
}

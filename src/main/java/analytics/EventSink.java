/*
 * Callers hand over each event as a name plus a Bundle of parameters.
 */
package analytics;

import android.os.Bundle;

/** Receives a named event with its parameters. */
public interface EventSink {
    void report(String name, Bundle bundle);
}

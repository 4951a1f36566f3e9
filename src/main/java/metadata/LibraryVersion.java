/*
 * Holds Extractor, which derives a version string from a Context.
 */
package metadata;

import android.content.Context;

/** A library version read from the app's context. */
public final class LibraryVersion {
    public interface Extractor {
        String extract(Context context);
    }
}

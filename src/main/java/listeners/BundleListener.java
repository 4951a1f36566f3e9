/*
 * Receives a Bundle through onBundle, once for each delivery.
 */
package listeners;

import android.os.Bundle;

/** Is told of a bundle. */
public interface BundleListener {
    void onBundle(Bundle bundle);
}

/*
 * A one-method callback that receives a Bundle.
 */
package consumers;

import android.os.Bundle;

/** Takes a bundle. */
public interface BundleConsumer {
    void accept(Bundle bundle);
}

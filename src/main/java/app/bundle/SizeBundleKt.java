/*
 * Static helpers that put a Size or a SizeF into a Bundle under the given key by forwarding to the
 * matching Bundle put method.
 */
package app.bundle;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class SizeBundleKt {
    public static final void putSize(Bundle bundle, String str, Size size) {
        bundle.putSize(str, size);
    }

    public static final void putSizeF(Bundle bundle, String str, SizeF sizeF) {
        bundle.putSizeF(str, sizeF);
    }
}

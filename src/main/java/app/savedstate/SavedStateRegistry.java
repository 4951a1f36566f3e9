/*
 * Holds the state restored for a component and the providers that will contribute state when it is
 * saved. Restored sub-bundles are handed out once per key through consumeRestoredStateForKey,
 * which is valid only after the registry is marked restored. Providers are registered under unique
 * string keys.
 */
package app.savedstate;

import android.os.BaseBundle;
import android.os.Bundle;

public final class SavedStateRegistry {
    public boolean isAllowingSavingState;
    /**
     * Must be true before consumeRestoredStateForKey may be called.
     */
    public boolean isRestored;
    /**
     * Null when nothing was restored or once every key has been consumed.
     */
    public Bundle restoredState;
    /**
     * SafeIterableMap allows entries to be added or removed while the map is being iterated.
     */
    public final androidx.arch.core.internal.SafeIterableMap<String, SavedStateProvider> providers = new androidx.arch.core.internal.SafeIterableMap<>();

    public interface OnRecreateListener {
        void onRecreate(SavedStateOwner savedStateOwner);
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }

    /**
     * Each key can be consumed only once. The sub-bundle is removed after it is read, so a second
     * call for the same key returns null. For example, with restored keys "a" and "b", consuming
     * "a" returns its bundle and leaves "b". Consuming "b" then empties the bundle, and the whole
     * restored state is dropped to null.
     */
    public final Bundle consumeRestoredStateForKey(String str) {
        if (!this.isRestored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component".toString());
        }
        Bundle bundle = this.restoredState;
        if (bundle != null) {
            Bundle bundle2 = bundle.getBundle(str);
            Bundle bundle3 = this.restoredState;
            if (bundle3 != null) {
                bundle3.remove(str);
            }
            BaseBundle baseBundle = this.restoredState;
            // Clears the field when the bundle is now empty, so later calls take the cheap null
            // path.
            if (!(baseBundle != null && !baseBundle.isEmpty())) {
                this.restoredState = null;
            }
            return bundle2;
        }
        return null;
    }

    /**
     * putIfAbsent returns the existing provider for a taken key, so a duplicate registration
     * throws and the first provider stays in place.
     */
    public final void registerSavedStateProvider(String str, SavedStateProvider savedStateProvider) {
        if (this.providers.putIfAbsent(str, savedStateProvider) != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered".toString());
        }
    }
}

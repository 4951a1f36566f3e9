/*
 * Lifecycle observer tied to one SavedStateRegistry. On start and stop events it only dereferences
 * the registry, so a null registry fails there with NullPointerException. Every other lifecycle
 * event is ignored.
 */
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds the registry it was built with and changes no state in it.
 */
public final class SavedStateObserver implements LifecycleEventObserver {
    public final SavedStateRegistry registry;

    public SavedStateObserver(SavedStateRegistry savedStateRegistry) {
        this.registry = savedStateRegistry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        SavedStateRegistry savedStateRegistry = this.registry;
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) {
            savedStateRegistry.getClass();
        }
    }
}

/*
 * Checks SavedStateRegistry's rules: restored state can be read only once isRestored is set, each
 * key comes back once, the whole bundle is dropped when used up, and a key takes one provider. It
 * also checks that SavedStateObserver needs its registry only for start and stop events.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedStateTest {
    @Test
    fun restoredStateIsConsumedOnceAndOnlyAfterRestore() {
        val registry = SavedStateRegistry()
        assertThrows(IllegalStateException::class.java) { registry.consumeRestoredStateForKey("a") }
        val a = Bundle()
        registry.restoredState = Bundle().apply { putBundle("a", a); putBundle("b", Bundle()) }
        registry.isRestored = true
        assertSame(a, registry.consumeRestoredStateForKey("a"))
        // The first read removed "a", so a second read gives null.
        assertNull(registry.consumeRestoredStateForKey("a"))
        assertNotNull(registry.consumeRestoredStateForKey("b"))
        // Consuming "b" leaves no keys, and restoredState itself must then be null.
        assertNull(registry.restoredState)
    }

    @Test
    fun aSecondProviderForAKeyIsRejected() {
        val registry = SavedStateRegistry()
        registry.registerSavedStateProvider("k") { Bundle() }
        registry.registerSavedStateProvider("other") { Bundle() }
        assertThrows(IllegalArgumentException::class.java) { registry.registerSavedStateProvider("k") { Bundle() } }
    }

    @Test
    fun observerNeedsItsRegistryOnlyOnStartAndStop() {
        // The owner fails if asked for its lifecycle, so the observer must handle every event here
        // without it.
        val owner = LifecycleOwner { error("unused") }
        SavedStateObserver(SavedStateRegistry()).onStateChanged(owner, Lifecycle.Event.ON_START)
        SavedStateObserver(null).onStateChanged(owner, Lifecycle.Event.ON_CREATE)
        assertThrows(NullPointerException::class.java) { SavedStateObserver(null).onStateChanged(owner, Lifecycle.Event.ON_STOP) }
    }
}

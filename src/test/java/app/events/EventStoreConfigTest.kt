/*
 * Checks EventStoreConfig's value semantics against any StoreConfig with matching getters.
 */
package app.events

import org.junit.Assert.*
import org.junit.Test

class EventStoreConfigTest {
    @Test
    fun equalsAnyStoreConfigWithTheSameValues() {
        // 0x100000002 exceeds int range, so the toString value 4294967298 shows it is kept as a
        // long rather than cut to 2.
        val config = EventStoreConfig(0x100000002L, 2, 3, 4L, 5)
        val other = object : StoreConfig() {
            override fun getMaxStorageSizeInBytes() = 0x100000002L
            override fun getLoadBatchSize() = 2
            override fun getCriticalSectionEnterTimeoutMs() = 3
            override fun getEventCleanUpAge() = 4L
            override fun getMaxBlobByteSizePerRow() = 5
        }
        assertEquals(config, other)
        assertEquals(config.hashCode(), EventStoreConfig(0x100000002L, 2, 3, 4L, 5).hashCode())
        // Swapping loadBatchSize and criticalSectionEnterTimeoutMs changes the hash, so field
        // order counts.
        assertNotEquals(config.hashCode(), EventStoreConfig(0x100000002L, 3, 2, 4L, 5).hashCode())
        assertNotEquals(config, EventStoreConfig(0x100000002L, 2, 3, 4L, 6))
        // A String holding the class name is not equal.
        assertNotEquals(config, "EventStoreConfig")
        assertEquals("EventStoreConfig{maxStorageSizeInBytes=4294967298, loadBatchSize=2, criticalSectionEnterTimeoutMs=3, " +
            "eventCleanUpAge=4, maxBlobByteSizePerRow=5}", config.toString())
    }
}

/*
 * Holds five immutable storage limits and timeouts, exposes them through the StoreConfig getters,
 * and gives value-based equality, hashing and a text form.
 */
package app.events;

public final class EventStoreConfig extends StoreConfig{
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    @Override
    public String toString() {
        // Lists the fields in constructor order.
        return "EventStoreConfig{" +
                "maxStorageSizeInBytes=" + maxStorageSizeInBytes +
                ", loadBatchSize=" + loadBatchSize +
                ", criticalSectionEnterTimeoutMs=" + criticalSectionEnterTimeoutMs +
                ", eventCleanUpAge=" + eventCleanUpAge +
                ", maxBlobByteSizePerRow=" + maxBlobByteSizePerRow +
                "}";
    }

    /**
     * No value is checked, so zero or negative limits are stored as given.
     */
    public EventStoreConfig(
            long maxStorageSizeInBytes,
            int loadBatchSize,
            int criticalSectionEnterTimeoutMs,
            long eventCleanUpAge,
            int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }
    @Override
    public int getCriticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }
    @Override
    public long getEventCleanUpAge() {
        return eventCleanUpAge;
    }
    @Override
    public int getLoadBatchSize() {
        return loadBatchSize;
    }
    @Override
    public int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }
    @Override
    public long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StoreConfig) {
            StoreConfig that = (StoreConfig) o;
            return (this.maxStorageSizeInBytes == that.getMaxStorageSizeInBytes()
                    && this.loadBatchSize == that.getLoadBatchSize()
                    && this.criticalSectionEnterTimeoutMs == that.getCriticalSectionEnterTimeoutMs()
                    && this.eventCleanUpAge == that.getEventCleanUpAge()
                    && this.maxBlobByteSizePerRow == that.getMaxBlobByteSizePerRow());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XORing the field, so equal
        // field values always give equal hashes.
        int h = 1;
        h *= 1000003;
        // A long is folded into an int by XORing its high and low 32 bits; for 2^32 + 5 that gives
        // 1 XOR 5 = 4.
        h ^= (int) ((this.maxStorageSizeInBytes >>> 32) ^ this.maxStorageSizeInBytes);
        h *= 1000003;
        h ^= this.loadBatchSize;
        h *= 1000003;
        h ^= this.criticalSectionEnterTimeoutMs;
        h *= 1000003;
        h ^= (int) ((this.eventCleanUpAge >>> 32) ^ this.eventCleanUpAge);
        h *= 1000003;
        h ^= this.maxBlobByteSizePerRow;
        return h;
    }
}

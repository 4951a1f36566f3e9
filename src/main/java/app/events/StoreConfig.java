/*
 * Subclasses supply a lock timeout, a cleanup age, batch and blob sizes, and a total storage cap.
 */
package app.events;

/** Limits of the event store. */
public abstract class StoreConfig {
    public abstract int getCriticalSectionEnterTimeoutMs();

    public abstract long getEventCleanUpAge();

    public abstract int getLoadBatchSize();

    public abstract int getMaxBlobByteSizePerRow();

    public abstract long getMaxStorageSizeInBytes();
}

/*
 * Declares a closeable store of events grouped by transport destination: persisting events,
 * checking for and loading batches, deleting them or marking them failed, cleaning up, and keeping
 * a next call time per destination.
 */
package app.events;

import java.io.Closeable;

import transport.Destination;
import transport.Event;

public interface EventStore extends Closeable {

    Iterable<Destination> getTransportContexts();

    boolean hasPendingEvents(Destination transportContext);

    Iterable<PersistedEvent> loadBatch(Destination transportContext);

    int cleanUp();

    PersistResult persist(Destination transportContext, Event event);

    void deleteEvents(Iterable<PersistedEvent> events);
    void markEventsFailed(Iterable<PersistedEvent> events);
    long getNextCallTime(Destination transportContext);
    void setNextCallTime(long l, Destination transportContext);
}

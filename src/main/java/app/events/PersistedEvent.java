/*
 * Describes a stored event by its event, its id and its transport destination.
 */
package app.events;

import transport.Destination;
import transport.Event;

public abstract class PersistedEvent {
    public abstract Event getEvent();
    public abstract long getId();
    public abstract Destination getTransportContext();
}

package app.events;

/** What persisting an event gave. */
public interface PersistResult {
}

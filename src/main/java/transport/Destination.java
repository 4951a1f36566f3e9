package transport;

/** Where events are sent. */
public interface Destination {
}

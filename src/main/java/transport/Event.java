package transport;

/** An event to send. */
public interface Event {
}

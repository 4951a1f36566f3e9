/*
 * Marks requests a pipeline sends, with Mode as a nested marker.
 */
package encoding;

/** A request sent by a pipeline, with its mode. */
public interface Request {
    interface Mode {
    }
}

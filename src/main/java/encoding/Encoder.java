package encoding;

/** Encodes the events of a pipeline. */
public interface Encoder {
}

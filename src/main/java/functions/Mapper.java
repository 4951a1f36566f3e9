/*
 * Turns one object into another through apply, typed only as Object.
 */
package functions;

/** Maps one object to another. */
public interface Mapper {
    Object apply(Object input);
}

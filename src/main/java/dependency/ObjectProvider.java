/*
 * Hands back one object per get call, chosen by the implementation.
 */
package dependency;

/** Supplies one object on request. */
public interface ObjectProvider {
    Object get();
}

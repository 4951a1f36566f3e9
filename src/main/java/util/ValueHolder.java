/*
 * kind is fixed at construction; name, value and next stay null until they are set.
 */
package util;

/** One entry of a name/value chain: a name, a value and the next entry. */
public final class ValueHolder {
    public final int kind;
    public Object name;
    public Object value;
    public Object next;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}

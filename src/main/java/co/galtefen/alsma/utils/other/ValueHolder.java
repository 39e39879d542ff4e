/*
 * Wraps one public, reassignable value that a lambda can update.
 */
package co.galtefen.alsma.utils.other;

/**
 * A mutable box, for a value a lambda has to change.
 */
public class ValueHolder<T> {

    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}

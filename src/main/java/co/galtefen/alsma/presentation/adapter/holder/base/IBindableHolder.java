/*
 * Contract for a holder that shows one item of type T on bind.
 */
package co.galtefen.alsma.presentation.adapter.holder.base;

public interface IBindableHolder<T> {
    void bind(T item);
}

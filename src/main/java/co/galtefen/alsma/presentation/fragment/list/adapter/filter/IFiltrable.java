/*
 * Contract for objects that accept a Filter through install.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.filter;

public interface IFiltrable {
    void install(Filter filter);
}

/*
 * Marker type with no members, handed to IFiltrable.install to apply filtering.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.filter;

public interface Filter {
}

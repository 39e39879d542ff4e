/*
 * Contract for a presenter delegate that owns a screen's filters: look one up, add or remove
 * filters, toggle the filter panel, and add picked values to a filter given either directly or by
 * its id.
 */
package co.galtefen.alsma.presentation.controllers.delegate.filter;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.filter.IFilterItem;
import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Predicate;

import java.util.List;

public interface IFilterDelegate extends IDelegate {

    Optional<IFilterItem> getFilter(Predicate<IFilterItem> filterPredicate);
    void addFilter(IFilterItem filterItem);
    void removeFilter(IFilterItem filterItem);
    void removeFiltersOfType(Class<? extends IFilterItem> clazz);
    void onFilterClick();
    void addFilterItem(IFilterItem filterItem, IItemIdentificable item);
    void addFilterItems(IFilterItem filterItem, List<IItemIdentificable> items);
    void addFilterItem(String filterId, IItemIdentificable item);

}

/*
 * Runs one list load with item id filters appended to the data provider's current filters. It
 * calls loadForItemIdFilter on the EndlessListLoadDelegate, whose getSource calls getData(50, 0)
 * while the added filters are set. The provider's previous filter list is then put back. If no
 * such delegate is present, the provider keeps the extended list.
 */
package co.galtefen.alsma.presentation.controllers.delegate.load;

import co.galtefen.alsma.data.model.filter.ItemIdFilter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.provider.IExploreDataProvider;

import java.util.ArrayList;
import java.util.List;

public class ItemIdFilterDataLoadDelegate extends BaseDelegate {

  /**
   * Loads the list with the given item id filters added, then restores the previous filters.
   */
  public void load(List<ItemIdFilter> itemIdFilterList) {
    IExploreDataProvider exploreDataProvider = getPresenter().getExploreDataProvider();
    List oldFilterItems = exploreDataProvider.getFilterItems();
    // Copies the old list so that adding the id filters leaves the list being restored unchanged.
    List newFilterItems = (oldFilterItems == null) ? new ArrayList<>() : new ArrayList<>(oldFilterItems);
    newFilterItems.addAll(itemIdFilterList);
    exploreDataProvider.setFilterItems(newFilterItems);

    getSingleDelegate(EndlessListLoadDelegate.class).executeIfPresent(listLoadDelegate -> {
      listLoadDelegate.loadForItemIdFilter();
      listLoadDelegate.getExploreDataProvider().setFilterItems(oldFilterItems);
    });
  }
}

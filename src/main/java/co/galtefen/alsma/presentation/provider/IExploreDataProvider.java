/*
 * Configures and reads the request state for a paged explore source. Setters change what later
 * data loads send. The transformer is applied to every response stream.
 */
package co.galtefen.alsma.presentation.provider;

import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.filter.IFilterItem;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataEndlessAdapterDataProvider;

import com.google.gson.JsonElement;

import java.util.List;

import rx.Observable;

public interface IExploreDataProvider<D>
extends IDataEndlessAdapterDataProvider<D>
{
    void setContext(JsonElement context);
    void setSearchData(String searchItem);
    void setFilterItems(List<? extends IFilterItem> items);
    void setItemId(String itemId);
    void setSelectorId(String selectorId);
    void setViewId(String viewId);
    void setLastItem(String lastItem);
    void setDisplayType(DisplayType displayType);
    void setLanguageId(Long languageId);
    /**
     * The transformer keeps the response type the same, so it can filter, map or add side effects,
     * but cannot change the element type.
     */
    void setRequestTransformation(Observable.Transformer<IExploreResponse<? extends D>, IExploreResponse<? extends D>> transformer);

    List<? extends IFilterItem> getFilterItems();

    String getSearchData();

    DisplayType getDisplayType();

    boolean isInSearch();

    JsonElement getContext();
}

/*
 * Serves data that is already loaded, through the explore provider interface. Every getData call
 * emits the same data object, whatever page or count is asked for.
 */
package co.galtefen.alsma.presentation.provider;

import co.galtefen.alsma.data.model.DefaultOfflineExploreData;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.filter.IFilterItem;
import co.galtefen.alsma.data.response.base.IExploreResponse;

import com.google.gson.JsonElement;

import java.util.List;

import rx.Observable;

public class OfflineExploreDataProvider<D>
implements IExploreDataProvider<D>
{
    /**
     * Set once in the constructor and never replaced.
     */
    private DefaultOfflineExploreData<D> mData;
    private DisplayType mDisplayType;

    public OfflineExploreDataProvider(DefaultOfflineExploreData<D> data)
    {
        mData = data;
    }

    /**
     * Request setters have nothing to configure, so their values are dropped, and a later getData
     * is not affected.
     */
    @Override
    public void setContext(JsonElement context) {

    }

    @Override
    public void setSearchData(String searchItem) {

    }

    @Override
    public void setFilterItems(List<? extends IFilterItem> items) {

    }

    @Override
    public void setItemId(String itemId) {

    }

    @Override
    public void setSelectorId(String selectorId) {

    }

    @Override
    public void setViewId(String viewId) {

    }

    @Override
    public void setLastItem(String lastItem) {

    }

    /**
     * Display type is the only setting kept, so getDisplayType returns whatever was set last, or
     * null.
     */
    @Override
    public void setDisplayType(DisplayType displayType) {
        mDisplayType = displayType;
    }

    @Override
    public DisplayType getDisplayType() {
        return mDisplayType;
    }

    @Override
    public void setLanguageId(Long languageId) {

    }

    @Override
    public void setRequestTransformation(Observable.Transformer<IExploreResponse<? extends D>, IExploreResponse<? extends D>> transformer) {
        
    }

    /**
     * Filters, search data and context are always reported as absent, and isInSearch is always
     * false.
     */
    @Override
    public List<? extends IFilterItem> getFilterItems() {
        return null;
    }

    @Override
    public String getSearchData() {
        return null;
    }

    @Override
    public boolean isInSearch() {
        return false;
    }

    @Override
    public JsonElement getContext() {
        return null;
    }

    /**
     * A caller that asks for page 2 after page 1 gets the same object again.
     */
    @Override
    public Observable<? extends IExploreResponse<? extends D>> getData(final Integer countItems, int page)
    {
        return Observable.just(mData);
    }
}

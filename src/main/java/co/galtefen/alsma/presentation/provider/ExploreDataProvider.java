/*
 * Loads paged list data for a view type through the SDK's explore call. Callers set the selector,
 * item, view, search, filters, context, language, display type and last tree item ahead of time,
 * and each getData call reads whatever values are current. The constructors read the view type's
 * styles once to pick up a cache lifetime, and that lifetime goes with every request. A
 * transformer set with setRequestTransformation is composed onto each result stream.
 */
package co.galtefen.alsma.presentation.provider;

import android.text.TextUtils;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.filter.IFilterItem;
import co.galtefen.alsma.data.model.form.style.CacheStyle;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.IExploreResponse;

import com.google.gson.JsonElement;

import java.util.List;

import rx.Observable;

public class ExploreDataProvider<D>
implements IExploreDataProvider<D>
{
    /**
     * Final and required by checkCache, so both constructors must assign it before calling
     * checkCache.
     */
    protected final IViewType<? extends BaseExploreResponse<? extends D>> mViewType;
    protected String mSelectorId;
    protected String mViewId;
    protected String mItemId;
    protected AlsmSDK mAlsmSDK;
    protected String mSearchData;
    /**
     * Stays 0 unless a CacheStyle is found in the view type's styles.
     */
    protected long lifeSpan;
    protected boolean shouldCache = false;
    protected boolean isCacheForceDisabled = false;
    protected List<? extends IFilterItem> mFilterItems;
    protected DisplayType mDisplayType;
    protected Observable.Transformer<IExploreResponse<? extends D>, IExploreResponse<? extends D>> mTransformer;
    protected JsonElement mContext;
    protected Long mLanguageId;
    protected String mLastItem;
    protected String mParentSelectorName;

    public ExploreDataProvider(IViewType<? extends BaseExploreResponse<? extends D>> viewType,
                               AlsmSDK sdk)
    {
        mViewType = viewType;
        mAlsmSDK = sdk;
        // Runs in the constructor, so the view type's styles are read once. Later changes to them
        // are not picked up.
        checkCache();
    }

    public ExploreDataProvider(IViewType<? extends BaseExploreResponse<D>> viewType,
                               String itemId,
                               String selectorId,
                               String viewId,
                               AlsmSDK sdk)
    {
        mViewType   = viewType;
        mItemId     = itemId;
        mSelectorId = selectorId;
        mViewId     = viewId;
        mAlsmSDK    = sdk;
        checkCache();
    }

    /**
     * The first CacheStyle wins and the loop stops there. getStyles must not return null, or the
     * for-each throws a NullPointerException.
     */
    private void checkCache() {
        List<? extends IStyle> styles = mViewType.getStyles();
        for (IStyle style : styles) {
            if (style instanceof CacheStyle) {
                shouldCache = true;
                lifeSpan = ((CacheStyle) style).getValue();
                break;
            }
        }
    }

    @Override
    public void setContext(final JsonElement context) {
        mContext = context;
    }

    public void forceDisableCache(boolean cacheForceDisabled) {
        isCacheForceDisabled = cacheForceDisabled;
    }

    @Override
    public void setSearchData(String searchData)
    {
        mSearchData = searchData;
    }

    @Override
    public void setFilterItems(List<? extends IFilterItem> filterItems)
    {
        mFilterItems = filterItems;
    }

    @Override
    public List<? extends IFilterItem> getFilterItems() {
        return mFilterItems;
    }

    @Override
    public void setItemId(String itemId)
    {
        mItemId = itemId;
    }

    @Override
    public void setSelectorId(String selectorId) {
        mSelectorId = selectorId;
    }

    @Override
    public void setViewId(String viewId) {
        mViewId = viewId;
    }

    @Override
    public void setLastItem(String lastItem) {
        mLastItem = lastItem;
    }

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
        mLanguageId = languageId;
    }

    @Override
    public void setRequestTransformation(Observable.Transformer<IExploreResponse<? extends D>, IExploreResponse<? extends D>> transformer) {
        mTransformer = transformer;
    }

    @Override
    public String getSearchData()
    {
        return mSearchData;
    }

    public String getItemId()
    {
        return mItemId;
    }

    @Override
    public JsonElement getContext() {
        return mContext;
    }

    @Override
    public boolean isInSearch()
    {
        // TextUtils.isEmpty treats both null and "" as not searching.
        return ! TextUtils.isEmpty(getSearchData());
    }

    @Override
    public Observable<? extends IExploreResponse<? extends D>> getData(final Integer countItems, int page)
    {
        // Page 0 is sent as null, so the first page goes out with no page number, while page 2
        // goes out as 2. The limit always comes from the view type. Caching is requested unless
        // forceDisableCache(true) was called, and it uses lifeSpan, which may be 0.
        Observable<? extends IExploreResponse<? extends D>> observable = mAlsmSDK.explore(
                mViewType,
                ExploreRequest.newBuilder(mSelectorId)
                .page(page == 0 ? null : page)
                .limit(mViewType.getItemsPerPage())
                .itemId(mItemId)
                .setViewId(mViewId)
                .setContext(mContext)
                .setLastTreeItemId(mLastItem)
                .setDisplayType(mDisplayType)
                .setFilters(mFilterItems)
                .searchItem(mSearchData)
                .setLanguageId(mLanguageId)
                .cacheResponse(!isCacheForceDisabled, lifeSpan)
                .build()).toObservable();

        // With no transformer set, the SDK observable is returned as is.
        return mTransformer != null
            ? observable.compose(mTransformer)
            : observable;
    }
}

/*
 * Explore provider for media lists that can skip the network in add mode. When the screen
 * parameters put the view in ViewState.ADD and no ItemIdFilter has been set, getData returns an
 * empty result built locally. Otherwise, and for the other two constructors, it loads through the
 * parent's explore request.
 */
package co.galtefen.alsma.presentation.provider;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.DefaultExploreData;
import co.galtefen.alsma.data.model.MediaItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.filter.ItemIdFilter;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.ExploreAccessItem;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.model.view.type.MediaListViewType;

import com.annimon.stream.Stream;

import java.util.ArrayList;

import rx.Observable;

public class MediaItemsExploreDataProvider
extends ExploreDataProvider<MediaItem>
{
    /**
     * Hides the parent's protected mViewType. The third constructor does not assign it, so there
     * it stays null.
     */
    private MediaListViewType mViewType;
    /**
     * Only the Parameters constructor sets this, so instances built the other two ways never take
     * the empty add-mode path.
     */
    private boolean isAdd;

    public MediaItemsExploreDataProvider(
            IViewType<? extends BaseExploreResponse<? extends MediaItem>> viewType,
            AlsmSDK sdk)
    {
        super(viewType, sdk);
        // The cast throws ClassCastException if the view type is not a MediaListViewType.
        this.mViewType = (MediaListViewType) viewType;
    }

    public MediaItemsExploreDataProvider(
            IViewType<? extends BaseExploreResponse<MediaItem>> viewType,
            String itemId,
            String selectorId,
            String viewId,
            AlsmSDK sdk)
    {
        super(viewType, itemId, selectorId, viewId, sdk);
        this.mViewType = (MediaListViewType) viewType;
    }

    public MediaItemsExploreDataProvider(
        MediaListViewType viewType,
        AlsmSDK alsmSDK,
        Parameters parameters)
    {
        super(viewType, alsmSDK);
        // getViewState must not return null, or equals throws a NullPointerException.
        isAdd = parameters
            .getViewState()
            .equals(ViewState.ADD);
    }

    @Override
    public Observable<? extends IExploreResponse<? extends MediaItem>> getData(Integer countItems, int page) {
        // getFilterItems() is null until setFilterItems is called; a null list counts as
        // having no item id filter.
        if (isAdd && (getFilterItems() == null
                || !Stream.of(getFilterItems()).anyMatch((element) -> element instanceof ItemIdFilter))) {
            // Answers at once without calling the SDK. The result repeats the requested page
            // number with an empty item list, so an item-less new entry shows nothing until an
            // item id filter is set.
            return Observable.just(new DefaultExploreData<>(
                    0, page, new ArrayList<>(), null, new ExploreAccessItem()
            ));
        } else {
            return super.getData(countItems, page);
        }
    }
}

/*
 * Receives UI events from the search view, list adapters, delete and pick views and the map
 * layout, and forwards each one either to delegates looked up by type through getDelegates or
 * getSingleDelegate, or to the parent router for navigation. Some events go to every matching
 * delegate, some stop at the first delegate that handles them, and some go to only a single
 * delegate. Attaching the view renews the Renewable delegates and detaching clears them, in both
 * cases after the base presenter's own step. The QR search starts one of two scanner activities.
 * An item click on a modal-gallery structured table opens a media gallery instead of navigating.
 */
package co.galtefen.alsma.presentation.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.FileUrProvider;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.IPickable;
import co.galtefen.alsma.data.model.MediaType;
import co.galtefen.alsma.data.model.StructuredTableItem;
import co.galtefen.alsma.data.model.filter.ScanCodeFilter;
import co.galtefen.alsma.data.model.form.data.model.ImageFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.QRButtonStyle;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.activity.MediaActivity;
import co.galtefen.alsma.presentation.activity.NewQRScannerActivity;
import co.galtefen.alsma.presentation.activity.QrScannerActivity;
import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.controllers.delegate.add.IAddActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.content.IContentTypeDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.delete.IDeleteItemDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterChangesListener;
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.filter.IFilterDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.EndlessListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.IEndlessListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.map.IMapHandlerDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.navigation.INavigationDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.pick.IPickChangeDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.IPredefinedSearchFilterClickDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.ISearchActionDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.MapLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.model.view.type.table.StructuredTableViewType;
import co.galtefen.alsma.presentation.provider.ExploreDataProvider;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.utils.Renewable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.functions.Action0;

/**
 * Implementing all these listener interfaces lets one presenter instance be registered with the
 * search view, the adapters and the map layout manager, so their events all end up in the same
 * delegate lookup.
 */
public class ContentPresenter extends BasePresenter implements SearchViewConfiguration.EventsListener,
        IClickableClickListener, IActivityClickListener, IPickableClickListener, IDeleteViewClickListener, MapLayoutManager.IMapReadyListener {

    private String mSearchText;

    private SearchViewConfiguration mSearchViewConfiguration;
    private Subscription mSearchDelaySubscription;

    /**
     * Registers this presenter as the events listener so that search input reaches onSearch,
     * onSearchClick and the other callbacks. A null configuration is stored, but no listener is
     * set.
     */
    public void setSearchViewConfiguration(SearchViewConfiguration searchViewConfiguration) {
        mSearchViewConfiguration = searchViewConfiguration;
        if (mSearchViewConfiguration != null) {
            mSearchViewConfiguration.setEventsListener(this);
        }
    }

    public SearchViewConfiguration getSearchViewConfiguration() {
        return mSearchViewConfiguration;
    }

    public ContentPresenter(IViewType viewType, Parameters parameters) {
        super(viewType, parameters);
    }

    @Override
    public void performBackClick() {
        // With no parent router the back click is dropped. The other router-based methods below
        // follow the same pattern.
        IExplorableRouter router = getParentRouter();
        if (router != null) {
            router.performBackClick();
        }
    }

    @Override
    public void onSearchClick(String text) {
        // anyMatch stops at the first search delegate whose onStartSearchClick returns true, so
        // later delegates never see that click. The boolean result itself is discarded.
        getDelegates(ISearchActionDelegate.class).anyMatch(iSearchActionDelegate -> iSearchActionDelegate.onStartSearchClick(text));
    }

    @Override
    public void onSearchPredefinedItemClick(int itemPosition) {
        // Only a single predefined-filter delegate is asked. If none is registered, the click does
        // nothing.
        getSingleDelegate(IPredefinedSearchFilterClickDelegate.class)
                .ifPresent(iPredefinedSearchFilterClickDelegate ->
                        iPredefinedSearchFilterClickDelegate.onItemClick(itemPosition));
    }

    @Override
    public void onMapReady() {
        // The method reference compiles only because IMapHandlerDelegate can be used as an
        // IMapReadyListener, so the map delegate receives the callback directly.
        getSingleDelegate(IMapHandlerDelegate.class).ifPresent((MapLayoutManager.IMapReadyListener::onMapReady));
    }

    @Override
    public boolean onBackPressed() {
        // reduce consumes every mapped value, so every navigation delegate is asked, even after
        // one has returned true. For example, false, true, false gives true, and no delegates at
        // all gives false.
        return getDelegates(INavigationDelegate.class)
                .map(INavigationDelegate::onBackPressed)
                .reduce((b, b2) -> b | b2)
                .orElse(false);
    }

    @Override
    public void onAddClick() {
        // Unlike the search path, every add delegate is notified.
        getDelegates(IAddActionDelegate.class).forEach(IAddActionDelegate::onAddClick);
    }

    /**
     * Returns false without a fragment, or after starting the newer scanner when a QR button style
     * exists. Returns true only on the fallback path to QrScannerActivity.
     */
    @Override
    public boolean onQrSearchClick() {
        final Fragment fragment = getFragment();
        if (fragment == null) {
            return false;
        }

        IViewType<?> viewType = getViewType();
        if (viewType != null) {
            // When the view type declares several QR button styles, the first one wins.
            final QRButtonStyle style = Stream.of(viewType.getStyles())
                    .filter(iStyle -> iStyle instanceof QRButtonStyle)
                    .map(QRButtonStyle.class::cast)
                    .findFirst()
                    .orElse(null);

            if (style != null) {
                // The cast requires the explore data provider to be an ExploreDataProvider. Any
                // other implementation fails here with a ClassCastException.
                final ExploreDataProvider exploreDataProvider = (ExploreDataProvider) getExploreDataProvider();
                // The request reproduces the current screen's item, context, display type,
                // selector, view, active filters and language, so that the scanner can run the
                // same query.
                ExploreRequest request = ExploreRequest.newBuilder()
                        .itemId(exploreDataProvider.getItemId())
                        .setContext(exploreDataProvider.getContext())
                        .setDisplayType(exploreDataProvider.getDisplayType())
                        .setSelectorId(viewType.getSelectorId())
                        .setViewId(viewType.getViewId())
                        .setFilters(exploreDataProvider.getFilterItems())
                        .setLanguageId(getParameters().getLanguageId())
                        .build();

                NewQRScannerActivity.QrScannerActivityData data = new NewQRScannerActivity.QrScannerActivityData(
                        viewType.getViewId(),
                        style.getViewSN(),
                        viewType.getSelectorId(),
                        getParameters(),
                        request);

                NewQRScannerActivity.Companion.show(fragment, data);
                return false;
            }
        }

        // The fallback scanner is started with an empty Bundle and only the toolbar style.
        Bundle parameters = new Bundle();
        QrScannerActivity.scanQr(fragment, getToolbarStyle(), parameters);
        return true;
    }

    @Override
    public void cancelPreviousSearch() {
        // Removes only ScanCodeFilter entries, so a previous scan result stops restricting the
        // list while the other filters stay in place.
        getSingleDelegate(IFilterDelegate.class).executeIfPresent(iFilterDelegate -> iFilterDelegate.removeFiltersOfType(ScanCodeFilter.class));
    }

    @Override
    public void onContentTypeClick(View view) {
        getSingleDelegate(IContentTypeDelegate.class).ifPresent(iContentTypeDelegate -> iContentTypeDelegate.onContentTypeClick(view));
    }

    @Override
    public void onViewAttach(LayoutManager layoutManager, Bundle viewState) {
        super.onViewAttach(layoutManager, viewState);

        // Renewal runs after super.onViewAttach, so delegates see the newly attached layout
        // manager.
        getDelegates(Renewable.class).forEach(Renewable::renew);
    }

    @Override
    public void onViewDetach() {
        super.onViewDetach();
        // Delegates are cleared after the base detach has run.
        getDelegates(Renewable.class).forEach(Renewable::clear);
    }

    @Override
    public final void onSearch(String text) {
        // Same first-handler-wins rule as onSearchClick, but for text changes. Being final,
        // subclasses cannot change it.
        getDelegates(ISearchActionDelegate.class).anyMatch(iSearchActionDelegate -> {
            return iSearchActionDelegate.onSearchChanges(text);
        });
    }

    @Override
    public void onFiltersClick() {
        getSingleDelegate(IFilterDelegate.class).ifPresent(IFilterDelegate::onFilterClick);
    }

    /**
     * Filters changes listener
     */
    public FilterChangesListener getFiltersChangesListener() {
        // The FilterDelegate itself is returned as the listener. get() throws if no FilterDelegate
        // is registered, so callers need one to be present.
        return getSingleDelegate(FilterDelegate.class).get();
    }

    @Override
    public void onActionClick(Object id, AlsmaActivity data) {
        // For network_switch the id handed to handleAction is an Action0 that reloads the first
        // EndlessListLoadDelegate, if there is one. Every other type passes the original id
        // through. getTypeName must not be null, or equals throws.
        if (data.getTypeName().equals("network_switch")) {
            handleAction((Action0) () -> {
                getDelegates(EndlessListLoadDelegate.class)
                        .findFirst()
                        .executeIfPresent(EndlessListLoadDelegate::reload);
            }, data);

        } else {
            handleAction(id, data);
        }
    }

    @Override
    public void onItemClick(IClickable clickable) {
        // The gallery path needs a modal gallery on a StructuredTableViewType. The cast below also
        // requires this presenter to be a ListPresenter. If the adapter is not a
        // ListEndlessAdapter, the click is dropped at the return below.
        if (getViewType().isModalGallery() && getViewType() instanceof StructuredTableViewType) {
            StructuredTableViewType structuredTableViewType = ((StructuredTableViewType) getViewType());
            ListPresenter presenter = (ListPresenter) this;
            if (presenter.getAdapter() instanceof ListEndlessAdapter) {
                // Collects the data names of every IMAGE field, in field order. That order decides
                // which image field is found first for each row.
                List<String> listViewImagesNames = Stream.of(structuredTableViewType.getFields())
                        .filter(formFieldModel -> formFieldModel.getTypeName() == FormFieldModel.TypeName.IMAGE)
                        .map(FormFieldModel::getDataName).collect(ArrayList::new, ArrayList::add);

                // Both a missing adapter and a null item list end up as an empty list, which then
                // finds no imageName and returns.
                List<StructuredTableItem> itemList = presenter.getAdapter() == null
                        ? Collections.emptyList() : (List<StructuredTableItem>) ((ListEndlessAdapter<?>) presenter.getAdapter()).getItems();
                if (itemList == null) {
                    itemList = Collections.emptyList();
                }
                // The gallery uses one image field name for all rows: the first row that has an
                // ImageFormDataModel under any image field decides it. If no row has one, no
                // gallery is opened.
                String imageName = Stream.of(itemList)
                        .map(structuredTableItem -> {
                            Optional<String> fieldName = Stream.of(listViewImagesNames)
                                    .filter(name -> structuredTableItem.getModelsMap().get(name) instanceof ImageFormDataModel)
                                    .findFirst();
                            return fieldName.isPresent() ? fieldName.get() : null;
                        })
                        .filter(name -> name != null)
                        .findFirst()
                        .orElse(null);
                if (imageName == null) {
                    return;
                }

                // Rows whose imageName model is not an ImageFormDataModel are skipped, so
                // container indices can differ from row indices. The next step maps between the
                // two.
                List<IMediaContainer> containers = Stream.of(itemList)
                        .map(item -> (IFormDataModel) item.getModelsMap().get(imageName))
                        .filter(item -> item instanceof ImageFormDataModel)
                        .map(item -> ((ImageFormDataModel) item))
                        .map(item -> (IMediaContainer) new IMediaContainer() {

                            @Override
                            public MediaType getMediaType() {
                                return MediaType.IMAGE;
                            }

                            @Override
                            public IImaginable getPreview() {
                                return item;
                            }

                            @Override
                            public String getFileUri(FileUrProvider fileUrProvider) {
                                // The image URL is resolved through the FileUrProvider's
                                // relative-URL slash check rather than used as-is.
                                return fileUrProvider.provideFileUrlWithRelativeUrlSlashCheck(item.getImageUrl());
                            }

                        }).collect(ArrayList::new, ArrayList::add);

                // The preselected image is the one at the clicked row's position among the rows
                // that have an image; an item not found (-1) falls back to 0. A clicked row
                // without an image selects the next image, or the last one if none follows.
                int clickedIndex = itemList.indexOf(clickable);
                // Counts the image rows before the clicked row. For rows A(img), B(none), C(img),
                // D(img), clicking C (index 2) counts A only, giving 1, which is C's image.
                // Clicking B (index 1) also gives 1, which is C, the next image.
                int preSelectedPosition = (int) Stream.of(itemList.subList(0, clickedIndex < 0 ? 0 : clickedIndex))
                        .filter(item -> item.getModelsMap().get(imageName) instanceof ImageFormDataModel)
                        .count();
                // Clamps when the clicked row has no image and no image follows. For example,
                // clicking a last row without an image after two image rows gives min(2, 1) = 1.
                // containers is never empty here, because the row that supplied imageName
                // contributes one.
                preSelectedPosition = Math.min(preSelectedPosition, containers.size() - 1);

                IMediaContainer preSelectedContainer = containers.get(preSelectedPosition);
                // Requires an IEndlessListLoadDelegate, since get() throws otherwise. The current
                // page is passed so the gallery can continue the same paged data.
                int currentPage = getSingleDelegate(IEndlessListLoadDelegate.class).get().getCurrentPage();
                MediaActivity.openModalMediaGallery(getContext(), containers, preSelectedContainer, getExploreDataProvider(), imageName, currentPage);
            }
            return;
        }
        // Normal navigation path. A reaction type of -1 leaves the reaction's context untouched.
        // Any other type gets the parameters' context combined with the view type and the clicked
        // item before the router handles it.
        IClickable.ClickReaction clickReaction = clickable.getClickReaction();
        if(clickReaction.getReactionType() != -1) {
            clickReaction.setContext(ContextConcatenation.combineContext(getParameters().getContext(), getViewType(), clickable));
        }
        showScreen(clickable);
    }

    @Override
    public void onPickableViewClick(IPickable pickableObject) {
        getSingleDelegate(IPickChangeDelegate.class).ifPresent(pickChangeDelegate -> pickChangeDelegate.onPickableViewClick(pickableObject));
    }

    @Override
    public void onDeleteClick(IItemIdentificable item) {
        getSingleDelegate(IDeleteItemDelegate.class).ifPresent(iDeleteItemDelegate -> iDeleteItemDelegate.onDeleteClick(item));
    }

    @Override
    public void showScreen(String selectorId, Parameters parameters) {
        // Delegates to the callback overload with a null callback.
        showScreen(selectorId, parameters, null);
    }

    @Override
    public void showScreen(String selectorId, Parameters parameters, SingleSubscriber<Boolean> callback) {
        IExplorableRouter router = getParentRouter();
        if (router != null) {
            router.showScreen(selectorId, parameters, callback);
        }
    }

    @Override
    public void showScreen(IViewType viewType, Parameters parameters) {
        showScreen(viewType, parameters, null);
    }

    @Override
    public void showScreen(IViewType viewType, Parameters parameters, SingleSubscriber<Boolean> callback) {
        IExplorableRouter router = getParentRouter();
        if (router != null) {
            router.showScreen(viewType, parameters);
        }
    }

    @Override
    public void showEditModeScreen(View sharedView) {
        IExplorableRouter router = getParentRouter();
        if (router != null) {
            router.showEditModeScreen(sharedView);
        }
    }

    @Override
    public void showScreen(Fragment fragment) {
        IExplorableRouter router = getParentRouter();
        if (router != null) {
            router.showScreen(fragment);
        }
    }

    @Override
    public void showScreen(IClickable clickable) {
        IExplorableRouter router = getParentRouter();
        if(router != null) {
            router.showScreen(clickable);
        }
    }

    @Override
    public void showScreen(IMediaContainer mediaUrl) {
        getParentRouter().showScreen(mediaUrl);
    }

    @Override
    public void showScreen(List<IMediaContainer> mediaUrls, IMediaContainer preSelectedUrl) {
        getParentRouter().showScreen(mediaUrls, preSelectedUrl);
    }

    @Override
    public void showChatGroupScreen(String chatGroupId) {
        getParentRouter().showChatGroupScreen(chatGroupId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public int getStackPosition(Fragment fragment) throws IllegalArgumentException {
        // Returns Integer.MAX_VALUE for every fragment. The declared IllegalArgumentException is
        // never thrown by this implementation.
        return Integer.MAX_VALUE;
    }
}

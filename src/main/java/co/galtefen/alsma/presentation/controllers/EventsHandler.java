/*
 * Connects one explorable screen's UI events to navigation, search and list refreshes. Search
 * input is debounced and then refreshes the adapter. Add and edit clicks open screens through the
 * router and pass a change subscriber that refreshes the list when the child screen reports back.
 * The nested DataAdapter builds submit requests from the same view type and parameters. Timers and
 * handed-out subscribers are collected so that onDetach can cancel them and drop references to the
 * context, the layout manager and callbacks.
 */
package co.galtefen.alsma.presentation.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.IAction;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.IPickable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.request.models.SubmitRequest;
import co.galtefen.alsma.data.response.SubmitResponse;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.interactor.ViewInfoInteractor;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.fragment.content.layout.ListLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.MapLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.MappedListLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataAdapter;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.model.EditToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.SaveToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.SelectToolbarModel;
import co.galtefen.alsma.presentation.model.MenuStyle;
import co.galtefen.alsma.presentation.model.view.type.MapViewType;
import co.galtefen.alsma.presentation.provider.ISubmitActionDataProvider;
import co.galtefen.alsma.presentation.provider.ISubmitDataProvider;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.router.INestedChild;
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * One object acts as the listener for the search view and for the save, edit and select toolbar
 * models, and it also supplies the current search text to other components.
 */
public class EventsHandler extends BaseEventsHandler implements SearchViewConfiguration.EventsListener, SaveToolbarModel.SaveToolbarModelCallback, EditToolbarModel.EditToolbarModelCallback, ISearchTextProvider, SelectToolbarModel.SelectToolbarModelCallback {

    /**
     * Fixed at construction; every add, edit, submit and add-button decision reads the view type
     * and the parameters.
     */
    private final IViewType mViewType;
    private final Parameters mParameters;
    /**
     * Stays null until initDataAdapter is called with a screen component.
     */
    private DataAdapter mDataAdapter;
    private ToolbarHandler mToolbarHandler;
    private String mSearchText;
    private SearchViewConfiguration mSearchViewConfiguration;
    /**
     * One-shot: notifyChanges delivers to it at most once and then clears it.
     */
    private SingleSubscriber<Boolean> mChangesCallback;
    /**
     * Pending debounce timer from the latest onSearch; each new search text unsubscribes it before
     * scheduling a new one.
     */
    private Subscription mSearchDelaySubscription;
    /**
     * Cleared in onDetach, which cancels every debounce timer added by onSearch and anything added
     * through addSubscription.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Subscribers created by getOwnChangesCallBack; onDetach unsubscribes any still active and
     * then empties the list.
     */
    private ArrayList<Subscription> mOwnSubscription = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;
    private ListLayoutManager mListLayoutManager;
    private Context mContext;

    @Override
    public void cancelPreviousSearch() {

    }

    /**
     * Takes the SDK and the view-info interactor from the screen component and tags submissions
     * with the handler's view type and parameters.
     */
    protected static class DataAdapter implements ISubmitActionDataProvider, ISubmitDataProvider {

        AlsmSDK mAlsmSDK;

        private final IViewType mViewType;
        private final Parameters mParameters;
        private ViewInfoInteractor mViewInfoInteractor;

        public DataAdapter(ScreenComponent component, IViewType viewType, Parameters parameters) {
            mAlsmSDK = component.getAlsmSdk();
            mViewType = viewType;
            mParameters = parameters;
            mViewInfoInteractor = component.getViewInfoInteractor();
        }

        public Single<? extends IViewType> getViewInfoById(String viewId) {
            return mViewInfoInteractor.getViewInfoById(viewId);
        }

        @Override
        public Single<Boolean> submitAction(IAction action) {
            return null;
        }

        @Override
        public Single<SubmitResponse> submit(List<? extends IItemIdentificable> items) {
            // The request context merges the parameters' context with the view type; item, view
            // and selector ids are copied from the same two sources.
            final SubmitRequest.Builder builder = SubmitRequest.newBuilder()
                    .itemId(mParameters.getItemId())
                    .items(items)
                    .setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType))
                    .viewId(mViewType.getViewId())
                    .selectorId(mViewType.getSelectorId());
            return mAlsmSDK.submit(builder.build());
        }
    }

    public DataAdapter getDataAdapter() {
        return mDataAdapter;
    }

    /**
     * Only adapters implementing IDataAdapter can be refreshed; for any other adapter, or none,
     * this call does nothing.
     */
    protected void refreshAdapterData() {
        if (mAdapter != null && mAdapter instanceof IDataAdapter) {
            ((IDataAdapter) mAdapter).refresh();
        }
    }

    public EventsHandler(IViewType viewType, Parameters parameters) {
        mViewType = viewType;
        mParameters = parameters;
    }

    public Context getContext() {
        return mContext;
    }

    public SingleSubscriber<Boolean> getChangesCallback() {
        return mChangesCallback;
    }

    public void setListLayoutManager(ListLayoutManager listLayoutManager) {
        mListLayoutManager = listLayoutManager;
    }

    @Override
    public void onItemClick(IClickable item) {
        super.onItemClick(item);
    }


    /**
     * Each call creates a new subscriber whose success, whatever the boolean, refreshes the list.
     * It is remembered so detaching this handler cancels it even if the opened screen never
     * answers.
     */
    public SingleSubscriber<Boolean> getOwnChangesCallBack() {
        ExceptionLogSingleSubscriber ownSubscription = new ExceptionLogSingleSubscriber<Boolean>("Error in own changes callback") {
            @Override
            public void onSuccess(Boolean hasChanges) {
                refreshAdapterData();
            }
        };
        mOwnSubscription.add(ownSubscription);
        return ownSubscription;
    }

    public void setChangesCallback(SingleSubscriber<Boolean> changesCallback) {
        mChangesCallback = changesCallback;
    }

    /**
     * Delivers once and then forgets the callback, so a second call does nothing until
     * setChangesCallback installs a new one.
     */
    protected void notifyChanges(boolean hasChanges) {
        if (mChangesCallback != null) {
            mChangesCallback.onSuccess(hasChanges);
            mChangesCallback = null;
        }
    }


    public void addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    public Parameters getParameters() {
        return mParameters;
    }

    @Override
    public String getSearchText() {
        return mSearchText;
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    public IViewType getViewType() {
        return mViewType;
    }

    public void initDataAdapter(ScreenComponent component) {
        mDataAdapter = new DataAdapter(component, mViewType, mParameters);
    }

    public void setToolbarHandler(ToolbarHandler toolbarHandler) {
        mToolbarHandler = toolbarHandler;
    }

    @Override
    public void onPickableViewClick(IPickable item) {
        // Flips the item's picked flag in place; nothing here notifies the adapter or the toolbar.
        item.setPicked(!item.isPicked());
    }

    public ToolbarHandler getToolbarHandler() {
        return mToolbarHandler;
    }

    @Override
    public void requestToolbarUpdate(ToolbarHandler toolbarHandler) {
        // mToolbarHandler must be set before this is called. If it has its own holder it updates
        // itself; otherwise the router handles the update.
        if (mToolbarHandler.hasToolbarHolder()) {
            mToolbarHandler.updateToolbar(toolbarHandler);
        } else {
            getRouter().requestToolbarUpdate(toolbarHandler);
        }
    }

    /**
     * A null configuration is stored as null and no listener is registered.
     */
    public void setSearchViewConfiguration(SearchViewConfiguration searchViewConfiguration) {
        mSearchViewConfiguration = searchViewConfiguration;
        if (mSearchViewConfiguration != null) {
            mSearchViewConfiguration.setEventsListener(this);
        }
    }


    @Override
    public void onSuccessDataLoad(IExploreResponse response, int startPosition) {
        if (mSearchViewConfiguration != null) {
            // The add button shows only when the server response allows adding and the view type
            // names a view for new items; an empty or null id hides it.
            boolean hasAddButton = response.getExploreAccessItem().isCanAdd() && !TextUtils.isEmpty(mViewType.getNewableViewId());
            mSearchViewConfiguration.setHasAddButton(hasAddButton);
        }
    }

    @Override
    public void showChatGroupScreen(String id) {

    }

    @Override
    public void onFiltersClick() {

    }

    @Override
    public boolean isRoot() {
        return getRouter().isRoot();
    }

    @Override
    public MenuStyle getMenuStyle() {
        return getRouter().getMenuStyle();
    }


    @Override
    public void showScreen(IMediaContainer source) {

    }

    @Override
    public void showScreen(List<IMediaContainer> sources, IMediaContainer selectedItem) {

    }

    @Override
    public void showScreen(String viewId, Parameters parameters) {

    }

    @Override
    public void showScreen(String viewId, Parameters parameters, SingleSubscriber<Boolean> changeSubscriber) {

    }

    @Override
    public void showScreen(IViewType viewType, Parameters parameters) {

    }


    @Override
    public void onAddClick() {
        // The add screen receives only the item id and the ADD state; specific data and context
        // are not passed on.
        final Parameters params = Parameters.newBuilder()
                .itemId(mParameters.getItemId())
                .setViewState(ViewState.ADD)
                .build();
        // The returned change subscriber refreshes this list when the add screen reports a result.
        getRouter().showScreen(mViewType.getNewableViewId(), params, getOwnChangesCallBack());
    }


    @Override
    public void onStartMoreDataLoad() {

    }

    @Override
    public void onSuccessMoreDataLoad() {

    }

    @Override
    public void onErrorMoreDataLoad(Throwable error) {
        Timber.e(error, "Error load more");
    }


    @Override
    public void onSearch(String text) {
        // text must be non-null. Trimming makes " abc " equal to a stored "abc", so the call
        // returns early with no new timer.
        text = text.trim();
        if (text.equals(mSearchText)) {
            return;
        }
        // Blank input is stored as null, so getSearchText returns null instead of an empty string.
        mSearchText = TextUtils.isEmpty(text) ? null : text;
        // Cancelling the earlier timer collapses fast typing: "ab" and then "abc" within 200 ms
        // give a single refresh, for "abc".
        if (mSearchDelaySubscription != null) {
            mSearchDelaySubscription.unsubscribe();
        }
        // The refresh runs on the main thread 200 ms after the last change.
        mSearchDelaySubscription = Observable.timer(200, TimeUnit.MILLISECONDS)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onSubscribeForSearch());
        // Added to the composite so onDetach cancels a pending search; cancelled timers stay in
        // the composite until then.
        mCompositeSubscription.add(mSearchDelaySubscription);
    }

    private void onSubscribeForSearch() {
        // Exact class comparison means a subclass of MapViewType takes the adapter-refresh branch
        // below.
        if (mViewType.getClass().equals(MapViewType.class)) {
            if (TextUtils.isEmpty(mSearchText)) {
            } else {
            }
        } else {
            // The adapter is expected to read the new text through getSearchText when it
            // refreshes.
            if (mAdapter != null && mAdapter instanceof IDataAdapter) {
                ((IDataAdapter) mAdapter).refresh();
            }
        }
    }

    @Override
    public void onSaveClick() {

    }

    @Override
    public boolean onQrSearchClick() {
        return true;
    }

    @Override
    public void onSearchClick(String queryText) {

    }

    @Override
    public void onSearchPredefinedItemClick(int index) {

    }

    @Override
    public void onContentTypeClick(View view) {
    }

    @Override
    public void onLangsSelectorClick(View selectorView) {

    }

    @Override
    public void onCancelClick() {
        // Cancel is handled as a back press by the router.
        getRouter().performBackClick();
    }

    @Override
    public void onEditClick() {
        // Skipped when no router is attached.
        if (getRouter() != null) {
            // Unlike add, edit carries the specific data forward and reopens this same view type
            // in EDIT state.
            Parameters newParams = Parameters.newBuilder()
                    .itemId(mParameters.getItemId())
                    .specificData(mParameters.getSpecificData())
                    .setViewState(ViewState.EDIT)
                    .build();

                getRouter().showScreen(mViewType, newParams, getOwnChangesCallBack());
        }
    }

    @Override
    public void onSelectClick() {

    }


    private void installViewConfiguration(Object viewConfiguration) {
        if (viewConfiguration instanceof ListConfiguration) {
            if (mListLayoutManager != null) {
                mListLayoutManager.setListConfiguration(((ListConfiguration) viewConfiguration));
            }
        } else if (viewConfiguration instanceof MapLayoutManager.MapConfiguration) {
            if (mListLayoutManager != null && mListLayoutManager instanceof MappedListLayoutManager) {
                ((MappedListLayoutManager) mListLayoutManager).setMapConfiguration(((MapLayoutManager.MapConfiguration) viewConfiguration));
            }
        }
    }


    @Override
    public void onAttach(Context context, IExplorableRouter router) {
        super.onAttach(context, router);
        // Kept until onDetach sets it to null; getContext returns null before attach and after
        // detach.
        mContext = context;
    }

    @Override
    public void onViewAttach() {
        super.onViewAttach();
        // The adapter is attached to the layout manager on every view attach, so setAdapter and
        // setListLayoutManager must run before this.
        if (mListLayoutManager != null) {
            mListLayoutManager.setAdapter(mAdapter);
        }
        // Goes straight to the router, even when the toolbar handler has its own holder;
        // mToolbarHandler may be null here.
        getRouter().requestToolbarUpdate(mToolbarHandler);
    }

    @Override
    public void connectChildren(INestedChild nestedController) {
    }


    @Override
    public void onDetach() {
        // Cancelling subscriptions first stops a pending search timer from refreshing an adapter
        // that is being detached.
        mCompositeSubscription.clear();
        for (Subscription subscription : mOwnSubscription) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // Unbinds the adapter before the layout manager reference is dropped; a later attach needs
        // setListLayoutManager again.
        if (mListLayoutManager != null) {
            mListLayoutManager.setAdapter(null);
        }
        mListLayoutManager = null;
        mOwnSubscription.clear();
        mContext = null;
        // Dropping the change callback means a later notifyChanges delivers nothing;
        // super.onDetach runs last, after local cleanup.
        mChangesCallback = null;
        super.onDetach();
    }

    @Override
    public ToolbarLayoutManager.ToolbarStyle getToolbarStyle() {
        return getRouter().getToolbarStyle();
    }
}

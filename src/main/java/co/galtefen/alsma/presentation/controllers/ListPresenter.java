/*
 * Presents a list screen around a RecyclerView adapter that it keeps across view recreation,
 * handing it to the layout manager on view attach and withdrawing it on detach. Reload and refresh
 * requests go to the adapter itself when it is an IDataAdapter, and otherwise to the registered
 * list-load delegates. As the events listener of endless adapters it receives load callbacks; it
 * then updates the search add button and forwards successful loads to data-dependent delegates. A
 * QR scan result for a structured table is parsed into a response that replaces the current list
 * data.
 */
package co.galtefen.alsma.presentation.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.model.StructuredTableItem;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.StructuredTableExploreResponse;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.activity.NewQRScannerActivity;
import co.galtefen.alsma.presentation.adapter.base2.adapter.endless.BaseEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.base2.adapter.view.ViewableEndlessDataAdapter;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.action.RefreshOnBackActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.SinglePickActionApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.EndlessListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.IEndlessListLoadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.IListLoadDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ListLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ListableLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataAdapter;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataEndlessAdapterEventsListener;
import co.galtefen.alsma.presentation.fragment.list.adapter.endless.EndlessAdapter;
import co.galtefen.alsma.presentation.model.view.type.table.StructuredTableViewType;
import co.galtefen.alsma.presentation.model.view.type.table.TableItemsDataModelsParser;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

import java.util.List;

import timber.log.Timber;

public class ListPresenter extends ContentPresenter implements IDataEndlessAdapterEventsListener, EndlessAdapter.IGeneralProgressListener {

    /**
     * Null until a constructor or setAdapter supplies it; while null, reloads fall to the
     * delegates.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Set in the Context overload of onAttach; null until then.
     */
    private IChatDataProvider mChatDataProvider;

    public ListPresenter(IViewType viewType, Parameters parameters) {
        super(viewType, parameters);
    }

    /**
     * Unlike setAdapter, this constructor does not register the presenter as the adapter's events
     * listener.
     */
    public ListPresenter(IViewType viewType, Parameters parameters, RecyclerView.Adapter adapter) {
        super(viewType, parameters);
        mAdapter = adapter;
    }

    @Override
    public void onAttach(@NonNull Context context, @NonNull ScreenComponent screenComponent, IExplorableRouter router){
        super.onAttach(context, screenComponent, router);
        mChatDataProvider = screenComponent.provideChatDataProvider();
    }

    public IChatDataProvider getChatDataProvider() {
        return mChatDataProvider;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // Endless adapters get this presenter as their events listener so their load callbacks
        // reach it; other adapters are only stored.
        if (adapter != null) {
            if (adapter instanceof BaseEndlessAdapter) {
                ((BaseEndlessAdapter) adapter).setEventsListener(this);
            } else if (adapter instanceof ViewableEndlessDataAdapter) {
                ((ViewableEndlessDataAdapter) adapter).setEventsListener(this);
            }
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void scrollTo(int position, boolean smoothScroll) {
        LayoutManager layoutManager = getLayoutManager();
        // Ignored when there is no layout manager; otherwise it must be a ListLayoutManager.
        if (layoutManager != null)
            ((ListLayoutManager) layoutManager).scrollTo(position, smoothScroll);
    }

    public void checkRefresh() {
        // Refreshes only if a RefreshOnBackActionDelegate is registered.
        getSingleDelegate(RefreshOnBackActionDelegate.class).executeIfPresent(RefreshOnBackActionDelegate::refresh);
    }

    @Override
    public void onDataChanged() {
        // Adapters that load their own data refresh themselves; otherwise the list-load delegate,
        // if any, reloads.
        if (mAdapter != null && mAdapter instanceof IDataAdapter) {
            ((IDataAdapter) mAdapter).refresh();
        } else {
            getSingleDelegate(IListLoadDelegate.class).ifPresent(IListLoadDelegate::reload);
        }
    }

    public void onNewData(IExploreResponse data) {
        // Only delegate-loaded lists accept pushed data, and only through an
        // EndlessListLoadDelegate; in other cases the data is dropped.
        if (!(mAdapter instanceof IDataAdapter)) {
            getSingleDelegate(IEndlessListLoadDelegate.class).ifPresent(loadLoadDelegate -> {
                if (loadLoadDelegate instanceof EndlessListLoadDelegate) {
                    ((EndlessListLoadDelegate) loadLoadDelegate).onData(data);
                }
            });
        }
    }

    public void onReplaceData(IExploreResponse data) {
        if (!(mAdapter instanceof IDataAdapter)) {
            getSingleDelegate(IEndlessListLoadDelegate.class).ifPresent(loadLoadDelegate -> {
                // Old rows are cleared before the replacement; in this branch the adapter must be
                // a ListEndlessAdapter.
                if (loadLoadDelegate instanceof EndlessListLoadDelegate) {
                    ((ListEndlessAdapter) getAdapter()).clear();
                    ((EndlessListLoadDelegate) loadLoadDelegate).onReplaceData(data);
                }
            });
        }
    }

    @Override
    public void forceReloadDataForSearch() {
        // Always goes through the delegate without progress, even when the adapter is an
        // IDataAdapter.
        getSingleDelegate(IListLoadDelegate.class).ifPresent(delegate -> delegate.forceReload(false));
    }

    public void forceReload(boolean showProgress) {
        // The IDataAdapter branch refreshes without using showProgress.
        if (!(mAdapter instanceof IDataAdapter)) {
            getSingleDelegate(IListLoadDelegate.class).ifPresent(listLoadDelegate -> listLoadDelegate.forceReload(showProgress));
        } else {
            ((IDataAdapter) mAdapter).refresh();
        }
    }

    public void seamlessReload() {
        // Same routing as forceReload, using the delegate's seamless reload.
        if (!(mAdapter instanceof IDataAdapter)) {
            getSingleDelegate(IListLoadDelegate.class).ifPresent(IListLoadDelegate::seamlessReload);
        } else {
            ((IDataAdapter) mAdapter).refresh();
        }
    }

    @Override
    public void onViewAttach(LayoutManager layoutManager, Bundle restoredBundle) {
        // The adapter, possibly null, is handed to the new view after the base handling.
        super.onViewAttach(layoutManager, restoredBundle);
        ((ListableLayoutManager) layoutManager).setAdapter(mAdapter);
    }

    @Override
    public void onViewDetach() {
        LayoutManager layoutManager = getLayoutManager();
        // The adapter is detached from the outgoing view before base teardown and reattached on
        // the next onViewAttach.
        if (layoutManager != null) {
            ((ListableLayoutManager) layoutManager).setAdapter(null);
        }
        super.onViewDetach();
    }

    @Override
    public void onStartDataLoad(int currentPage) {

    }

    @Override
    public void onSuccessDataLoad(IExploreResponse data, int currentPage) {
        SearchViewConfiguration searchViewConfiguration = getSearchViewConfiguration();
        // The add button shows only when the response allows adding and the view type has a
        // newable view id; canAdd true with an empty id gives no button.
        if (searchViewConfiguration != null) {
            searchViewConfiguration.setHasAddButton(
                    data.getExploreAccessItem().isCanAdd()
                            && !TextUtils.isEmpty(getViewType().getNewableViewId())
            );
        }
        // Every data-dependent delegate sees each successful page together with its page number.
        getDelegates(IListDataDependableDelegate.class).forEach(delegate -> delegate.onSuccessDataLoad(data, currentPage));
    }

    @Override
    public void onErrorDataLoad(Throwable e, int currentPage) {
        Timber.e(e, "Error load data");
    }

    @Override
    public void onStartMoreDataLoad() {
    }

    @Override
    public void onSuccessMoreDataLoad() {
    }

    @Override
    public void onErrorMoreDataLoad(Throwable e) {
        Timber.e(e, "Error load more data");
    }

    public void onSave() {
        // Starts the apply step on every single-pick apply delegate; with none registered nothing
        // happens.
        getDelegates(SinglePickActionApplyDelegate.class)
                .forEach(SinglePickActionApplyDelegate::onStartApply);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only for an OK result from the QR scanner on a structured table screen; other
        // results get only the base handling.
        if (requestCode == NewQRScannerActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && getViewType() instanceof StructuredTableViewType) {
            // The scanner returns raw JSON, parsed here into a table explore response; a null
            // parse result leaves the list untouched.
            NewQRScannerActivity.QrScannerActivityResult scanResult = data.getParcelableExtra("resulting_data");
            StructuredTableExploreResponse response = AlsmSDK.getInstance().fromJson(scanResult.getRawJsonResponse(), StructuredTableExploreResponse.class);
            if (response != null) {
                TableItemsDataModelsParser parser = new TableItemsDataModelsParser();
                List<StructuredTableItem> items = response.getItems();
                // Each item is passed with the view type to the parser before the response
                // replaces the list data through onReplaceData.
                for (int i = 0, size = items.size(); i < size; i++) {
                    parser.parse(items.get(i), (StructuredTableViewType) getViewType());
                }
                onReplaceData(response);
            }
        }
    }
}

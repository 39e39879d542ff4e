/*
 * Handles the add action of a screen. onAddClick opens the screen registered under mNewableId, and
 * when that screen calls back through call, the returned text and item id are stored. On the next
 * successful data load, the delegate updates the search bar's add button. It then either writes
 * the returned text into the search field or, when there is no text, arranges to pick the added
 * item. Picking waits for the list adapter's next full change: the delegate registers its
 * observer, and onInserted unregisters it, finds the item by id and passes it to the presenter as
 * a pickable click.
 */
package co.galtefen.alsma.presentation.controllers.delegate.add;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.IPickable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.view.type.IViewTypeWithResult;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.ExploreAccessItem;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.SearchViewLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class AddActionDelegate extends BaseDelegate
        implements IAddActionDelegate, IListDataDependableDelegate, IAdditionResultCallback, ISetSelectedItemDelegate,
        AdapterOnInsertedListener.OnInsertedListener {

    /**
     * View-type id opened to add an item; when empty, the add button stays hidden.
     */
    private String mNewableId;

    /**
     * A single observer instance is kept so that register and unregister act on the same object.
     */
    private AdapterOnInsertedListener mAdapterListener = new AdapterOnInsertedListener(this);

    /**
     * Text returned by the add screen; it is cleared once it has been written into the search
     * field.
     */
    private String mCallbackResult;

    /**
     * Id of the item reported by the add screen; onInserted clears it after searching for it.
     */
    private String mIdOfAddedItem;

    public AddActionDelegate(String newableId) {
        mNewableId = newableId;
    }

    @Override
    public void setNewableId(String newableId) {
        mNewableId = newableId;
    }

    public String getNewableId() {
        return mNewableId;
    }

    @Override
    public void onAddClick() {
        final BasePresenter presenter = getPresenter();
        // Parameters are built before the lookup: the screen opens in ADD state for the current
        // item, with a context that combines the parent context and this view type.
        final Parameters parameters = Parameters.newBuilder()
                .itemId(presenter.getParameters().getItemId())
                .setViewState(ViewState.ADD)
                .setContext(ContextConcatenation.combineContext(getPresenter().getParameters().getContext(), getPresenter().getViewType()))
                .build();
        // Progress is cancelled in both the success and error branches.
        showProgress();
        presenter.addSubscription(
                presenter.getDataAdapter().getViewInfoInteractor().getViewInfoById(mNewableId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(viewType -> {
                                    cancelProgress();
                                    // A view type that returns a result gets this delegate as its
                                    // result callback, so call() receives the new item. Any other
                                    // view type is opened by id with only the presenter's
                                    // own-changes callback.
                                    if (viewType instanceof IViewTypeWithResult) {
                                        Fragment fragment =
                                                ((IViewTypeWithResult) viewType).provideView(parameters, presenter.getOwnChangesCallBack(), this);
                                        presenter.getParentRouter().showScreen(fragment);
                                    } else {
                                        presenter.getParentRouter().showScreen(mNewableId, parameters, presenter.getOwnChangesCallBack());
                                    }
                                },
                                e -> {
                                    cancelProgress();
                                    Timber.e(e, "Error opening screen from AddActionDelegate");
                                })
        );
    }

    @Override
    public void onSuccessDataLoad(IExploreResponse response, int page) {
        final LayoutManager layoutManager = getPresenter().getLayoutManager();
        // Only a search-view layout with a configuration is updated; for any other layout a
        // pending result is left as it is.
        if (layoutManager != null && layoutManager instanceof SearchViewLayoutManager) {
            SearchViewLayoutManager searchViewLayoutManager = (SearchViewLayoutManager) layoutManager;
            SearchViewConfiguration configuration = searchViewLayoutManager.getSearchViewConfiguration();
            if (configuration != null) {
                final ExploreAccessItem exploreAccessItem = response.getExploreAccessItem();
                // The add button shows only if the response allows adding and a newable id is set.
                // For example, isCanAdd true with mNewableId "" hides it.
                configuration.setHasAddButton(exploreAccessItem != null && exploreAccessItem.isCanAdd() && !TextUtils.isEmpty(mNewableId));
                // Returned text takes priority over the added id. The text stays pending, and so
                // keeps blocking selection by id, until the presenter is an events listener and a
                // search field exists.
                if (mCallbackResult != null) {
                    if (getPresenter() instanceof SearchViewConfiguration.EventsListener) {
                        EditText searchView = searchViewLayoutManager.getSearchView();
                        if (searchView != null) {
                            searchView.setText(mCallbackResult);
                            mCallbackResult = null;
                        }
                    }
                } else {
                    if (mIdOfAddedItem != null) {
                        // Selection is not done now; it is deferred to the adapter's next change
                        // notification.
                        setSelectedItemById(mIdOfAddedItem);
                    }
                }
            }
        }
    }

    /**
     * Load failures leave the pending text and id untouched, so a later successful load still
     * applies them.
     */
    @Override
    public void onErrorDataLoad(Throwable t, int page) {

    }

    /**
     * Only stores the result; it is acted on in the next onSuccessDataLoad.
     */
    @Override
    public void call(String data, String id) {
        mCallbackResult = data;
        mIdOfAddedItem = id;
    }

    @Override
    public void setSelectedItemById(String idOfAddedItem) {
        BasePresenter presenter = getPresenter();
        if (presenter instanceof ListPresenter) {
            RecyclerView.Adapter adapter = ((ListPresenter) presenter).getAdapter();
            if (adapter instanceof ListEndlessAdapter) {
                adapter.registerAdapterDataObserver(mAdapterListener);
            }
        }
    }

    @Override
    public void onInserted() {
        // The casts hold because registration only happens under the same ListPresenter and
        // ListEndlessAdapter conditions.
        RecyclerView.Adapter adapter = ((ListPresenter) getPresenter()).getAdapter();
        // Unregistering first means each registration fires at most once.
        adapter.unregisterAdapterDataObserver(mAdapterListener);
        final List<IItemIdentificable> items = ((ListEndlessAdapter)adapter).getItems();
        // With no item list the id is kept, so a later successful load registers the observer
        // again.
        if (items == null) {
            return;
        }
        // The first item whose id equals the stored id is taken; for example, with stored id "42"
        // and items "7" and "42", the second is chosen.
        Optional<IItemIdentificable> optional = Stream.of(items)
                .filter(item -> item.getId().equals(mIdOfAddedItem))
                .findFirst();
        // The matched item must be IPickable, otherwise the cast throws; the presenter handles it
        // as if it had been tapped.
        if (optional.isPresent()) {
            ((ListPresenter)getPresenter()).onPickableViewClick((IPickable) optional.get());
        }
        // The id is cleared whether or not it was found, so an id absent from the list is dropped.
        mIdOfAddedItem = null;
    }
}

/*
 * Submits list items through the presenter's data adapter, then refreshes departure data and goes
 * back on success. onStartApply runs getApplyAction with progress and the presenter's error
 * policy. getApplyAction submits the result of getApplyItems. getApplyItems reads getSubmitItems
 * and, unless mSendAll is set, keeps only the picked items. getSubmitItems chooses its source by
 * adapter type, and isEmpty checks that same unfiltered list.
 */
package co.galtefen.alsma.presentation.controllers.delegate.apply;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.IPickable;
import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.BaseDeleteAdapter;
import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickerAdapter;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.delegate.pick.BaseSelectionDelegate;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ListAddApplyDelegate extends BaseSelectionDelegate implements IApplyDelegate {

    /**
     * When true, every submit item is sent; when false, only items that implement IPickable and
     * report isPicked are sent.
     */
    private final boolean mSendAll;

    public ListAddApplyDelegate(boolean sendAll) {
        this.mSendAll = sendAll;
    }

    @Override
    public void onStartApply() {
        BasePresenter presenter = getPresenter();

        presenter.addSubscription(getApplyAction()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(presenter::showProgress)
                .doOnEach(notification -> presenter.cancelProgress())
                .compose(getPresenter().getErrorHandler().builder()
                        .setNetworkErrorPolicy(1, 1)
                        .setApiErrorPolicy(0)
                        .createPolicySingle()
                )
                .subscribe(b -> {
                        cancelProgress();
                        getPresenter().notifyDepartureDataChanges();
                        getPresenter().performBackClick();
                        }, e -> Timber.e(e, "Error apply add")
                ));
    }

    @Override
    public Single<Boolean> getApplyAction() {
        // The items are collected when this method is called, not when the returned Single is
        // subscribed.
        List<IItemIdentificable> applyItems = getApplyItems();
        return getPresenter()
                .getDataAdapter()
                .submit(applyItems)
                .map(response -> true);
    }

    @Nullable
    protected List<IItemIdentificable> getApplyItems() {
        List<IItemIdentificable> submitItems = getSubmitItems();
        // With three submit items, one of them picked, and mSendAll false, the result holds one
        // item; items that are not IPickable are dropped.
        if (submitItems != null && !mSendAll) {
            return Stream.of(submitItems)
                    .filter(identificable -> identificable instanceof IPickable && ((IPickable) identificable).isPicked())
                    .collect(ArrayList::new, List::add);
        }
        return submitItems;
    }

    @NonNull
    protected List<IItemIdentificable> getSubmitItems() {
        final RecyclerView.Adapter adapter = getAdapter();

        if (adapter == null) {
            return Collections.emptyList();
        }

        // A delete adapter's extra items win whenever they are non-null, even if that list is
        // empty; only a null extra list falls back to its regular items.
        if (adapter instanceof BaseDeleteAdapter) {
            final BaseDeleteAdapter deleteAdapter = (BaseDeleteAdapter) adapter;

            if (deleteAdapter.getExtraItems() != null) {
                return deleteAdapter.getExtraItems();
            }
            return deleteAdapter.getItems().getItems();
        }

        if (adapter instanceof BasePickerAdapter) {
            return ((BasePickerAdapter) adapter).getPicked();
        }

        // An endless adapter with null items falls through to the empty list below, as does any
        // other adapter type.
        if (adapter instanceof ListEndlessAdapter) {
            final ListEndlessAdapter endlessAdapter = (ListEndlessAdapter) adapter;

            if (endlessAdapter.getItems() != null) {
                return endlessAdapter.getItems();
            }
        }
        return Collections.emptyList();
    }

    @Override
    public boolean isEmpty() {
        List<IItemIdentificable> submitItems = getSubmitItems();
        // This checks the unfiltered list, so with mSendAll false it can report non-empty while
        // nothing is picked.
        return submitItems == null || submitItems.isEmpty();
    }
}

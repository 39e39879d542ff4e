/*
 * Hands the selected items to a caller-supplied subscriber and closes the screen; no request is
 * made. getPicked reads a picker adapter's selection, or else the picks of a
 * MultipleDeleteItemDelegate found with getSingleDelegate, with an empty list as the fallback.
 * onStartApply and isEmpty both rely on it. getApplyAction only ever emits an
 * IllegalStateException.
 */
package co.galtefen.alsma.presentation.controllers.delegate.apply;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickerAdapter;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.delegate.delete.MultipleDeleteItemDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.pick.BaseSelectionDelegate;

import java.util.Collections;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

public class MultipleDeleteActionApplyDelegate extends BaseSelectionDelegate implements IApplyDelegate {

    private final SingleSubscriber<List<? extends IItemIdentificable>> mSubscriber;

    public MultipleDeleteActionApplyDelegate(SingleSubscriber<List<? extends IItemIdentificable>> singleSubscriber) {
        mSubscriber = singleSubscriber;
    }

    @Override
    protected List<IItemIdentificable> getPicked() {
        final RecyclerView.Adapter adapter = getAdapter();
        if (adapter instanceof BasePickerAdapter) {
            return ((BasePickerAdapter) adapter).getPicked();
        } else {
            // The raw List cast lets the other delegate's picks be returned under this element
            // type; if that delegate is absent, the result is an empty list.
            return (List) getSingleDelegate(MultipleDeleteItemDelegate.class)
                    .map(MultipleDeleteItemDelegate::getPicked)
                    .orElse(Collections.emptyList());
        }
    }

    @Override
    public void onStartApply() {
        final List<IItemIdentificable> picked = getPicked();

        if (picked != null) {
            // A null selection sends no callback to the subscriber, but the back click below still
            // runs.
            mSubscriber.onSuccess(picked);
        }

        final BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.performBackClick();
        }
    }

    @Override
    public Single<Boolean> getApplyAction() {
        return Single.error(new IllegalStateException("Pick view don't have apply single"));
    }

    @Override
    public boolean isEmpty() {
        final List<IItemIdentificable> picked = getPicked();
        return picked == null || picked.isEmpty();
    }
}

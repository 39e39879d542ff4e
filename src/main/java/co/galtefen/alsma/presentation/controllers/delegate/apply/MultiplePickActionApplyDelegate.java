/*
 * Passes the selection from the inherited getPicked to a caller-supplied subscriber and then
 * navigates back, without any request. getApplyAction only emits an IllegalStateException. isEmpty
 * treats a null or empty selection as empty.
 */
package co.galtefen.alsma.presentation.controllers.delegate.apply;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.delegate.pick.BaseSelectionDelegate;

import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

public class MultiplePickActionApplyDelegate extends BaseSelectionDelegate implements IApplyDelegate {

    private final SingleSubscriber<List<? extends IItemIdentificable>> mSubscriber;

    public MultiplePickActionApplyDelegate(SingleSubscriber<List<? extends IItemIdentificable>> singleSubscriber) {
        mSubscriber = singleSubscriber;
    }

    @Override
    public void onStartApply() {
        final List<IItemIdentificable> picked = getPicked();

        if (picked != null) {
            // A null selection gets no callback at all, yet the back click still runs.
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

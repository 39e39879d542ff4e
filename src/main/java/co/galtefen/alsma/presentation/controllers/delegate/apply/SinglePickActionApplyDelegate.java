/*
 * Delivers the first picked item to a caller-supplied subscriber, or an IllegalArgumentException
 * when nothing is picked, then navigates back. getApplyAction only emits an IllegalStateException.
 */
package co.galtefen.alsma.presentation.controllers.delegate.apply;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.delegate.pick.BaseSelectionDelegate;

import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

public class SinglePickActionApplyDelegate extends BaseSelectionDelegate implements IApplyDelegate {

    private final SingleSubscriber<IItemIdentificable> mSubscriber;

    public SinglePickActionApplyDelegate(SingleSubscriber<IItemIdentificable> singleSubscriber) {
        mSubscriber = singleSubscriber;
    }

    @Override
    public void onStartApply() {
        final List<IItemIdentificable> picked = getPicked();

        // With picks A and B, only A, at index 0, reaches the subscriber.
        if (picked.isEmpty()) {
            mSubscriber.onError(new IllegalArgumentException("Pressed select but nothing selected"));
        } else {
            mSubscriber.onSuccess(picked.get(0));
        }

        final BasePresenter presenter = getPresenter();
        // Navigation back happens whether the subscriber received an item or an error.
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

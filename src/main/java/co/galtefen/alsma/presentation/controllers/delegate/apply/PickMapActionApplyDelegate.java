/*
 * Resolves a location picked on a map into an address through the SDK API, passes it to a
 * caller-supplied subscriber, and navigates back. The PickMapDelegate is looked up with
 * getSingleDelegate; if none is present, nothing happens. When no location is picked, the
 * subscriber gets an error and the screen closes at once. Otherwise the lookup runs with progress
 * shown and the presenter's error policy applied.
 */
package co.galtefen.alsma.presentation.controllers.delegate.apply;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.response.AddressByCoordinatesResponse;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.pick.PickMapDelegate;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class PickMapActionApplyDelegate extends BaseDelegate implements IApplyDelegate {

    private SingleSubscriber<IItemIdentificable> mSubscriber;

    public PickMapActionApplyDelegate(SingleSubscriber<IItemIdentificable> singleSubscriber) {
        this.mSubscriber = singleSubscriber;
    }

    @Override
    public void onStartApply() {
        getSingleDelegate(PickMapDelegate.class).ifPresent(delegate -> {
            final AddressByCoordinatesResponse pickedItem = delegate.getPickedItem();
            if (pickedItem == null) {
                // The bare Exception carries no message; it only signals that nothing was picked.
                mSubscriber.onError(new Exception());
                getPresenter().performBackClick();
            } else {
                // Progress is hidden in doOnUnsubscribe, which runs once the Single finishes or
                // its subscription is dropped.
                addSubscription(
                        AlsmSDK.getInstance()
                                .getApi()
                                .getAddressByAddressName(pickedItem, getPresenter().getParameters().getLanguageId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(() -> getPresenter().showProgress())
                                .doOnUnsubscribe(() -> getPresenter().cancelProgress())
                                .compose(getPresenter().getErrorHandler().builder()
                                        .setApiErrorPolicy(0)
                                        .setNetworkErrorPolicy(0, 1)
                                        .createPolicySingle()
                                )
                                .subscribe(response -> {
                                    mSubscriber.onSuccess(response);
                                    getPresenter().performBackClick();
                                }, (e) -> {
                                    // On error the subscriber is not notified and the screen stays
                                    // open; only a log entry is written.
                                    Timber.e(e, "Error get and check address");
                                })
                );
            }
        });
    }

    @Override
    public Single<Boolean> getApplyAction() {
        return Single.error(new IllegalStateException("Pick view don't have apply single"));
    }

    @Override
    public boolean isEmpty() {
        // Always reports non-empty; whether a location was picked is checked only in onStartApply.
        return false;
    }
}

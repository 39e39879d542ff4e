/*
 * Reports an opened list item through the SDK singleton without using the result. Errors are only
 * logged, and the subscription is registered with the presenter.
 */
package co.galtefen.alsma.presentation.controllers.delegate.action;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ListItemOpenDelegate extends BaseDelegate {

    public void onItemOpen(String itemId) {
        // A presenter must be attached, because getPresenter() is used here without a null check.
        getPresenter().addSubscription(
                AlsmSDK.getInstance()
                        .listItemOpen(itemId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> {},
                                Timber::e
                        )
        );
    }

}

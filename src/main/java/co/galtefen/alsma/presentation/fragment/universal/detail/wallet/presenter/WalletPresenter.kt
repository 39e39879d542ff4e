/*
 * Holds the state behind WalletFragment: the interactor that loads view data, a composite of Rx
 * subscriptions and the form view provider. onCreate must run first, because it creates all three,
 * and onDestroy unsubscribes pending work and drops the composite.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.wallet.presenter

import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.interactor.ViewInfoInteractor
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.detail.wallet.WalletFragment

import rx.Subscription
import rx.subscriptions.CompositeSubscription

class WalletPresenter constructor(val fragment: WalletFragment) {

    /**
     * Assigned only in onCreate, so it stays null until then, and also afterwards if the screen
     * component was null.
     */
    var viewInfoInteractor: ViewInfoInteractor? = null
        private set

    //Inject
    fun onCreate(screenComponent: ScreenComponent?) {
        subscriptions = CompositeSubscription()
        // The data provider gets this presenter so its loads can use viewInfoInteractor and
        // register their subscriptions here.
        formViewProvider = WalletFormViewProvider(WalletFormEventsHandler(), WalletFormDataProvider(this), ViewState.VIEW, fragment.toolbarStyle)
        viewInfoInteractor = screenComponent?.viewInfoInteractor;
    }

    fun onDestroy() {
        // clear() unsubscribes every tracked subscription, and nulling the field makes later
        // addSubscription calls do nothing.
        subscriptions?.clear()
        subscriptions = null
    }

    //Rx
    private var subscriptions: CompositeSubscription? = null

    fun addSubscription(subscription: Subscription) {
        // A subscription added before onCreate or after onDestroy is silently not tracked, so it
        // keeps running.
        subscriptions?.add(subscription)
    }

    //Form
    private var formViewProvider: FormViewProvider? = null

}

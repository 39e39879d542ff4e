/*
 * Base for the presenter's delegates: it keeps the owning presenter, collects Rx subscriptions so
 * clear() cancels them together, exposes the fragment's parent router, and offers a no-op
 * connection-change hook.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.models.device.ConnectionChange
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.utils.Clearable

import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BaseFormPresenterDelegate(internal val presenter: TableFormPresenter) : Clearable
{
    var subscriptions: CompositeSubscription = CompositeSubscription()

    fun addSubscription(subscription: Subscription)
    {
        subscriptions.add(subscription)
    }

    override fun clear()
    {
        // clear() unsubscribes all but keeps the composite usable, so addSubscription still works
        // afterwards.
        subscriptions.clear()
    }

    // Read from the fragment on each access, not cached.
    val parentExploreableRouter: IExplorableRouter
        get() = presenter.fragment.parentExplorableRouter

    open fun onConnectionChange(connectionChange: ConnectionChange?)
    {

    }
}

/*
 * Base presenter for a view holder that gathers its Rx subscriptions into one
 * CompositeSubscription and holds the click listeners the holder assigns before
 * onBoundToViewHolder.
 */
package co.galtefen.alsma.presentation.adapter.holder.base

import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener

import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class ViewHolderPresenter<T: BaseViewHolder<*>>(protected val baseViewHolder: T) {

    private var mSubs: CompositeSubscription? = CompositeSubscription()

    var mClickableClickListener: IClickableClickListener? = null
    var mActivityClickListener: IActivityClickListener? = null

    protected fun addSubscription(subscription: Subscription) {
        mSubs?.add(subscription)
    }

    abstract fun onBoundToViewHolder()

    open fun clear() {
        mSubs?.clear()
        // Once cleared, mSubs is null, so any later addSubscription call is silently dropped.
        mSubs = null
    }
}

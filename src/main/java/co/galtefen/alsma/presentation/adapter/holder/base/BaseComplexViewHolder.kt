/*
 * Binds an item through a lazily created presenter: bind stores the item, builds the presenter via
 * createPresenter, hands it the listeners saved by the setters and calls onBoundToViewHolder, and
 * clear forwards to the presenter.
 */
package co.galtefen.alsma.presentation.adapter.holder.base

import android.view.View

import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener
import co.galtefen.alsma.utils.Clearable

abstract class BaseComplexViewHolder<T : Any, Presenter : ViewHolderPresenter<*>>
    (view: View) : BaseViewHolder<T>(view), Clearable {

    protected var presenter: Presenter? = null

    private var clickListener: IClickableClickListener? = null
    private var activityClickListener: IActivityClickListener? = null

    var item: T? = null

    override fun bind(item: T) {
        this.item = item
        // The presenter is built once and reused on later binds; the listeners are copied on each
        // bind, so a setter called after bind only takes effect at the next bind.
        if (presenter == null) {
            presenter = createPresenter()
        }
        presenter?.let {
            it.mClickableClickListener = clickListener
            it.mActivityClickListener = activityClickListener
            it.onBoundToViewHolder()
        }

    }

    protected abstract fun createPresenter(): Presenter?

    override fun clear() {
        presenter?.clear()
    }

    override fun setActivityClickListener(activityClickListener: IActivityClickListener?) {
        this.activityClickListener = activityClickListener

    }

    override fun setClickListener(clickListener: IClickableClickListener?) {
        this.clickListener = clickListener
    }
}

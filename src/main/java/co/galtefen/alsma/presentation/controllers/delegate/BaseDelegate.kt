/*
 * Base for presenter delegates. It holds the presenter given through setPresenter, supplies empty
 * lifecycle hooks for subclasses to override, and forwards progress, delegate lookup and
 * subscription calls to that presenter.
 */
package co.galtefen.alsma.presentation.controllers.delegate

import co.galtefen.alsma.presentation.controllers.BasePresenter

import com.annimon.stream.Optional
import com.annimon.stream.Stream

import rx.Subscription

abstract class BaseDelegate : IDelegate {

    private var mPresenter: BasePresenter? = null

    override fun setPresenter(presenter: BasePresenter?) {
        mPresenter = presenter
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onPostAttach() {

    }

    override fun onViewAttached() {

    }

    override fun onViewDetached() {

    }

    /**
     * The !! helpers throw NullPointerException if called before setPresenter or after it was
     * given null.
     */
    fun isResumed(): Boolean {
        return presenter!!.isResumed
    }

    fun isAttached(): Boolean {
        return presenter!!.isViewAttached
    }

    /**
     * Safe calls here: progress requests without a presenter are ignored.
     */
    protected fun showProgress() {
        mPresenter?.showProgress()
    }

    protected fun cancelProgress() {
        mPresenter?.cancelProgress()
    }

    protected fun <D: IDelegate> getDelegates(type: Class<D>): Stream<D> = presenter!!.getDelegates(type)

    fun <D: IDelegate> getSingleDelegate(type: Class<D>): Optional<D> {
        return presenter!!.getSingleDelegate(type)
    }

    val presenter: BasePresenter?
        get() = mPresenter


    protected fun addSubscription(subscription: Subscription) {
        presenter!!.addSubscription(subscription)
    }
}

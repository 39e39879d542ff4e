/*
 * Base dialog fragment that ties a dialog to its host BaseActivity's ScreenComponent and sets up
 * its window at fixed lifecycle points. onCreateView hands the component to the subclass before
 * the view is built. onViewCreated then applies the subclass's WindowBehavior: soft input mode,
 * navigation behaviour and window background. RxJava subscriptions registered through
 * addSubscription share one composite, which is cleared when the view is destroyed.
 */
package co.galtefen.alsma.presentation.fragment.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import co.galtefen.alsma.core.App
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.activity.base.BaseActivity
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior
import co.galtefen.alsma.utils.ResourcesUtils

import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BaseIndependentDialogFragment : DialogFragment() {

    /**
     * Argument key read by instanceKeyId.
     */
    protected val KEY_THIS_ID = "THIS_ID"

    private val mCompositeSubscription = CompositeSubscription()

    /**
     * The cast fails when the fragment is not attached to a BaseActivity.
     */
    private val screenComponent: ScreenComponent
        get() = (activity as BaseActivity).screenComponent

    abstract fun onSetupWindowBehavior(): WindowBehavior?

    protected abstract fun onSetupWithComponent(screenComponent: ScreenComponent)

    protected fun setCurrentScreenName(screenName: String, className: String?) {
        screenComponent.googleServicesAnalytics.setCurrentScreenName(activity!!, screenName, className)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Runs before the superclass builds the view, so the subclass's setup from the component
        // is done by the time view code runs.
        onSetupWithComponent(screenComponent)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupWindowBehavior(onSetupWindowBehavior())

        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupWindowBehavior(windowBehavior: WindowBehavior?) {
        // A null behavior leaves the dialog window at its defaults.
        if (windowBehavior == null) return

        if (windowBehavior.adjustSoftInputMode != null) {
            setAdjustSoftInputMode(windowBehavior.adjustSoftInputMode)
        }

        if (windowBehavior.navigationBehaviour != null) {
            windowBehavior.navigationBehaviour.apply(activity, dialog!!.window)
        }

        // If both backgrounds are set, the drawable resource wins and the Drawable object is
        // ignored.
        if (windowBehavior.windowBackgroundDrawableRes != null) {
            decorateDialogWindow(windowBehavior.windowBackgroundDrawableRes)
        } else if (windowBehavior.windowBackgroundDrawable != null) {
            decorateDialogWindow(windowBehavior.windowBackgroundDrawable)
        }
    }

    fun setAdjustSoftInputMode(softInputMode: Int) {
        // The given mode is always ORed with SOFT_INPUT_STATE_HIDDEN, so the keyboard starts
        // hidden whatever adjust mode is passed.
        dialog!!.window!!.setSoftInputMode(softInputMode or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    fun decorateDialogWindow(drawableRes: Int) {
        val drawableCompat = ResourcesUtils.getDrawableCompat(context!!, drawableRes)
        decorateDialogWindow(drawableCompat)
    }

    fun decorateDialogWindow(drawable: Drawable) {
        dialog!!.window!!.setBackgroundDrawable(drawable)
    }

    fun addSubscription(subscription: Subscription): CompositeSubscription {
        mCompositeSubscription.add(subscription)
        // Returns the shared composite, so callers can add more subscriptions in a chain.
        return mCompositeSubscription
    }

    open fun clearSubscriptions() {
        // clear() unsubscribes everything but keeps the composite usable, so a recreated view can
        // add subscriptions again.
        mCompositeSubscription.clear()
    }

    /**
     * Always reports the back press as not consumed.
     */
    fun onBackPressed() = false

    override fun onDestroyView() {
        super.onDestroyView()
        clearSubscriptions()
    }

    override fun onDestroy() {
        super.onDestroy()
        App.getRefWatcher().watch(this)
    }

    val instanceKeyId: String?
        get() = if (arguments != null) {
            if (arguments!!.containsKey(KEY_THIS_ID)) {
                arguments!!.getString(KEY_THIS_ID)
            } else null
        } else null

    fun isAnyRemoving(): Boolean {
        var parent = parentFragment
        var parentInRemoving = false
        // Walks up the parent chain and stops at the first ancestor that is being removed.
        while (!parentInRemoving && null != parent) {
            parentInRemoving = parent.isRemoving
            parent = parent.parentFragment
        }
        // Example: a dialog whose grandparent fragment is removing returns true even though
        // neither the dialog nor its direct parent is.
        return isRemoving || parentInRemoving || activity!!.isFinishing
    }
}

/*
 * Slides a connection status bar in and out by animating its vertical translation, and picks the
 * bar's text and color from a connection status. setConnectionStatus is the entry point: connected
 * hides the bar, offline shows a grey OFFLINE bar, and other states go to an overridable hook.
 * isStatusBarShowing stops a show or hide from repeating. destroy cancels a running animation and
 * subscription.
 */
package co.galtefen.alsma.presentation.fragment.content.layout.delegate

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color

import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.resources.IStringResources
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.NetworkUtil
import co.galtefen.databinding.LayoutStatusBarBinding

import rx.Subscription

open class StatusBarDelegate(protected var statusBar: LayoutStatusBarBinding) {

    /**
     * This is added to every computed position, and setting it moves the bar at once without
     * animation.
     */
    var yOffset: Int = 0
        set(value) {
            field = value
            statusBar.root.translationY = field.toFloat()
        }

    /**
     * This flips as soon as an animation starts, not when it ends. A second show during the 250 ms
     * animation is therefore ignored, while a hide starts at once and cancels it.
     */
    protected var isStatusBarShowing = false

    protected var subscription: Subscription? = null
    protected var statusBarAnimator: Animator? = null

    protected val offlineColor = Color.parseColor("#abb0b6")
    protected val otherColor = Color.parseColor("#ffe978")

    protected val context: Context = statusBar.root.context!!

    protected var currentConnectionStatus = ConnectionStatus.CONNECTED
        get() = field

    /**
     * These are positions in dp below yOffset. With yOffset 0 the bar rests at 17 dp when hidden
     * and 50 dp when shown, converted to pixels before use.
     */
    protected var shownValue = 50f
    protected var hiddenValue = 17f

    open fun destroy() {
        if (subscription?.isUnsubscribed == false) subscription?.unsubscribe()
        subscription = null
        statusBarAnimator?.cancel()
        statusBarAnimator = null
    }

    open fun onConnectionChanged() {
        // Nothing here restores the connected state; that takes setOnline or setConnectionStatus.
        if (!NetworkUtil.isConnected(context)) {
            setOffline()
        }
    }

    open fun setOnline() {
        setConnectionStatus(ConnectionStatus.CONNECTED)
    }

    open fun setOffline() {
        setConnectionStatus(ConnectionStatus.OFFLINE)
    }

    open fun setConnectionStatus(connectionStatus: ConnectionStatus) {
        currentConnectionStatus = connectionStatus
        val context = statusBar.root.context
        val stringResources = App.getApplication(context).stringResources
        when (currentConnectionStatus) {
            ConnectionStatus.CONNECTED -> {
                hideStatusBar()
            }
            ConnectionStatus.OFFLINE -> {
                showOfflineStatusBar()
            }
            else -> handleOtherConnectionStatus(stringResources)
        }
    }

    open fun hideStatusBar(animated: Boolean = true) {
        if (!isStatusBarShowing) return

        val showingPos = (yOffset + DeviceUtils.convertDpToPixel(shownValue, context)).toFloat()
        val hidingPos = (yOffset + DeviceUtils.convertDpToPixel(hiddenValue, context)).toFloat()

        if (animated) {
            animateStatusBar(showingPos, hidingPos)
        } else {
            updateAnimation(hidingPos, if (!isStatusBarShowing) hidingPos else showingPos)
        }

        isStatusBarShowing = false
    }

    open fun showStatusBar(text: String, color: Int?, animated: Boolean = true) {
        // Text and color update even when the bar is already shown, so a visible bar can change
        // its message without moving.
        statusBar.setStatusText(text)

        if (color != null) {
            statusBar.setStatusBarColor(color)
        }

        if (isStatusBarShowing) {
            return
        }
        // This animates from the hidden offset to the shown one; with yOffset 0 that is 17 dp to
        // 50 dp.
        val showingPos = (yOffset + DeviceUtils.convertDpToPixel(hiddenValue, context)).toFloat()
        val hidingPos = (yOffset + DeviceUtils.convertDpToPixel(shownValue, context)).toFloat()

        if (animated) {
            animateStatusBar(showingPos, hidingPos)
        } else {
            if (isStatusBarShowing) {
                updateAnimation(hidingPos, showingPos)
            } else {
                updateAnimation(hidingPos, hidingPos)
            }
        }

        isStatusBarShowing = true
    }

    open fun showOfflineStatusBar(animated: Boolean = true) {
        showStatusBar("OFFLINE", offlineColor)
    }

    protected open fun animateStatusBar(startValue: Float, endValue: Float) {
        // Cancelling the previous animator first stops a show and a hide from driving the
        // translation at the same time.
        statusBarAnimator?.cancel()
        statusBarAnimator = ValueAnimator.ofFloat(startValue, endValue)
        statusBarAnimator?.duration = 250
        (statusBarAnimator as ValueAnimator).addUpdateListener { animation: ValueAnimator ->
            updateAnimation(animation.animatedValue as Float, if (isStatusBarShowing) startValue else endValue)
        }
        statusBarAnimator?.start()
    }

    protected open fun updateAnimation(value: Float, endValue: Float) {
        statusBar.rootView.translationY = value
    }

    // Called for statuses other than CONNECTED and OFFLINE; does nothing by default.
    protected open fun handleOtherConnectionStatus(stringResources: IStringResources) {
    }

    enum class ConnectionStatus {
        CONNECTED, CONNECTING, UPDATING, OFFLINE
    }
}

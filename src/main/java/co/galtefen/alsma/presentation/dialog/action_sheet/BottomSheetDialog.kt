/*
 * Base dialog for sheets that slide up from the bottom: subclasses supply the content view and the
 * view to animate, and this class sets up the window and runs the enter and exit animations.
 * Closing is deferred until the slide-out animation ends. A flag makes repeated dismiss calls
 * during that animation do nothing, and show clears it so the same sheet can be shown again.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.presentation.resources.CR

abstract class BottomSheetDialog(context: Context) : Dialog(context, R.style.ActionSheet) {

    private var isDismissing = false

	init {
        if (window != null) {
            val app = App.getApplication(context)
            val resources = app.colorResources

            window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The status bar takes the app's primary dark color while the sheet is open.
            window!!.statusBarColor = resources.getColorInt(CR.colorPrimaryDark)!!
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Dimming is switched on but with an amount of zero, so the area behind the sheet is
            // not darkened.
            window!!.setDimAmount(0.0f)
        }
	}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With the default null the content view gets setContentView's own default params;
        // subclasses can override getLayoutParams to supply their own.
        val layoutParams = getLayoutParams()
        when (layoutParams) {
            null -> setContentView(provideContentView())
            else -> setContentView(provideContentView(), layoutParams)
        }
    }

    override fun show() {
        isDismissing = false

        super.show()

        // This runs after super.show(), by which point onCreate has set the content view that
        // holds the view being animated.
        getRootViewToAnimate().startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in))
    }

    override fun dismiss() {
        if (isDismissing) {
            return
        }

        isDismissing = true

        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_out)
        getRootViewToAnimate().startAnimation(animation)
        animation.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // The dialog closes only here, through Dialog's own dismiss, which bypasses this
                // class's guarded override.
                super@BottomSheetDialog.dismiss()
            }
        })
    }

    protected open fun getLayoutParams(): ViewGroup.LayoutParams? {
        return null
    }

    abstract fun provideContentView(): View

    abstract fun getRootViewToAnimate(): View
}

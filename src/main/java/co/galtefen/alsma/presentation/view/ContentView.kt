/*
 * Hosts a content screen whose views come from an IConfiguration. newInstance stores the screen
 * component, router, parameters and configuration. When attached to a window, the view asks the
 * configuration for a LayoutManager, lets that manager build its view, and adds the resulting root
 * so it fills this layout. Detaching removes the views and calls the configuration's view and
 * detach callbacks, so each later attach builds the content again.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.fragment.content.configuration.IConfiguration
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager
import co.galtefen.alsma.presentation.router.IExplorableRouter

class ContentView : FrameLayout {

    /**
     * Prevents the content from being built twice before a detach resets it.
     */
    private var isAttached = false

    private var configuration: IConfiguration? = null
    private var layoutManager: LayoutManager? = null
    var screenComponent: ScreenComponent? = null
        private set
    var router: IExplorableRouter? = null
        private set
    private var parameters: Parameters? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isAttached) {
            // screenComponent and router must be set through newInstance before the view is
            // attached; otherwise these assertions throw whenever a configuration is present.
            configuration?.onAttach(context, screenComponent!!, router!!)
            layoutManager = configuration?.getLayoutManager(context)
            layoutManager?.initView(context, this)
            // Called only after the layout manager has built its views, and before the root is
            // added to this layout.
            configuration?.onViewAttach(null)
            addView(layoutManager?.root, LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            )
            isAttached = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reset so that the next attach rebuilds the layout from the configuration.
        isAttached = false
        removeAllViews()
        configuration?.onViewDetach()
        configuration?.onDetach()
    }

    companion object {
        /**
         * Sets every field the attach path needs. This is the only place in this code where
         * screenComponent and router are assigned.
         */
        fun newInstance(context: Context, screenComponent: ScreenComponent, router: IExplorableRouter,
                        parameters: Parameters, configuration: IConfiguration): ContentView {
            val contentView = ContentView(context)
            contentView.screenComponent = screenComponent
            contentView.router = router
            contentView.parameters = parameters
            contentView.configuration = configuration
            return contentView
        }
    }
}

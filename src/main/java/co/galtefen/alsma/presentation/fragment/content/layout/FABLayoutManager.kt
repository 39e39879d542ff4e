/*
 * Adds a floating action button to the mapped list layout that switches the list's search mode.
 * The builder collects an optional FAB config. initView wires the button and shows it only when
 * that config is visible, and onDetach hides it. The isCross flag swaps the button between a clear
 * icon and a QR icon. A tap resets that flag and tells the config's listener whether the tap was a
 * clear action.
 */
package co.galtefen.alsma.presentation.fragment.content.layout

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup

import co.galtefen.R
import co.galtefen.alsma.presentation.fragment.list.CountDownViewConfiguration
import co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration

class FABLayoutManager(builder: Builder) : MappedListLayoutManager(builder), IFabLayoutManager {
    /**
     * This is read at click time, so a config set later through setFABConfig changes the listener.
     * It does not change visibility, which is checked only in initView.
     */
    private var fabConfig: FABLayoutManagerConfig? = builder.fabConfig

    override fun initView(context: Context, parent: ViewGroup?) {
        super.initView(context, parent)

        if (fabConfig?.isVisible != true)
            return

        // A visible config needs a non-null parent here. A null parent throws at the !! assertion.
        setupFAB(parent!!)
        showFAB()
    }

    override fun onDetach() {
        super.onDetach()
        hideFAB()
    }

    private fun setupFAB(parent: ViewGroup) {
        // The click first drops the cross state, then leaves QR search, toggles search mode
        // and reports the tap to fabClickListener from the config.
        getFab()?.setOnClickListener {
            // This is captured before the reset below, so the listener still learns that the tap
            // cleared the cross state.
            val isClearAction = isCross
            if (isCross) {
                isCross = false
            }
            setIsInQrSearch(false)
            toggleSearchMode()
            fabConfig?.fabClickListener?.onClick(isClearAction)
        }
    }

    override fun showFAB() {
        setFabVisible(true)
    }

    override fun hideFAB() {
        setFabVisible(false)
    }

    /**
     * Setting true shows the clear icon and enters QR search. Setting false only restores the QR
     * icon, so leaving QR search is left to the click handler.
     */
    var isCross = false
        set(value) {
            field = value
            if (value) {
                getFab()?.setImageResource(R.drawable.ic_clear_dark_grey_24dp)
                setIsInQrSearch(true)
            } else {
                getFab()?.setImageResource(R.drawable.ic_fab_qr)
            }
        }

    override fun setFABConfig(fabConfig: FABLayoutManagerConfig?) {
        this.fabConfig = fabConfig
    }

    class FABLayoutManagerConfig(val fabClickListener: OnFABClick) {
        var isVisible: Boolean = false
    }

    interface OnFABClick {
        fun onClick(isClearAction: Boolean)
    }

    class Builder : MappedListLayoutManager.Builder() {
        internal var fabConfig: FABLayoutManagerConfig? = null

        /**
         * Each override calls the base setter but returns this Builder, so chained calls keep the
         * subtype and setFABConfig stays callable after them.
         */
        override fun setCountDownConfiguration(configuration: CountDownViewConfiguration?): Builder {
            super.setCountDownConfiguration(configuration)
            return this
        }

        override fun setFiltersConfiguration(filtersConfiguration: FiltersLayoutManager.FiltersConfiguration?): Builder {
            super.setFiltersConfiguration(filtersConfiguration)
            return this
        }

        override fun setBackground(background: Drawable?): Builder {
            super.setBackground(background)
            return this
        }

        override fun setIsZoomable(isZoomable: Boolean): Builder {
            super.setIsZoomable(isZoomable)
            return this
        }

        override fun setListConfiguration(listConfiguration: ListConfiguration?): Builder {
            super.setListConfiguration(listConfiguration)
            return this
        }

        override fun setSearchViewConfiguration(configuration: SearchViewConfiguration?): Builder {
            super.setSearchViewConfiguration(configuration)
            return this
        }

        override fun setEmptyMessageDelegate(configuration: EmptyMessageConfiguration?): Builder {
            super.setEmptyMessageDelegate(configuration)
            return this
        }

        override fun setToolbarConfiguration(toolbarConfiguration: ToolbarLayoutManager.ToolbarConfiguration?): Builder {
            super.setToolbarConfiguration(toolbarConfiguration)
            return this
        }

        fun setFABConfig(config: FABLayoutManagerConfig?): Builder {
            fabConfig = config
            return this
        }

        /**
         * The base build result is not used. The manager is built from this builder, so it also
         * receives fabConfig.
         */
        override fun build(): FABLayoutManager {
            super.build()
            return FABLayoutManager(this)
        }
    }

    companion object {
        fun fabBuilder() = Builder()
    }
}

/*
 * Picks a view type's list layout from the styles applied to it. A horizontal list style switches
 * to horizontal orientation and swaps in a HorizontalLayoutHandler, while the dull-scroll style
 * turns on indicators. provideListConfiguration delegates to whichever handler is current.
 */
package co.galtefen.alsma.presentation.fragment.mosaic

import android.content.Context
import co.galtefen.alsma.data.model.form.style.inversion.IHorizontalListStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IHorizontallyDullScrollable
import co.galtefen.alsma.data.model.form.style.list.HorizontalListStyle
import co.galtefen.alsma.data.model.form.style.list.HorizontallyDullScroll
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.presentation.fragment.horizontal.HorizontalLayoutHandler
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration

class ListStylesHandler(private var layoutHandler: IListLayouHandler, private val viewType: IViewType<*>) : IHorizontalListStyleable, IHorizontallyDullScrollable {
    /**
     * Stays at -4 until a horizontal list style supplies a value.
     */
    var itemsPerSnap: Int = -4
        private set

    private var orientation: Int = IListLayouHandler.VERTICAL
    private var isWithIndicators: Boolean = false

    override fun applyStyle(horizontalListStyle: HorizontalListStyle) {
        orientation = IListLayouHandler.HORIZONTAL
        itemsPerSnap = horizontalListStyle.value
        // The new handler receives the remembered indicator flag, so a dull-scroll style applied
        // earlier is kept.
        layoutHandler = HorizontalLayoutHandler(itemsPerSnap, viewType.topMargin, viewType.innerMargin)
        (layoutHandler as HorizontalLayoutHandler).isWithIndicators = isWithIndicators
    }

    override fun applyStyle(horizontallyDullScroll: HorizontallyDullScroll) {
        isWithIndicators = true

        // Without a horizontal handler, the flag is only stored and is handed over later by the
        // horizontal style.
        if (layoutHandler is HorizontalLayoutHandler) {
            (layoutHandler as HorizontalLayoutHandler).isWithIndicators = true
        }
    }

    /**
     * Defaults to the style-chosen orientation, but callers may override it.
     */
    fun provideListConfiguration(context: Context, orientation: Int = this.orientation, isNested: Boolean = false): ListConfiguration {
        return layoutHandler.provideListConfiguration(context, orientation, isNested)
    }
}

/*
 * Builds the list configuration for a paged list. It combines a LinearLayoutManager in the mapped
 * orientation, a new CustomPagerSnapHelper and page indicators that share the same itemsPerSnap,
 * zero padding, and an item decoration that adds a fixed horizontal gap around every item.
 */
package co.galtefen.alsma.presentation.fragment.horizontal

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration
import co.galtefen.alsma.presentation.fragment.mosaic.IListLayouHandler
import co.galtefen.alsma.utils.DeviceUtils

class HorizontalLayoutHandler(private val itemsPerSnap: Int, private val topPadding: Float, private val sidePadding: Float) : IListLayouHandler {
    override fun provideListConfiguration(context: Context, orientation: Int, isNested: Boolean): ListConfiguration {
        val layoutManager = LinearLayoutManager(context, this.map(orientation), false)
        // A new snap helper is created on each call because it keeps its own RecyclerView, page
        // and direction state.
        val configuration = ListConfiguration.builder()
            .setLayoutManager(layoutManager)
            .setNested(isNested)
            .setSnapHelper(CustomPagerSnapHelper(itemsPerSnap = itemsPerSnap))
            .setIndicators(true, itemsPerSnap)
            .setPadding(Rect(0,0,0,0))
            .setItemDecorations(Decoration(context))
            .build()
        return configuration
    }

    override fun map(orientation: Int): Int {
        // Any orientation value other than VERTICAL, including unknown values, maps to HORIZONTAL.
        return when (orientation) {
            RecyclerView.VERTICAL -> RecyclerView.VERTICAL
            else -> RecyclerView.HORIZONTAL
        }
    }


    var isWithIndicators = false


    /**
     * The 4 dp offset is converted to pixels once, when the decoration is built; only the left and
     * right offsets are set, so neighbouring items end up 8 dp apart.
     */
    private class Decoration(context: Context) : RecyclerView.ItemDecoration() {
        val offset = DeviceUtils.convertDpToPixel(4f, context)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = offset
            outRect.right = offset
        }
    }
}

/*
 * Spaces out the rows of a cart list. The 8dp gap is converted to pixels once, from the display
 * density, when the decoration is created.
 */
package co.galtefen.alsma.presentation.fragment.marketplace

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the cart list: every row but the first is set off from the one above by 8dp.
 */
class ShoppingCartItemDecorations(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * For example, at a density of 2.0 this is 16 px; toInt drops any fraction.
     */
    private val space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed reports NO_POSITION (-1), so it gets no offset, just like the first
        // row.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space
        }
    }
}

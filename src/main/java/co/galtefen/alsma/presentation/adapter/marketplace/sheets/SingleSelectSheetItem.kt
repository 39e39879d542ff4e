/*
 * Base holder that every sheet row extends, binding one item of type T.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.sheets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SingleSelectSheetItem<T>(view: View) : RecyclerView.ViewHolder(view) {
  abstract fun bind(item: T)
}

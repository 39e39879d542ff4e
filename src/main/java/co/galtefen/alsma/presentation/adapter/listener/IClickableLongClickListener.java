/*
 * Long-click counterpart of the item callback, passing the IClickable item to its implementer.
 */
package co.galtefen.alsma.presentation.adapter.listener;

import co.galtefen.alsma.data.model.IClickable;

public interface IClickableLongClickListener {

    void onItemLongClick(IClickable item);

}

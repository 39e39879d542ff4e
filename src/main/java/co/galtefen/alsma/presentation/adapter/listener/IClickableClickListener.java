/*
 * Single-method callback that passes the clicked IClickable item to its implementer.
 */
package co.galtefen.alsma.presentation.adapter.listener;

import co.galtefen.alsma.data.model.IClickable;

public interface IClickableClickListener {
    void onItemClick(IClickable item);
}

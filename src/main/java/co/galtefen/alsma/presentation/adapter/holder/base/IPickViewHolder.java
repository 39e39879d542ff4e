/*
 * Lets an adapter switch a holder into or out of pick mode and give it a listener for
 * pickable-view clicks.
 */
package co.galtefen.alsma.presentation.adapter.holder.base;

import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;

public interface IPickViewHolder {
    void setIsPickMode(boolean isPickMode);
    void setPickableViewClickListener(IPickableClickListener listener);
}

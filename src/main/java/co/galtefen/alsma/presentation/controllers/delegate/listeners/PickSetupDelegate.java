/*
 * Replaces the holder wiring inherited from ClickSetupDelegate with pick mode: pickable holders
 * get pick mode enabled and their clicks routed to the pick-change delegate.
 */
package co.galtefen.alsma.presentation.controllers.delegate.listeners;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickableViewHolder;
import co.galtefen.alsma.presentation.controllers.delegate.pick.IPickChangeDelegate;

public class PickSetupDelegate extends ClickSetupDelegate implements ISetupViewHolderDelegate {

    @Override
    public void setupViewHolder(RecyclerView.ViewHolder holder) {
        // Because super is not called, holders never receive the inherited item or action click
        // listeners, though onItemClick and onActionClick are still inherited. Non-pickable
        // holders get no listeners at all.
        if (holder instanceof BasePickableViewHolder) {
            final BasePickableViewHolder vh = (BasePickableViewHolder) holder;
            vh.setIsPickMode(true);
            vh.setPickableViewClickListener(item ->
                    getSingleDelegate(IPickChangeDelegate.class)
                            .ifPresent(pickableDelegate -> pickableDelegate.onPickableViewClick(item)));
        }
    }
}

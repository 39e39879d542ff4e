/*
 * Registers itself as the long-click listener on BaseViewHolder rows and turns each long click
 * into a "long_click" action sent to the parent router.
 */
package co.galtefen.alsma.presentation.controllers.delegate.listeners;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IClickableLongClickListener;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;

public class LongClickSetupDelegate extends BaseDelegate
        implements ISetupViewHolderDelegate, IClickableLongClickListener {

    @Override
    public void setupViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder vh = (BaseViewHolder) holder;
            vh.setOnLongClickListener(this);
        }
    }

    @Override
    public void onItemLongClick(IClickable item) {
        // A new activity is built on each long click, with null as its second argument; the parent
        // router decides what the action does.
        AlsmaActivity activity
                = new AlsmaActivity("long_click", null);
        getPresenter().getParentRouter().handleAction(item, activity);
    }
}

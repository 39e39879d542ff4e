/*
 * Switches holders that support deletion into delete mode and routes their delete clicks to the
 * delete-item delegate.
 */
package co.galtefen.alsma.presentation.controllers.delegate.listeners;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewHolder;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.delete.IDeleteItemDelegate;

public class DeleteSetupDelegate extends BaseDelegate implements ISetupViewHolderDelegate {

    @Override
    public void setupViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof IDeleteViewHolder) {
            IDeleteViewHolder vh = (IDeleteViewHolder) holder;
            vh.setDeleteMode(true);
            // The delegate is looked up on each delete click, not at setup time; if none is
            // present the click does nothing. Other holder types are left unchanged.
            vh.setDeleteListener(item ->
                    getSingleDelegate(IDeleteItemDelegate.class)
                            .ifPresent(deleteItemDelegate -> deleteItemDelegate.onDeleteClick(item))
            );
        }
    }
}

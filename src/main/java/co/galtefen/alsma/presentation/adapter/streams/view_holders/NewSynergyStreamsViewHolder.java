/*
 * Shows the not-auth header row, binding its data list and that list's size to a
 * NotAuthHeaderItemView; any tap on the row is reported as a header click.
 */
package co.galtefen.alsma.presentation.adapter.streams.view_holders;

import co.galtefen.alsma.presentation.adapter.streams.data.NoAuthHeaderData;
import co.galtefen.alsma.presentation.view.Item.NotAuthHeaderItemView;

import com.bumptech.glide.RequestManager;

class NewSynergyStreamsViewHolder extends SynergyStreamViewHolder<NoAuthHeaderData>{
    private final NotAuthHeaderItemView mView;

    NewSynergyStreamsViewHolder(NotAuthHeaderItemView view,
                                          IStreamHeaderInteractionListener listener) {
        super(view);
        mView = view;
        mView.setOnClickListener(itemView -> listener.onHeaderClick());
    }

    @Override
    public void bind(NoAuthHeaderData data,RequestManager rm) {
        super.bind(data,rm);
        // The header's data list must be non-null, since its size is read here.
        mView.bind(data.getData(),data.getData().size(),rm);
    }
}

/*
 * Sets itself as the media-container click listener on holders that support it and forwards those
 * clicks to the presenter's showScreen.
 */
package co.galtefen.alsma.presentation.controllers.delegate.listeners;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.presentation.adapter.holder.base.IMediaContainerViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IMediaContainerClickListener;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;

import java.util.List;

public class MediaSetupDelegate extends BaseDelegate implements ISetupViewHolderDelegate, IMediaContainerClickListener {

    @Override
    public void setupViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof IMediaContainerViewHolder) {
            IMediaContainerViewHolder vh = (IMediaContainerViewHolder) holder;
            vh.setMediaContainerClickListener(this);
        }
    }

    /**
     * A single container opens on its own; ListMediaSetupDelegate overrides this to pass the
     * surrounding loaded items as well.
     */
    @Override
    public void onMediaContainerClick(IMediaContainer item) {
        getPresenter().showScreen(item);
    }

    /**
     * A list click opens the screen with the whole list, passing null where ListMediaSetupDelegate
     * passes the clicked item.
     */
    @Override
    public void onMediaContainerClick(List<IMediaContainer> item) {
        getPresenter().showScreen(item, null);
    }
}

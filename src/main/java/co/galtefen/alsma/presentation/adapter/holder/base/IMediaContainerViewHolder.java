/*
 * Lets an adapter hand a media-container click listener to a holder that implements this.
 */
package co.galtefen.alsma.presentation.adapter.holder.base;

import co.galtefen.alsma.presentation.adapter.listener.IMediaContainerClickListener;

public interface IMediaContainerViewHolder {
    void setMediaContainerClickListener(IMediaContainerClickListener listener);
}

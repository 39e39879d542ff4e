/*
 * Callback with two overloads, one for a single IMediaContainer and one for a list of them;
 * implementers must supply both.
 */
package co.galtefen.alsma.presentation.adapter.listener;

import co.galtefen.alsma.data.model.IMediaContainer;

import java.util.List;

public interface IMediaContainerClickListener {
    void onMediaContainerClick(IMediaContainer mediaContainer);
    void onMediaContainerClick(List<IMediaContainer> mediaContainers);
}

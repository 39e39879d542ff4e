/*
 * Opens a clicked media item in the context of every media item currently loaded by the
 * endless-list delegate, so the screen receives the full list together with the clicked item.
 */
package co.galtefen.alsma.presentation.controllers.delegate.listeners;

import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.presentation.controllers.delegate.load.EndlessListLoadDelegate;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class ListMediaSetupDelegate extends MediaSetupDelegate {

    @Override
    public void onMediaContainerClick(IMediaContainer item) {
        getSingleDelegate(EndlessListLoadDelegate.class).ifPresent(endlessLoadDelegate ->
        {
            List<IMediaContainer> mediaContainers;
            List<?> items = endlessLoadDelegate.getItems();
            if (items != null) {
                // Non-media entries are dropped; for example, [media A, header, media B] yields
                // [A, B]. If there is no endless-load delegate, or its items are null, nothing is
                // shown.
                mediaContainers = (List<IMediaContainer>) Stream.of(items).filter(o -> o instanceof IMediaContainer)
                        .map(o -> (IMediaContainer)o)
                        .collect(ArrayList<IMediaContainer>::new, List::add);
                getPresenter().showScreen(mediaContainers, item);
            }
        });
    }
}

/*
 * Contract for setting up the message list of one feed type. A module is chosen per blueprint,
 * installs its adapter and helpers into an IStreamView, and can save and restore the list
 * position. It also tells its caller when a new feed type calls for a replacement module. clearAll
 * undoes installRecyclerView on the same view, so the two calls come as a pair.
 */
package co.galtefen.alsma.presentation.fragment.chat.chat_initialization;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.chat.view.StreamViewState;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapter;
import co.galtefen.alsma.presentation.adapter.chat.IDiscussionBoardAdapterDataProvider;

import com.bumptech.glide.RequestManager;

/**
 * Sets up the message list of one feed type: its adapter (wrapped, and set on the view's
 * RecyclerView), decorations and scroll listeners.
 */
public interface IStreamModule {

    /**
     * Takes the events listener for message actions, the data source the adapter reads, and the
     * Glide RequestManager used for images in the list.
     */
    void installRecyclerView(IStreamView view,
                             DiscussionBoardAdapter.IMessagesEvents listener,
                             IDiscussionBoardAdapterDataProvider dataProvider,
                             RequestManager requestManager);

    /**
     * Removes what installRecyclerView added.
     */
    void clearAll(IStreamView view);

    /**
     * True when a stream of this feed type needs another module.
     */
    boolean needReInit(SynergyStream.StreamFeedType feedType);

    /**
     * Scrolls back to where the state was saved, once that message is loaded; a null state does
     * nothing.
     */
    void restoreState(StreamViewState state, IStreamView view);

    /**
     * The returned state is what restoreState takes back later.
     */
    StreamViewState saveState();
}

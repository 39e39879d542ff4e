/*
 * Shows a threaded chat as a flat RecyclerView list. Messages are inserted into a ChatMessageTree,
 * the tree is flattened into _flat_data, and every binding, view-type and position lookup reads
 * that flat list. Each change follows the same order: copy the old flat list, change the tree,
 * re-flatten, refresh the set of known ids, then dispatch a DiffUtil result computed against the
 * copy. Loading is handed to FocusedMessagesLoadDelegate, which receives this adapter as its
 * ITransformerHelperCallbacks. The tree-filling callbacks only change mData; onReady is where the
 * loaded tree is flattened and shown. Row clicks are forwarded to the IMessagesEvents listener.
 */
package co.galtefen.alsma.presentation.adapter.chat.focused;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.StreamLoadDirection;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.ChatDiffCallback;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapter;
import co.galtefen.alsma.presentation.adapter.chat.IDiscussionBoardAdapterDataProvider;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardViewHolderFactory;
import co.galtefen.alsma.presentation.adapter.chat.helpers.ITransformerHelperCallbacks;
import co.galtefen.alsma.presentation.adapter.chat.scroll_listener.DataHoleScrollListener;
import co.galtefen.alsma.utils.ChatMessageTree;
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser;

import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FocusedChatAdapter extends DiscussionBoardAdapter implements
        ITransformerHelperCallbacks<SynergyChatMessage, ChatMessageTree> {

    /**
     * View types: ROOT for a message whose parents trail holds exactly one entry, NORMAL for every
     * other message.
     */
    private static final int ROOT = 0, NORMAL = 1;

    private final IHtmlParser mHtmlParser;
    private final FocusedMessagesLoadDelegate mLoadDelegate;
    private final RequestManager mRequestManager;

    private boolean mNoReply;
    /**
     * Display-ordered rows; it is reassigned from mData.flatten() after tree changes, and adapter
     * positions index straight into it.
     */
    private List<SynergyChatMessage> _flat_data;
    /**
     * Root node with no message of its own; top-level messages hang under it, and prepareFirstLoad
     * swaps in a fresh one.
     */
    private ChatMessageTree mData = new ChatMessageTree(null);

    /**
     * Numeric ids (as strings) and guids of every row seen so far, used to decide whether a socket
     * reply's parent is loaded; created lazily and only ever added to by updateIds.
     */
    private Set<String> mAvailableMessageIds;
    private final IMessagesEvents mListener;

    public FocusedChatAdapter(IMessagesEvents listener,
                              IDiscussionBoardAdapterDataProvider dataProvider,
                              RequestManager requestManager,
                              IHtmlParser parser,
                              boolean noReply) {
        super(dataProvider, noReply);

        _flat_data = new ArrayList<>();
        mListener = listener;
        mRequestManager = requestManager;
        mLoadDelegate = new FocusedMessagesLoadDelegate(this, dataProvider);
        mNoReply = noReply;
        mHtmlParser = parser;
    }

    @Override
    public void setUnReadMessagesById(List<Long> ids) {
        if (_flat_data == null || ids == null) {
            return;
        }
        final int itemCount = _flat_data.size();
        final int idListSize = ids.size();
        for (int i = 0; i < itemCount; i++) {
            SynergyChatMessage message = _flat_data.get(i);
            for (int j = 0; j < idListSize; j++) {
                Long id = ids.get(j);
                if (message.getId() == id) {
                    message.setRead(true);
                    break;
                }
            }
        }
    }

    @Override
    public void addAll(List<? extends SynergyChatMessage> items) {
        super.addAll(items);
        // Snapshot taken before the tree changes, because the diff needs the old rows after
        // _flat_data has been replaced.
        ArrayList<SynergyChatMessage> olsData = new ArrayList<>(_flat_data);
        for (SynergyChatMessage item : items) {
            mData.addChild(item);
        }
        _flat_data = mData.flatten();
        updateIds();
        updateData(olsData, _flat_data);
    }

    @Override
    public void add(SynergyChatMessage item) {
        super.add(item);
        ArrayList<SynergyChatMessage> olsData = new ArrayList<>(_flat_data);
        mData.addChild(item);
        _flat_data = mData.flatten();
        updateIds();
        updateData(olsData, _flat_data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mLoadDelegate != null) {
            mLoadDelegate.initialLoad();
        }
    }

    @Override
    public void loadMore() {
        // Non-forced load of the next page; nothing happens once the delegate has seen an empty
        // page.
        mLoadDelegate.loadData(false, false, null);
    }

    @Override
    public DiscussionBoardMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ROOT) {
            return DiscussionBoardViewHolderFactory.newFocusedRootMessageInstance(
                    parent,
                    this,
                    mIsNoReply
            );
        }
        return DiscussionBoardViewHolderFactory.newInstance(parent, this, mIsNoReply);
    }

    @Override
    public void onBindViewHolder(DiscussionBoardMessageViewHolder holder, int position) {
        SynergyChatMessage message = _flat_data.get(position);
        // Holders are reused across positions, so the no-reply flag is reapplied before every
        // bind.
        holder.setNoReply(mIsNoReply);
        holder.bind(message, mRequestManager, mHtmlParser);
    }

    @Override
    public int getItemCount() {
        return _flat_data.size();
    }

    /**
     * Diffs the old and new row lists with ChatDiffCallback. The updates go to the base class's
     * diff callback when one is set, and to this adapter otherwise.
     */
    private void updateData(List<SynergyChatMessage> oldData, List<SynergyChatMessage> newData) {
        ChatDiffCallback chatDiffCallback = new ChatDiffCallback(oldData, newData);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(chatDiffCallback);
        if (getDiffCallback() == null) {
            diffResult.dispatchUpdatesTo(this);
        } else {
            diffResult.dispatchUpdatesTo(getDiffCallback());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (_flat_data.get(position).getParentsTrail().size() == 1) {
            return ROOT;
        }
        return NORMAL;
    }

    @Override
    public SynergyChatMessage getMessageAt(int position) {
        return _flat_data.get(position);
    }

    @Override
    public void onMessagePopUp(SynergyChatMessage message) {
        mListener.onMessagePopUp(message);
    }

    @Override
    public void onUserAvatarClick(SynergyChatMessage message) {
        // do nothing currently
    }

    @Override
    public void onReplyClick(SynergyChatMessage message) {
        mListener.onReplyForMessage(message);
    }

    @Override
    public void onAttachmentClick(AlsmChatAttachment attachment) {
        mListener.onAttachmentClick(attachment);
    }

    /**
     * Numeric ids are stored as strings so they share one set with guids; an id of 0 and empty
     * guids are skipped. The +64 only gives the set initial headroom.
     */
    private void updateIds() {
        if (mAvailableMessageIds == null) {
            mAvailableMessageIds = new HashSet<>(_flat_data.size() + 64);
        }
        Stream.of(_flat_data).forEach(v -> {
            if (v.getId() != 0) {
                mAvailableMessageIds.add(String.valueOf(v.getId()));
            }
            if (!TextUtils.isEmpty(v.getGuid())) {
                mAvailableMessageIds.add(v.getGuid());
            }
        });
    }

    @Override
    public void reloadAll(boolean force) {
        super.reloadAll(force);
        mLoadDelegate.loadData(true, force, getLatestMessage());
    }

    @Override
    public void updateItems(List<? extends SynergyChatMessage> newItems) {
        super.updateItems(newItems);
        ArrayList<SynergyChatMessage> oldData = new ArrayList<>(_flat_data);
        // Each item updates the tree without touching the UI, and the whole batch is then
        // flattened and diffed once.
        Stream.of(newItems).forEach(v -> updateMessage(v, false));
        _flat_data = mData.flatten();
        updateIds();
        updateData(oldData, _flat_data);
    }

    @Override
    public void addFromSocket(SynergyChatMessage message) {
        super.addFromSocket(message);

        //is child
        if (message.getDirectParent() != null) {
            if (hasParentAvailable(message)) {
                add(message);
            } else {
                mData.addParentless(new ChatMessageTree(message), true);
            }
        } else {
            //is root
            mData.addRootMessageFromSocket(message);
        }
    }

    @Override
    public void updateMessage(SynergyChatMessage message, boolean updateUi) {
        super.updateMessage(message, updateUi);

        ArrayList<SynergyChatMessage> oldData = new ArrayList<>(_flat_data);

        // Finds the subtree by depth and id string; if it is absent the tree is unchanged, but the
        // re-flatten and diff still run when updateUi is true.
        mData.findChildTreeAtLevel(message.getDepth(), message.getIdString())
                .executeIfPresent(t -> t.update(message));

        if (updateUi) {
            _flat_data = mData.flatten();
            updateIds();
            updateData(oldData, _flat_data);
        }
    }

    @Override
    public void removeMessage(SynergyChatMessage message) {
        super.removeMessage(message);

        ArrayList<SynergyChatMessage> oldData = new ArrayList<>(_flat_data);

        // Removal is done by the located subtree's parent, so the message and everything under it
        // leave the flattened list.
        mData.findChildTreeAtLevel(message.getDepth(), message.getIdString())
            .executeIfPresent(t -> t.getParent().removeChild(message));

        _flat_data = mData.flatten();
        updateIds();
        updateData(oldData, _flat_data);
    }

    @Override
    public List<SynergyChatMessage> getMessages() {
        // Returns the live row list, not a copy, and it is replaced on the next re-flatten.
        return _flat_data;
    }

    @Override
    public void fillDataHole(DataHoleScrollListener.DataHoleScrollDirection direction) {
        DataHole dataHole = getDataHole();
        if (dataHole == null) {
            return;
        }

        int i;
        if (direction == DataHoleScrollListener.DataHoleScrollDirection.UP) {
            i = dataHole.getEnd();
        } else {
            i = dataHole.getStart();
        }

        // A negative bound means there is no anchor row, so no request is made.
        if (i < 0) {
            return;
        }

        SynergyChatMessage syncedDbMessage = getMessageAt(i);
        mLoadDelegate.fillDataHole(syncedDbMessage,
                direction == DataHoleScrollListener.DataHoleScrollDirection.DOWN
                        ? StreamLoadDirection.FUTURE : StreamLoadDirection.PAST);
    }

    @Override
    public void invalidateMessages(List<? extends SynergyChatMessage> started) {
        // indexOf relies on equals to find each row, and the payload true asks for a partial
        // rebind rather than a full one.
        for (SynergyChatMessage s : started) {
            int i = _flat_data.indexOf(s);
            if (i >= 0) {
                notifyItemChanged(i, true);
            }
        }
    }

    @Override
    public boolean hasParentAvailable(SynergyChatMessage message) {
        // Stays false until updateIds has run at least once.
        return mAvailableMessageIds != null
                && mAvailableMessageIds.contains(message.getDirectParent().getId());
    }

    @Override
    public void onAddedWithParent(List<ChatMessageTree> data) {
        for (ChatMessageTree datum : data) {
            mData.addChild(datum);
        }
    }

    @Override
    public void onAddedParentless(List<ChatMessageTree> data) {
        for (ChatMessageTree datum : data) {
            mData.addParentless(datum, false);
        }
    }

    @Override
    public void onReady(boolean fullReload) {
        List<SynergyChatMessage> olsData = new ArrayList<>(_flat_data);
        _flat_data = mData.flatten();
        if (_flat_data.size() - olsData.size() < FocusedMessagesLoadDelegate.LIMIT) {
            mData.setAllDataLoaded(true);
        } else {
            mData.setAllDataLoaded(false);
        }
        updateIds();
        updateData(olsData, _flat_data);
        invalidateCachedUnread();
        onDataLoaded();
    }

    @Override
    public void prepareFirstLoad() {
        mData = new ChatMessageTree(null);
    }
}

/*
 * Shows chat messages as a threaded tree in a RecyclerView. Messages live in a ChatMessageTree and
 * are flattened into a list that positions, view types and binding all read from. Most changes
 * copy the old flat list, edit the tree, flatten again, refresh the set of known ids and dispatch
 * a DiffUtil result computed from the two lists, and only then pass the change to the superclass.
 * Loading runs through a StructuredMessagesLoadDelegate that receives this adapter as its
 * transformer callbacks; it starts when the adapter is attached, and onReady publishes to the rows
 * what those callbacks put into the tree.
 */
package co.galtefen.alsma.presentation.adapter.chat.structured;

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

public class StructuredChatAdapter extends DiscussionBoardAdapter implements ITransformerHelperCallbacks<SynergyChatMessage, ChatMessageTree> {
    /**
     * List of data
     *
    **/
    private ChatMessageTree mData;

    /**
     * Flat structure , Used for inner adapter
     *
    **/
    private List<SynergyChatMessage> _flat_data;

    private final IMessagesEvents mListener;
    private final RequestManager mRequestManager;
    private final StructuredMessagesLoadDelegate mLoadDelegate;
    private final IHtmlParser mHtmlParser;

    /**
     * Numeric ids as strings plus GUIDs of every message seen in a flattened list; this class only
     * adds entries, so ids outlive removals and prepareFirstLoad.
     */
    private Set<String> mAvailableMessageIds;

    /**
     * Cache for getLatestValidBySequenceIdMessage, cleared by invalidateCachedUnread.
     */
    private SynergyChatMessage mLastValidMessage;

    private boolean mNoReply;

    /**
     * Nesting level picks ROOT or NORMAL, and a video attachment adds TO_VIDEO, giving VIDEO_ROOT
     * or VIDEO_NORMAL.
     */
    private static final int ROOT = 0;
    private static final int NORMAL = 1;
    private static final int VIDEO_ROOT = 2;
    private static final int VIDEO_NORMAL = 3;
    private static final int TO_VIDEO = 2;

    public StructuredChatAdapter(IMessagesEvents listener, IDiscussionBoardAdapterDataProvider provider, RequestManager requestManager, IHtmlParser htmlParser, boolean isNoReply) {
        super(provider, isNoReply);
        mData = new ChatMessageTree(null);
        _flat_data = new ArrayList<>();
        mListener = listener;
        mRequestManager = requestManager;
        // The delegate reports loaded data back through this adapter's ITransformerHelperCallbacks
        // methods.
        mLoadDelegate = new StructuredMessagesLoadDelegate(this, provider);
        mHtmlParser = htmlParser;
    }

    @Override
    public void addAll(List<? extends SynergyChatMessage> list) {
        // Snapshot taken before the tree changes, so the diff compares the previous rows with the
        // new ones.
        List<SynergyChatMessage> old = new ArrayList<>(_flat_data);
        for (SynergyChatMessage message : list) {
            mData.addChild(message);
        }
        _flat_data = mData.flatten();
        updateIds();
        updateData(old, _flat_data);
        super.addAll(list);
    }

    @Override
    public void add(SynergyChatMessage item) {
        List<SynergyChatMessage> old = new ArrayList<>(_flat_data);
        mData.addChild(item);
        _flat_data = mData.flatten();
        updateIds();
        updateData(old, _flat_data);
        super.add(item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mLoadDelegate != null) {
            // Attaching starts the first load; see StructuredMessagesLoadDelegate.initialLoad.
            mLoadDelegate.initialLoad();
        }
    }

    @Override
    public void loadMore() {
        mLoadDelegate.loadData(false, false, null);
    }

    @Override
    public DiscussionBoardMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ROOT)
            return DiscussionBoardViewHolderFactory.newRootInstance(parent, this, mIsNoReply);
        if (viewType == NORMAL)
            return DiscussionBoardViewHolderFactory.newInstance(parent, this, mIsNoReply);
        if (viewType == VIDEO_ROOT) {
            return DiscussionBoardViewHolderFactory.newVideoRootInstance(parent, this, mIsNoReply);
        } else {
            // Every type other than ROOT, NORMAL and VIDEO_ROOT gets a video child holder.
            return DiscussionBoardViewHolderFactory.newVideoChildInstance(parent, this, mIsNoReply);
        }
    }

    @Override
    public void onBindViewHolder(DiscussionBoardMessageViewHolder holder, int position) {
        SynergyChatMessage message = _flat_data.get(position);
        holder.setNoReply(mIsNoReply);
        holder.bind(message, mRequestManager, mHtmlParser);
    }

    @Override
    public int getItemCount() {
        return _flat_data.size();
    }

    private void updateData(List<SynergyChatMessage> oldData, List<SynergyChatMessage> newData) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChatDiffCallback(oldData, newData));
        // Without a diff callback the updates go straight to this adapter; otherwise only to that
        // callback.
        if (getDiffCallback() == null) {
            diffResult.dispatchUpdatesTo(this);
        } else {
            diffResult.dispatchUpdatesTo(getDiffCallback());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A parents trail of size 1 marks a root row. Example: trail size 2 with a video
        // attachment gives NORMAL 1 + TO_VIDEO 2 = VIDEO_NORMAL 3.
        int nestingLevel = _flat_data.get(position).getParentsTrail().size();
        int type;
        if (nestingLevel == 1) {
            type = ROOT;
        } else {
            type = NORMAL;
        }
        AlsmChatAttachment alsmChatAttachment = _flat_data.get(position).getAttachment();
        if (alsmChatAttachment != null && alsmChatAttachment.getType() == AlsmChatAttachment.TypeGroup.VIDEO) {
            type += TO_VIDEO;
        }
        return type;
    }

    @Override
    public SynergyChatMessage getMessageAt(int position) {
        return _flat_data.get(position);
    }

    @Override
    public void onUserAvatarClick(SynergyChatMessage message) {

    }

    @Override
    public void onReplyClick(SynergyChatMessage synergyChatMessage) {
        mListener.onReplyForMessage(synergyChatMessage);
    }

    @Override
    public void onAttachmentClick(AlsmChatAttachment chatAttachment) {
        mListener.onAttachmentClick(chatAttachment);
    }

    @Override
    public void onMessagePopUp(SynergyChatMessage synergyChatMessage) {
        mListener.onMessagePopUp(synergyChatMessage);
    }

    private void updateIds() {
        if (mAvailableMessageIds == null) {
            // Created on the first update, with 64 spare slots over the current row count.
            mAvailableMessageIds = new HashSet<>(_flat_data.size() + 64);
        }
        Stream.of(_flat_data).forEach(message -> {
            // An id of 0 and an empty GUID are skipped, so a message may be known by its GUID
            // alone.
            if (message.getId() != 0) {
                mAvailableMessageIds.add(String.valueOf(message.getId()));
            }
            if (!TextUtils.isEmpty(message.getGuid())) {
                mAvailableMessageIds.add(message.getGuid());
            }
        });
    }

    @Override
    public void reloadAll(boolean isScrollPosition) {
        super.reloadAll(isScrollPosition);
        mLoadDelegate.loadData(true, isScrollPosition, getLatestMessage());
    }

    @Override
    public void updateItems(List<? extends SynergyChatMessage> list) {
        List<SynergyChatMessage> old = new ArrayList<>(_flat_data);
        // Each item updates the tree without notifying; one flatten and one diff then cover the
        // whole batch.
        Stream.of(list).forEach(m -> updateMessage(m, false));
        _flat_data = mData.flatten();
        updateIds();
        updateData(old, _flat_data);
        super.updateItems(list);
    }

    @Override
    public void addFromSocket(SynergyChatMessage message) {
        if (message.getDirectParent() != null) {
            // A reply whose parent is known goes through add and is diffed now. An unknown parent
            // keeps the reply as a parentless subtree, and a root goes to the tree directly; those
            // two branches change only the tree.
            if (hasParentAvailable(message)) {
                add(message);
            } else {
                mData.addParentless(new ChatMessageTree(message), true);
            }
        } else {
            mData.addRootMessageFromSocket(message);
        }
        super.addFromSocket(message);
    }

    @Override
    public void updateMessage(SynergyChatMessage message, boolean notifyChanges) {
        List<SynergyChatMessage> old = new ArrayList<>(_flat_data);
        // The node is found by depth and id string; an unknown message leaves the tree unchanged.
        mData.findChildTreeAtLevel(message.getDepth(), message.getIdString())
             .executeIfPresent(treeNode -> treeNode.update(message));
        if (notifyChanges) {
            _flat_data = mData.flatten();
            updateIds();
            updateData(old, _flat_data);
        }
        super.updateMessage(message, notifyChanges);
    }

    @Override
    public void removeMessage(SynergyChatMessage message) {
        List<SynergyChatMessage> old = new ArrayList<>(_flat_data);
        mData.findChildTreeAtLevel(message.getDepth(), message.getIdString())
             .executeIfPresent(treeNode -> {
            ChatMessageTree parent = (ChatMessageTree) treeNode.getParent();
            parent.removeChild(message);
        });

        // Rows are rebuilt and diffed even when no node matched.
        _flat_data = mData.flatten();
        updateIds();
        updateData(old, _flat_data);
        super.removeMessage(message);
    }

    @Override
    public List<SynergyChatMessage> getMessages() {
        return _flat_data;
    }

    @Override
    public void fillDataHole(DataHoleScrollListener.DataHoleScrollDirection direction) {
        DataHole dataHole = getDataHole();
        if (dataHole == null) {
            return;
        }
        int messageIndex = -1;
        // Scrolling up anchors on the hole's end index and loads the past; scrolling down anchors
        // on its start and loads the future.
        if (direction ==  DataHoleScrollListener.DataHoleScrollDirection.UP) {
            messageIndex = dataHole.getEnd();
        } else {
            messageIndex = dataHole.getStart();
        }
        // A negative index means the hole has no message to anchor on.
        if (messageIndex < 0) {
            return;
        }
        SynergyChatMessage messageAt = getMessageAt(messageIndex);
        mLoadDelegate.fillDataHole(messageAt, direction == DataHoleScrollListener.DataHoleScrollDirection.DOWN ? StreamLoadDirection.FUTURE : StreamLoadDirection.PAST);
    }

    @Override
    public void setUnReadMessagesById(List<Long> idList) {
        int totalCount = _flat_data.size();
        Long messageId;
        SynergyChatMessage message;
        // Each id is checked against the rows in order, stopping at its first match; flagged
        // messages change in place and the adapter is not notified.
        for (int i = 0; i < idList.size(); i++) {
            messageId = idList.get(i);
            for (int j = 0; j < totalCount; j++) {
                message = _flat_data.get(j);
                if (message.getId() == messageId) {
                    message.setRead(true);
                    break;
                }
            }
        }
    }

    @Override
    public boolean hasParentAvailable(SynergyChatMessage message) {
        // Needs a non-null direct parent; gives false until the first id update has created the
        // set.
        return mAvailableMessageIds != null
                && mAvailableMessageIds.contains(message.getDirectParent().getId());
    }

    @Override
    public void onAddedWithParent(List<ChatMessageTree> list) {
        for (ChatMessageTree chatMessageTree : list) {
            // Only the tree changes here; the rows follow at the next flatten, as in onReady.
            mData.addChild(chatMessageTree);
        }
    }

    @Override
    public void onAddedParentless(List<ChatMessageTree> list) {
        for (ChatMessageTree chatMessageTree : list) {
            mData.addParentless(chatMessageTree, false);
        }
    }

    @Override
    protected SynergyChatMessage getLatestValidBySequenceIdMessage() {
        // Returns the last message of the first run of consecutive sequence ids. Pairs with a null
        // id are skipped and steps of zero or less are ignored. Example: ids 5, 6, 7, 9 pick 6,
        // then 7, and the step 7 to 9 returns the 7 message; ids 5, 9 return 5; with no positive
        // step, the last row is used.
        if (mLastValidMessage != null) {
            return mLastValidMessage;
        }
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return null;
        }
        if (itemCount == 1) {
            return _flat_data.get(0);
        }
        SynergyChatMessage lastValidBySequenceIdMessage = null;
        for (int i = 1; i < itemCount; i++) {
            SynergyChatMessage previous = _flat_data.get(i - 1);
            SynergyChatMessage current = _flat_data.get(i);
            if (current.getSequenceId() == null || previous.getSequenceId() == null) {
                continue;
            }
            long sequence = current.getSequenceId() - previous.getSequenceId();
            if (sequence == 1) {
                lastValidBySequenceIdMessage = current;
            } else if (sequence > 1) {
                lastValidBySequenceIdMessage = previous;
                break;
            }
        }
        if (lastValidBySequenceIdMessage == null) {
            lastValidBySequenceIdMessage = _flat_data.get(itemCount - 1);
        }
        mLastValidMessage = lastValidBySequenceIdMessage;
        return lastValidBySequenceIdMessage;
    }

    @Override
    protected void invalidateCachedUnread() {
        super.invalidateCachedUnread();
        mLastValidMessage = null;
    }

    @Override
    public void onReady(boolean forceUpdate) {
        List<SynergyChatMessage> old = new ArrayList<>(_flat_data);
        _flat_data = mData.flatten();
        // Growth below LIMIT marks everything loaded. Example: 100 rows growing to 130 adds 30,
        // under 50, so all loaded; 0 growing to 50 does not.
        if (((_flat_data.size() - old.size()) < StructuredMessagesLoadDelegate.LIMIT)) {
            mData.setAllDataLoaded(true);
        } else {
            mData.setAllDataLoaded(false);
        }
        updateIds();
        updateData(old, _flat_data);
        // Rows changed, so the cached latest valid message is dropped.
        invalidateCachedUnread();
        onDataLoaded();
    }

    @Override
    public void prepareFirstLoad() {
        // Only the tree is reset; the old rows stay in _flat_data, so the next onReady diffs them
        // against the new tree.
        mData = new ChatMessageTree(null);
    }
}

package co.galtefen.alsma.presentation.adapter.chat.flat_feed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.StreamLoadDirection;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapter;
import co.galtefen.alsma.presentation.adapter.chat.IAdapterChangesListener;
import co.galtefen.alsma.presentation.adapter.chat.IDiscussionBoardAdapterDataProvider;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroupElement;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardMessageViewHolder;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.DiscussionBoardViewHolderFactory;
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.FlatFeedMessageViewHolder;
import co.galtefen.alsma.presentation.adapter.chat.helpers.FlatFeedAdapterChangesObserver;
import co.galtefen.alsma.presentation.adapter.chat.helpers.IFlatFeedTransformerHelperCallbacks;
import co.galtefen.alsma.presentation.adapter.chat.scroll_listener.DataHoleScrollListener;
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FlatFeedChatAdapter extends DiscussionBoardAdapter implements IFlatFeedTransformerHelperCallbacks, FlatFeedMessageViewHolder.IMessageProvider {

    /**
     * View types are built as base type plus TO_VIDEO, so ROOT + TO_VIDEO equals VIDEO_ROOT and
     * CHILD + TO_VIDEO equals VIDEO_NORMAL; these numbers must stay in that relation.
     */
    private static final int ROOT = 0;
    private static final int CHILD = 1;
    private static final int VIDEO_ROOT = 2;
    private static final int VIDEO_NORMAL = 3;

    private final static int TO_VIDEO = 2;

    private DiscussionBoardAdapter.IMessagesEvents mListener;
    private Optional<Integer> mBubbleColor;
    private List<IGroupElement<SynergyChatMessage>> __data;
    private final FlatFeedMessagesLoadDelegate mLoadDelegate;
    private final RequestManager mRequestManager;
    private final IHtmlParser mHtmlParser;
    private FlatFeedAdapterChangesObserver mAdapterChangesListener;
    private HashMap<String, IGroupElement<SynergyChatMessage>> mMessagesMap;
    private HashMap<String, String> mIdToGuidMap;

    public FlatFeedChatAdapter(IDiscussionBoardAdapterDataProvider ioProvider,
                               IHtmlParser htmlParser,
                               DiscussionBoardAdapter.IMessagesEvents listener,
                               RequestManager rm,
                               Optional<Integer> bubbleColor,
                               boolean noReply) {
        super(ioProvider, noReply);
        mListener = listener;

        mLoadDelegate = new FlatFeedMessagesLoadDelegate(this, ioProvider);
        __data = new ArrayList<>();

        mBubbleColor = bubbleColor;
        mListener = listener;
        mRequestManager = rm;
        mHtmlParser = htmlParser;
    }

    @Override
    public FlatFeedMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ROOT) {
            return DiscussionBoardViewHolderFactory.newFlatFeedRootInstance(parent, this, this, mBubbleColor, mIsNoReply);
        }

        if (viewType == CHILD) {
            return DiscussionBoardViewHolderFactory.newFlatFeedChildInstance(parent, this, this, mBubbleColor, mIsNoReply);
        }

        if (viewType == VIDEO_ROOT) {
            return DiscussionBoardViewHolderFactory.newFlatVideoRootInstance(parent, this, this, mBubbleColor, mIsNoReply);
        }

        // Any type other than the three above, in practice VIDEO_NORMAL, falls through to the
        // video child holder.
        return DiscussionBoardViewHolderFactory.newFlatVideoChildInstance(parent, this, this, mBubbleColor, mIsNoReply);
    }

    @Override
    public void onBindViewHolder(DiscussionBoardMessageViewHolder holder, int position) {
        holder.setNoReply(mIsNoReply);
        ((FlatFeedMessageViewHolder) holder).bind(__data.get(position), mRequestManager, mHtmlParser);
    }

    @Override
    public int getItemViewType(int position) {
        // A message without a parent id is a root; one with a parent id is a child.
        int res = __data.get(position).get().getParentMessageId() == null ? ROOT : CHILD;

        AlsmChatAttachment attachment = __data.get(position).get().getAttachment();
        if (attachment != null && attachment.getType() == AlsmChatAttachment.TypeGroup.VIDEO) {
            // A video attachment shifts the base type into the video range, e.g. CHILD 1 + 2 gives
            // VIDEO_NORMAL 3.
            res += TO_VIDEO;
        }

        return res;
    }

    private SynergyChatMessage mLastValidMessage;

    @Override
    protected SynergyChatMessage getLatestValidBySequenceIdMessage() {
        // The result is cached until invalidateCachedUnread clears it, which happens after every
        // data update.
        if (mLastValidMessage != null) {
            return mLastValidMessage;
        }

        int itemCount = getItemCount();
        if (itemCount == 0) {
            return null;
        }

        if (itemCount == 1) {
            return __data.get(0).get();
        }

        SynergyChatMessage res = null;
        SynergyChatMessage prev;
        SynergyChatMessage curr;

        // Walks adjacent pairs and stops at the first gap in sequence ids; e.g. ids 5, 6, 7, 9
        // return the message with 7. Pairs with a missing id are skipped.
        for (int i = 1; i < itemCount; i++) {
            prev = __data.get(i - 1).get();
            curr = __data.get(i).get();
            if (curr.getSequenceId() == null || prev.getSequenceId() == null) {
                continue;
            }

            long spread = curr.getSequenceId() - prev.getSequenceId();
            if (spread == 1) {
                res = curr;
            } else if (spread > 1) {
                // On a gap the message before it is the last one reached without holes.
                res = prev;
                break;
            }
        }
        // With no gap found, or only null ids, the last message in the list is used.
        if (res == null) {
            res = __data.get(itemCount - 1).get();
        }

        mLastValidMessage = res;
        return res;
    }

    @Override
    public int getItemCount() {
        return __data.size();
    }

    @Override
    public void onUserAvatarClick(SynergyChatMessage message) {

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
        mLoadDelegate.loadData(false, false, null);
    }

    @Override
    public IGroupElement<SynergyChatMessage> getLastElement() {
        return __data.isEmpty() ? null : __data.get(__data.size() - 1);
    }

    private Comparator<IGroupElement<SynergyChatMessage>> mMessageComparator = (o1, o2) -> Long.compare(o1.get().getConvertedDateCreationInMillis(), o2.get().getConvertedDateCreationInMillis());

    @Override
    public void onDoneUpdate(List<IGroupElement<SynergyChatMessage>> updatableViewData, boolean replace) {
        // The old list is copied before any change so DiffUtil can compare it with the new one.
        List<IGroupElement<SynergyChatMessage>> old = new ArrayList<>(__data);

        if (replace) {
            __data.clear();
        }

        // The maps are created once and are never cleared, so even a replacing update keeps
        // earlier messages and rebuilds the list from them.
        if (mMessagesMap == null) {
            mMessagesMap = new HashMap<>(__data.size());
            mIdToGuidMap = new HashMap<>(__data.size());
        }

        Stream.of(updatableViewData).forEach(item -> {
            mIdToGuidMap.put(item.get().getIdString(), item.get().getGuid());
            // Messages are keyed by guid, so a message arriving again with the same guid replaces
            // its earlier element rather than adding a duplicate.
            mMessagesMap.put(item.get().getGuid(), item);
        });
        __data = Stream.of(mMessagesMap.values()).collect(ArrayList::new, ArrayList::add);
        // The list is sorted by creation time; equal times keep the map's iteration order, which
        // is not fixed.
        Collections.sort(__data, mMessageComparator);
        updateData(old, __data);
        invalidateCachedUnread();

        onDataLoaded();
    }

    @Override
    public IGroupElement<SynergyChatMessage> getMessageById(String id) {
        if (mMessagesMap == null) {
            return null;
        }

        // The id is mapped to a guid first; if no mapping exists the id is tried as a guid
        // directly.
        String guid = mIdToGuidMap.get(id);
        if (guid == null) {
            return mMessagesMap.get(id);
        }

        return mMessagesMap.get(guid);
    }

    private void updateData(List<IGroupElement<SynergyChatMessage>> old, List<IGroupElement<SynergyChatMessage>> updated) {
        DiffUtil.DiffResult diffUtilResult = DiffUtil.calculateDiff(new FlatFeedDiffCallback(old, updated));
        // Changes go to the diff callback when one is set, otherwise straight to this adapter.
        if (getDiffCallback() == null) {
            diffUtilResult.dispatchUpdatesTo(this);
        } else {
            diffUtilResult.dispatchUpdatesTo(getDiffCallback());
        }
    }

    @Override
    public void onReplyClick(SynergyChatMessage message) {
        mListener.onReplyForMessage(message);
    }

    @Override
    public void onAttachmentClick(AlsmChatAttachment attachment) {
        mListener.onAttachmentClick(attachment);
    }

    @Override
    public void onMessagePopUp(SynergyChatMessage message) {
        mListener.onMessagePopUp(message);
    }

    @Override
    public void reloadAll(boolean showLoader) {
        super.reloadAll(showLoader);
        mLoadDelegate.loadData(true, showLoader, getLatestMessage());
    }

    @Override
    public void provideMessageById(String id, Consumer<SynergyChatMessage> messageConsumer) {
        // This looks up the map directly by key, which holds guids; it also needs onDoneUpdate to
        // have run, since the map is null before then.
        IGroupElement<SynergyChatMessage> element = mMessagesMap.get(id);
        if (element != null) {
            messageConsumer.accept(element.get());
        }
    }

    @Override
    public void addAll(List<? extends SynergyChatMessage> items) {
        mLoadDelegate.addMessages((List<SynergyChatMessage>) items);

        super.addAll(items);
    }

    @Override
    public void add(SynergyChatMessage item) {
        List<SynergyChatMessage> tmp = new ArrayList<>();
        tmp.add(item);
        addAll(tmp);

        super.add(item);
    }

    @Override
    public SynergyChatMessage getMessageAt(int index) {
        return __data.get(index).get();
    }

    @Override
    public void updateMessage(SynergyChatMessage updated, boolean notifyChanged) {
        // The element is looked up by server id first, then by guid, since a message may lack a
        // mapped id.
        IGroupElement<SynergyChatMessage> element = getMessageById(String.valueOf(updated.getId()));
        if (element == null) {
            element = getMessageById(updated.getGuid());
        }

        if (element != null) {
            // The index is taken before the update; with -1 the change notification targets no
            // valid row.
            int index = __data.indexOf(element);
            element.update(updated);

            if (notifyChanged) {
                notifyItemChanged(index);
            }
        }

        super.updateMessage(updated, notifyChanged);
    }

    @Override
    public void removeMessage(SynergyChatMessage toDelete) {
        if (mMessagesMap == null) {
            return;
        }

        String id = String.valueOf(toDelete.getId());
        // Removal takes the element out of the list only; the maps keep it, so the next
        // onDoneUpdate rebuilds the list with it.
        IGroupElement<SynergyChatMessage> el = mMessagesMap.get(mIdToGuidMap.get(id));
        if (el == null) {
            el = mMessagesMap.get(toDelete.getGuid());
        }

        if (el != null) {
            int index = __data.indexOf(el);
            __data.remove(index);
            notifyItemRemoved(index);
        }

        super.removeMessage(toDelete);
    }

    @Override
    public List<SynergyChatMessage> getMessages() {
        return Stream.of(__data).map(IGroupElement::get).collect(ArrayList::new, ArrayList::add);
    }

    IGroupElement<SynergyChatMessage> getGroupElementItem(int position) {
        return __data.get(position);
    }

    @Override
    public void fillDataHole(DataHoleScrollListener.DataHoleScrollDirection direction) {
        DataHole dataHole = getDataHole();
        if (dataHole == null) {
            return;
        }

        // Scrolling up loads from the hole's end towards the past, scrolling down from its start
        // towards the future.
        int index = direction == DataHoleScrollListener.DataHoleScrollDirection.UP
                ? dataHole.getEnd()
                : dataHole.getStart();
        // A negative hole index means there is no message to load from.
        if (index < 0) {
            return;
        }

        SynergyChatMessage message = getMessageAt(index);
        mLoadDelegate.fillDataHole(message, direction == DataHoleScrollListener.DataHoleScrollDirection.DOWN ? StreamLoadDirection.FUTURE : StreamLoadDirection.PAST);
    }

    @Override
    public void setUnReadMessagesById(List<Long> ids) {
        int count = __data.size();

        Long tmp;
        for (int i = 0, length = ids.size(); i < length; i++) {
            tmp = ids.get(i);

            for (int j = 0; j < count; j++) {
                SynergyChatMessage item = __data.get(j).get();
                // Ids are compared as Long values with ==, and each listed id marks at most the
                // first matching message.
                if (item.getId() == tmp) {
                    item.setRead(true);
                    break;
                }
            }
        }
    }

    @Override
    protected void invalidateCachedUnread() {
        super.invalidateCachedUnread();

        mLastValidMessage = null;
    }

    @Override
    public void setAdapterChangesListener(IAdapterChangesListener l) {

    }
}

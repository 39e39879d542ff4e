/*
 * Builds the view holders for discussion-board messages in three feed styles (structured, flat and
 * focused), each in a root or child form, plus video forms for the structured and flat feeds.
 * Every method follows the same path: it inflates the item's binding from the parent's context,
 * stores the reply listener in the binding as a layout variable, reads the parent's measured width
 * and hands all of this to the holder's constructor. Only the flat variants also take a message
 * provider and a cached bubble color. The non-video flat holders receive that color as an
 * Optional, while the flat video holders receive a nullable Integer.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.databinding.ItemDiscussionBoardFlatFeedChildBinding;
import co.galtefen.databinding.ItemDiscussionBoardFlatFeedChildVideoBinding;
import co.galtefen.databinding.ItemDiscussionBoardFlatFeedRootBinding;
import co.galtefen.databinding.ItemDiscussionBoardFlatFeedRootVideoBinding;
import co.galtefen.databinding.ItemDiscussionBoardFocusedBinding;
import co.galtefen.databinding.ItemDiscussionBoardFocusedRootBinding;
import co.galtefen.databinding.ItemDiscussionBoardStructuredBinding;
import co.galtefen.databinding.ItemDiscussionBoardStructuredRootBinding;
import co.galtefen.databinding.ItemDiscussionBoardStructuredRootVideoBinding;
import co.galtefen.databinding.ItemDiscussionBoardStructuredVideoBinding;

import com.annimon.stream.Optional;

/**
 * Factory for DB message holders
 */
public class DiscussionBoardViewHolderFactory {

    /**
     * Creates root item viewholder for structured feed
     */
    public static StructuredDiscussionBoardRootViewHolder newRootInstance(ViewGroup parent,
                                                                          DiscussionBoardMessageViewHolder.IMessageActionListener listener,
                                                                          boolean isReadOnly) {
        // Inflating with the parent lets the layout params resolve against it, while attachToRoot
        // false leaves adding the view to the RecyclerView; a view that already has a parent
        // cannot be added there again.
        ItemDiscussionBoardStructuredRootBinding binding = ItemDiscussionBoardStructuredRootBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener goes to the binding for the layout's own click expressions and is also
        // passed to the holder below, so both the XML bindings and the holder code can fire reply
        // actions.
        binding.setReplyListener(listener);
        // This is the width from the parent's last measure pass, so it is 0 if the parent has not
        // been measured yet. The holder receives it as a plain int and does not re-read it later.
        int parentWidth = parent.getMeasuredWidth();
        return new StructuredDiscussionBoardRootViewHolder(binding, listener, isReadOnly, parentWidth);
    }

    /**
     * Creates child item viewholder for structured feed
     */
    public static StructuredDiscussionBoardViewHolder newInstance(ViewGroup parent,
                                                                  DiscussionBoardMessageViewHolder.IMessageActionListener listener,
                                                                  boolean isReadOnly) {
        // Same steps as the structured root, but with the child layout and holder type.
        ItemDiscussionBoardStructuredBinding binding = ItemDiscussionBoardStructuredBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setReplyListener(listener);
        int parentWidth = parent.getMeasuredWidth();
        return new StructuredDiscussionBoardViewHolder(binding, listener, isReadOnly, parentWidth);
    }

    /**
     * Creates root item viewholder for flat feed
     */
    public static FlatFeedRootMessageViewHolder newFlatFeedRootInstance(ViewGroup parent,
                                                                        DiscussionBoardMessageViewHolder.IMessageActionListener replyListener,
                                                                        FlatFeedMessageViewHolder.IMessageProvider messageProvider,
                                                                        Optional<Integer> mCachedBubbleColor,
                                                                        boolean isReadOnly) {
        // Flat holders also need the message provider to load quoted parents and the cached bubble
        // color to tint their background.
        ItemDiscussionBoardFlatFeedRootBinding binding = ItemDiscussionBoardFlatFeedRootBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setReplyListener(replyListener);
        int parentWidth = parent.getMeasuredWidth();
        // The Optional color is passed on unchanged; the flat base class applies it only when it
        // holds a value.
        return new FlatFeedRootMessageViewHolder(binding, replyListener, messageProvider, mCachedBubbleColor, isReadOnly, parentWidth);
    }

    /**
     * Creates child item viewholder for flat feed
     */
    public static FlatFeedChildMessageViewHolder newFlatFeedChildInstance(ViewGroup parent,
                                                                          DiscussionBoardMessageViewHolder.IMessageActionListener replyListener,
                                                                          FlatFeedMessageViewHolder.IMessageProvider messageProvider,
                                                                          Optional<Integer> mCachedBubbleColor,
                                                                          boolean isReadOnly) {
        // Same steps as the flat root, but with the child layout, which also shows a quote of the
        // parent message.
        ItemDiscussionBoardFlatFeedChildBinding binding = ItemDiscussionBoardFlatFeedChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setReplyListener(replyListener);
        int parentWidth = parent.getMeasuredWidth();
        return new FlatFeedChildMessageViewHolder(binding, replyListener, messageProvider, mCachedBubbleColor, isReadOnly, parentWidth);
    }

    /**
     * Creates child item viewholder for focused feed
     */
    public static FocusedMessageViewHolder newFocusedMessageInstance(ViewGroup parent,
                                                                     DiscussionBoardMessageViewHolder.IMessageActionListener replyListener,
                                                                     boolean isReadOnly) {
        // The focused-feed child takes no message provider or color, only the listener, the
        // read-only flag and the width.
        ItemDiscussionBoardFocusedBinding binding = ItemDiscussionBoardFocusedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setReplyListener(replyListener);
        int parentWidth = parent.getMeasuredWidth();
        return new FocusedMessageViewHolder(binding, replyListener, isReadOnly, parentWidth);
    }

    /**
     * Creates root item viewholder for focused feed
     */
    public static FocusedRootMessageViewHolder newFocusedRootMessageInstance(ViewGroup parent,
                                                                             DiscussionBoardMessageViewHolder.IMessageActionListener replyListener,
                                                                             boolean isReadOnly) {
        // Mirrors the focused child method, but with the root layout and holder.
        ItemDiscussionBoardFocusedRootBinding binding = ItemDiscussionBoardFocusedRootBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setReplyListener(replyListener);
        int parentWidth = parent.getMeasuredWidth();
        return new FocusedRootMessageViewHolder(binding, replyListener, isReadOnly, parentWidth);
    }

    /**
     * Creates video root item viewholder for structured feed
     */
    public static DBStructuredRootVideoViewHolder newVideoRootInstance(ViewGroup parent,
                                                                       DiscussionBoardMessageViewHolder.IMessageActionListener replyListener,
                                                                       boolean isReadOnly) {
        // Video holders get their own binding types, but the listener and width are wired in the
        // same way as for text items.
        ItemDiscussionBoardStructuredRootVideoBinding binding = ItemDiscussionBoardStructuredRootVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setReplyListener(replyListener);
        int parentWidth = parent.getMeasuredWidth();
        return new DBStructuredRootVideoViewHolder(binding, replyListener, isReadOnly, parentWidth);
    }

    /**
     * Creates video child item viewholder for structured feed
     */
    public static DBStructuredVideoViewHolder newVideoChildInstance(ViewGroup parent,
                                                                    DiscussionBoardMessageViewHolder.IMessageActionListener replyListener,
                                                                    boolean isReadOnly) {
        // Structured video child: same wiring as the video root above, with the child layout.
        ItemDiscussionBoardStructuredVideoBinding binding = ItemDiscussionBoardStructuredVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setReplyListener(replyListener);
        int parentWidth = parent.getMeasuredWidth();
        return new DBStructuredVideoViewHolder(binding, replyListener, isReadOnly, parentWidth);
    }

    /**
     * Creates video root item viewholder for flat feed
     */
    public static DBFlatRootVideoViewHolder newFlatVideoRootInstance(ViewGroup parent,
                                                                     DiscussionBoardMessageViewHolder.IMessageActionListener replyListener,
                                                                     FlatFeedMessageViewHolder.IMessageProvider messageProvider,
                                                                     Optional<Integer> mCachedBubbleColor,
                                                                     boolean isReadOnly) {
        // The flat video root uses the same provider and color inputs as the non-video flat root.
        ItemDiscussionBoardFlatFeedRootVideoBinding binding = ItemDiscussionBoardFlatFeedRootVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setReplyListener(replyListener);
        int parentWidth = parent.getMeasuredWidth();
        // The video holder's constructor takes an Integer, not an Optional, so an empty cached
        // color arrives there as null.
        return new DBFlatRootVideoViewHolder(binding, replyListener, messageProvider, mCachedBubbleColor.orElse(null), isReadOnly, parentWidth);
    }

    /**
     * Creates video child item viewholder for flat feed
     */
    public static DBFlatChildVideoViewHolder newFlatVideoChildInstance(ViewGroup parent,
                                                                       DiscussionBoardMessageViewHolder.IMessageActionListener replyListener,
                                                                       FlatFeedMessageViewHolder.IMessageProvider messageProvider,
                                                                       Optional<Integer> mCachedBubbleColor,
                                                                       boolean isReadOnly) {
        // Same wiring as the flat video root, but with the child video layout.
        ItemDiscussionBoardFlatFeedChildVideoBinding binding = ItemDiscussionBoardFlatFeedChildVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setReplyListener(replyListener);
        int parentWidth = parent.getMeasuredWidth();
        // As with the root video holder, an empty Optional becomes null here.
        return new DBFlatChildVideoViewHolder(binding, replyListener, messageProvider, mCachedBubbleColor.orElse(null), isReadOnly, parentWidth);
    }
}

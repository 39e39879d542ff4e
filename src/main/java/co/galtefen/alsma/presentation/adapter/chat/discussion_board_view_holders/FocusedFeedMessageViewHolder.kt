/*
 * Marks focused-feed holders as discussion board message holders for the subclasses that share
 * this type.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders

import android.view.View

abstract class FocusedFeedMessageViewHolder(itemView: View, listener: IMessageActionListener, noReply: Boolean, width: Int) : DiscussionBoardMessageViewHolder(itemView, listener, noReply, width)

/*
 * Lets a media holder report whether it can play and its order.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders

interface IMediaViewHolder {

    fun isAvailableToPlay(): Boolean

    fun getOrder(): Int
}

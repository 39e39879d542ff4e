/*
 * Contract for holders that play audio through an AudioPlayerView, with an injected media player,
 * play and stop calls, and playing and audio flags.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders

import co.galtefen.alsma.presentation.view.AudioPlayerView
import co.galtefen.alsma.presentation.view.DiscussionBoardRecyclerView

interface ISimplePlayer : IMediaViewHolder {

    val audioView: AudioPlayerView?

    val isMediaPlaying: Boolean

    val isAudio: Boolean

    fun setMediaPlayer(player: DiscussionBoardRecyclerView.IMediaPlayer?)
    fun playAudio()
    fun stopAudio()
}

/*
 * Contract for holders embedding a YouTubePlayerView, with explicit initialize and release steps
 * around play and stop, plus playing and type flags.
 */
package co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView

interface ISimpleYoutubePlayer : IMediaViewHolder {

    val youTubePlayerView: YouTubePlayerView

    val isYouTubePlaying: Boolean

    val isYouTube: Boolean

    fun playYouTube()
    fun stopYouTube()
    fun initializeYouTubePlayer()
    fun releaseYouTubePlayer()
}

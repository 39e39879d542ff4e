/*
 * Coordinates playback of YouTube and audio list items inside a scrolling Container, so that media
 * plays only while its view is on screen. Two private managers each keep a set of the view holders
 * they control. The container attaches holders when they become visible after layout or when
 * scrolling changes state, and detaches them when their views leave the window. Window visibility,
 * focus and screen-state callbacks all lead to stopping players. Audio holders receive the audio
 * manager as their IMediaPlayer on attach, so their own play requests go back through it.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.IMediaViewHolder
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.ISimplePlayer
import co.galtefen.alsma.presentation.adapter.chat.discussion_board_view_holders.ISimpleYoutubePlayer
import im.ene.toro.widget.Container

class DiscussionBoardRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        Container(context, attrs, defStyle) {

    private val youTubePlayerManager = SimpleYouTubePlayerManager()
    private val audioPlayerManager = SimpleMediaPlayerManager()
    /**
     * Null until the first onScreenStateChanged call; while it is null,
     * dispatchWindowVisibilityMayChange stops nothing.
     */
    private var screenState: Int? = null

    /**
     * Scratch objects reused by getGlobalVisibleRect in isAllowedToPlay instead of allocating per
     * check; they are reset before each use.
     */
    private val dummyRect = Rect()
    private val dummyPoint = Point()

    /**
     * Only YouTube holders are handled here. A holder the manager already has is played at once if
     * the list is idle and it is a YouTube item that is not playing. A new holder waits for the
     * next global layout, so that visibility is measured after the child is laid out, and is
     * attached only if its player view is visible.
     */
    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        val viewHolder = getChildViewHolder(child)
        if (viewHolder !is ISimpleYoutubePlayer) {
            return
        }

        if (youTubePlayerManager.manages(viewHolder)) {
            val isIdleState = recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
            if (isIdleState && !viewHolder.isYouTubePlaying && viewHolder.isYouTube) {
                youTubePlayerManager.play(viewHolder)
            }
            return
        }

        child.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener is removed first, so the check runs once per attach rather
                        // than on every later layout pass.
                        child.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        if (isAllowedToPlay(viewHolder as IMediaViewHolder))  {
                            youTubePlayerManager.attachPlayer(viewHolder as ISimpleYoutubePlayer)
                        }
                    }
                })
    }

    /**
     * The state is stored so that dispatchWindowVisibilityMayChange can stop all players when it
     * equals SCREEN_STATE_OFF.
     */
    override fun onScreenStateChanged(screenState: Int) {
        super.onScreenStateChanged(screenState)
        this.screenState = screenState
        dispatchWindowVisibilityMayChange()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        dispatchWindowVisibilityMayChange()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.GONE) {
            // The window is gone, so stop every running player.

            youTubePlayerManager.players
                    .filter { it.isYouTubePlaying }
                    .forEach { it.stopYouTube() }
            audioPlayerManager.players
                    .forEach { it.stopAudio() }
        }
        dispatchWindowVisibilityMayChange()
    }

    /**
     * Called from the screen, focus and visibility callbacks. It does nothing unless the last
     * recorded screen state is SCREEN_STATE_OFF; then it stops the playing YouTube holders and
     * every audio holder.
     */
    private fun dispatchWindowVisibilityMayChange() {
        val screenState = this.screenState
        if(screenState != null && screenState == SCREEN_STATE_OFF) {
            youTubePlayerManager.players
                    .filter { it.isYouTubePlaying }
                    .forEach { it.stopYouTube() }

            audioPlayerManager.players
                    .forEach { it.stopAudio() }
        }
    }

    /**
     * Each holder is stopped before it leaves its manager. For audio, detach also hands the holder
     * a null IMediaPlayer.
     */
    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        val childViewHolder = getChildViewHolder(child)
        if (childViewHolder is ISimpleYoutubePlayer && youTubePlayerManager.manages(childViewHolder)) {
            childViewHolder.stopYouTube()
            youTubePlayerManager.detachPlayer(childViewHolder)
        }

        if (childViewHolder is ISimplePlayer && audioPlayerManager.manages(childViewHolder)) {
            audioPlayerManager.stop(childViewHolder)
            audioPlayerManager.detach(childViewHolder)
        }
    }

    /**
     * Runs on every scroll state change. First it stops managed players whose isAvailableToPlay is
     * false. Then it walks the layout manager's children, attaches each visible media holder to
     * the matching manager and initializes YouTube holders that are not playing. Finally it stops
     * the playing YouTube players and every audio holder that is not both available and audio.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)

        // Stop players that are no longer available to play
        youTubePlayerManager.players
                .filter { !it.isAvailableToPlay() }
                .filter { it.isYouTubePlaying }
                .forEach { it.stopYouTube() }

        audioPlayerManager.players
                .filter { !it.isAvailableToPlay() }
                .filter { it.isMediaPlaying }
                .forEach { it.stopAudio() }

        // With no layout manager the count is 0, so the method returns after the first stop pass.
        val manager = layoutManager
        val childCount = manager?.childCount ?: 0
        if (childCount <= 0) {
            return
        }

        // Attach every visible media holder to its player manager
        for (index in 0..childCount) {
            // An index with no child yields null and is skipped.
            val child = manager!!.getChildAt(index) ?: continue
            val childViewHolder = getChildViewHolder(child)
            if ((childViewHolder is IMediaViewHolder)
                    && isAllowedToPlay(childViewHolder)) {
                if(childViewHolder is ISimpleYoutubePlayer) {
                    if (!youTubePlayerManager.manages(childViewHolder))
                        youTubePlayerManager.attachPlayer(childViewHolder)
                    if (!childViewHolder.isYouTubePlaying && childViewHolder.isYouTube)
                        childViewHolder.initializeYouTubePlayer()
                }
                if(childViewHolder is ISimplePlayer) {
                    if (!audioPlayerManager.manages(childViewHolder))
                        audioPlayerManager.attach(childViewHolder)
                }
            }
        }

        /**
         * Stop all YouTube players and the audio players that cannot play.
         * */

        // First, stop all active YouTube players
        val playersListCopy = youTubePlayerManager
                .players
                .toMutableList()

        // Iterates a snapshot list of the set, so changes to the set during stopYouTube calls do
        // not affect this loop.
        playersListCopy
                .filter { it.isYouTubePlaying }
                .forEach { it.stopYouTube() }

        // Second, stop the audio players that are not available audio

        val audioListCopy = audioPlayerManager
                .players
                .toMutableList()

        // Removes from the snapshot each holder that is both available and audio. For example,
        // with holders A (available audio), B (unavailable audio) and C (available, not audio),
        // only B and C remain and are stopped below.
        audioListCopy
                .sortedBy { it.getOrder() }
                .filter { it.isAvailableToPlay() && it.isAudio }
                .let { audioListCopy.removeAll(it) }

        audioListCopy.forEach { it.stopAudio() }
    }

    /**
     * True only for a RecyclerView.ViewHolder whose item view has a parent and whose media view is
     * partly visible on screen according to getGlobalVisibleRect. An audio holder is judged by
     * audioView; any other holder needs isYouTube and a visible youTubePlayerView. A null view
     * counts as not visible.
     */
    private fun isAllowedToPlay(player: IMediaViewHolder): Boolean {
        dummyRect.setEmpty()
        dummyPoint.set(0, 0)

        if(player is RecyclerView.ViewHolder) {
            return if (player.itemView.parent != null) {
                if((player as ISimplePlayer).isAudio) {
                    player.audioView?.getGlobalVisibleRect(dummyRect, dummyPoint) ?: false
                } else {
                    (player as ISimpleYoutubePlayer)
                    player.isYouTube &&
                            (player.youTubePlayerView?.getGlobalVisibleRect(dummyRect, dummyPoint) ?: false)
                }
            } else {
                false
            }
        }
        return false
    }

    /**
     * Unlike the other stop paths, this one also releases every managed YouTube player when the
     * container leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        youTubePlayerManager.players.forEach {
            it.stopYouTube()
            it.releaseYouTubePlayer()
        }
        audioPlayerManager.players.forEach {
            it.stopAudio()
        }
    }

    /**
     * Returns the receiver itself, so recyclerView.scrollState reads this container's own scroll
     * state.
     */
    private val RecyclerView.recyclerView: RecyclerView
        get() = this

    /**
     * Keeps YouTube holders in an ArraySet, so adding a holder twice leaves one entry; players
     * exposes that same set as read-only, not a copy.
     */
    private class SimpleYouTubePlayerManager {

        private val youtubePlayers: MutableSet<ISimpleYoutubePlayer> = ArraySet()

        val players: Set<ISimpleYoutubePlayer>
            get() = youtubePlayers

        fun attachPlayer(player: ISimpleYoutubePlayer): Boolean =
                youtubePlayers.add(player)

        /**
         * Stops the player even when it was not in the set, and returns whether it was removed.
         */
        fun detachPlayer(player: ISimpleYoutubePlayer): Boolean {
            val isRemoved = youtubePlayers.remove(player)
            player.stopYouTube()
            return isRemoved
        }

        fun manages(player: ISimpleYoutubePlayer): Boolean =
                youtubePlayers.contains(player)

        /**
         * Ignores unmanaged holders; otherwise it stops every other managed YouTube player before
         * starting this one.
         */
        fun play(player: ISimpleYoutubePlayer) {
            if (manages(player)) {
                youtubePlayers.filter { it !== player }.forEach { it.stopYouTube() }
                player.playYouTube()
            }
        }

    }

    /**
     * Implements IMediaPlayer. attach gives each holder this manager through setMediaPlayer, so
     * the holder's playback requests come back here.
     */
    private class SimpleMediaPlayerManager: IMediaPlayer {

        private val simplePlayers: MutableSet<ISimplePlayer> = ArraySet()

        val players: Set<ISimplePlayer>
            get() = simplePlayers

        fun attach(player: ISimplePlayer) {
            simplePlayers.add(player)
            player.setMediaPlayer(this)
        }

        fun detach(player: ISimplePlayer) {
            simplePlayers.remove(player)
            player.setMediaPlayer(null)
        }

        fun manages(player: ISimplePlayer): Boolean =
                simplePlayers.contains(player)

        /**
         * Resets every other holder's audio view with stop and then prepare, so only the requested
         * item keeps playing. The reset happens even when the requested holder is unmanaged, but
         * play itself runs only for a managed holder.
         */
        override fun play(player: ISimplePlayer) {
            simplePlayers.filter { it !== player }
                    .forEach {
                        it.audioView?.stop()
                        it.audioView?.prepare()
                    }
            if (manages(player)) {
                player.audioView?.play()
            }
        }

        override fun pause(player: ISimplePlayer) {
            if (manages(player)) {
                player.audioView?.pause()
            }
        }

        /**
         * Unlike pause and setDataSource, this acts without checking membership, and applies the
         * same stop-then-prepare reset that play applies to other holders.
         */
        override fun stop(player: ISimplePlayer) {
            player.audioView?.stop()
            player.audioView?.prepare()
        }

        override fun setDataSource(player: ISimplePlayer, link: String) {
            if (manages(player)) {
                player.audioView?.setDataSource(link)
            }
        }
    }

    /**
     * Callbacks an audio holder receives through setMediaPlayer; SimpleMediaPlayerManager is the
     * implementation passed in here.
     */
    interface IMediaPlayer {
        fun play(player: ISimplePlayer)
        fun pause(player: ISimplePlayer)
        fun stop(player: ISimplePlayer)
        fun setDataSource(player: ISimplePlayer, link: String)
    }

}

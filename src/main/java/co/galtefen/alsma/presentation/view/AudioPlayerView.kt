/*
 * Shows a single audio clip with a play/pause button, a seek bar, a loading spinner and a duration
 * label, backed by an ExoPlayer instance. A tap on the button only reports the current isPlay
 * value to listener and redraws the icon; playback itself starts and pauses through play() and
 * pause(). setDataSource prepares a new clip, and the player's loading callback hides the spinner
 * and writes the duration once loading ends. While playing, a scheduled executor copies the
 * position into the seek bar every 200 ms. Detaching from the window releases the player, and
 * attaching again creates a new one.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import co.galtefen.R
import co.galtefen.alsma.presentation.view.text.AbsTextView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AudioPlayerView : LinearLayout {

    /**
     * Non-null only between play() and a later pause(), stop(), reset() or release();
     * startExecutor replaces it on each play().
     */
    private var progressExecutor: ScheduledExecutorService? = null

    private var player: SimpleExoPlayer? = null
    private val dataSourceFactory: DataSource.Factory
    private val mediaSourceFactory: ExtractorMediaSource.Factory

    var listener: IPlayPauseButtonListener? = null

    /**
     * True when the button shows the play icon, meaning playback is not requested; play() sets it
     * false, while pause() and stop() set it true.
     */
    private var isPlay: Boolean = true
    /**
     * Starts true so taps are ignored until the first onLoadingChanged(false); setDataSource sets
     * it back to true.
     */
    private var isLoading: Boolean = true


    interface IPlayPauseButtonListener {
        fun onPlayPausePressed(isPlay: Boolean)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_chat_audio, this)

        dataSourceFactory = DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), getContext().getString(R.string.app_name)))
        mediaSourceFactory = ExtractorMediaSource.Factory(dataSourceFactory)
        initInnerMediaPlayer()

        // Taps are dropped while loading; otherwise the listener gets isPlay before any change, so
        // true means the user asked to play.
        findViewById<ImageView>(R.id.play_pause_button)!!.setOnClickListener {
            if (!isLoading) {
                listener?.onPlayPausePressed(isPlay)
                invalidateImage()
            }
        }
        invalidateImage()
    }

    private fun initInnerMediaPlayer() {
        // Called from the constructor and again on attach when no player exists, since detaching
        // releases and nulls the player.
        player = ExoPlayerFactory.newSimpleInstance(getContext(), DefaultTrackSelector())
        // A prepared source stays paused until play() sets this to true.
        player?.playWhenReady = false

        player?.addListener(object : Player.EventListener {

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                Timber.e(error)
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                super.onLoadingChanged(isLoading)
                // Loading counts only while not playing, so buffering during playback neither
                // shows the spinner nor blocks the button.
                this@AudioPlayerView.isLoading = isLoading && !isPlaying()

                val loadingProgress = findViewById<ProgressBar>(R.id.loading_progress)
                loadingProgress!!.visibility = if (this@AudioPlayerView.isLoading) View.VISIBLE else View.GONE

                if (!this@AudioPlayerView.isLoading) {
                    val progressText = findViewById<AbsTextView>(R.id.progress_text)
                    progressText!!.visibility = View.VISIBLE

                    // A negative reported duration is clamped to 0. For example, 125000 ms gives
                    // 125 s, which becomes 2 minutes and 5 seconds and is shown as "2:5" with no
                    // zero padding.
                    var seconds = Math.max(player?.duration?.div(1000) ?: 0L, 0L)
                    var minutes = 0
                    if (seconds > 0) {
                        minutes = Math.floor(seconds / 60.toDouble()).toInt()
                        seconds -= minutes * 60
                    }
                    progressText!!.text = "$minutes:$seconds"
                }
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // At the end of the clip, stop() rewinds to 0, clears the seek bar and shows the
                // play icon.
                if (playbackState == Player.STATE_ENDED) {
                    stop()
                }
            }
        })
    }

    private fun invalidateImage() {
        findViewById<ImageView>(R.id.play_pause_button)!!.setImageResource(if (isPlay) R.drawable.exo_icon_play else R.drawable.exo_icon_pause)
    }

    fun play() {
        isPlay = false
        player?.playWhenReady = true
        startExecutor()
        invalidateImage()
    }

    fun pause() {
        isPlay = true
        player?.playWhenReady = false
        stopExecutor()
        invalidateImage()
    }

    fun stop() {
        isPlay = true
        player?.playWhenReady = false
        player?.seekTo(0)
        stopExecutor()
        var progressBar = findViewById<SeekBar>(R.id.progress_bar)
        progressBar!!.progress = 0
        invalidateImage()
    }

    /**
     * False while buffering or paused, because both the ready state and playWhenReady are
     * required.
     */
    fun isPlaying(): Boolean {
        return player?.let {
            it.playbackState == Player.STATE_READY && it.playWhenReady
        } ?: false
    }

    fun setDataSource(link: String) {
        isLoading = true
        // Clears the previous clip and shows the spinner before the new source is prepared; play()
        // must still be called to start it.
        reset()
        val audioSource = mediaSourceFactory.createMediaSource(Uri.parse(link))
        player?.prepare(audioSource)
    }

    private fun reset() {
        stopExecutor()
        // Passing true also resets the player, so the old media is dropped.
        player?.stop(true)
        var loadingProgress = findViewById<ProgressBar>(R.id.loading_progress)
        loadingProgress!!.visibility = View.VISIBLE
        var progressBar = findViewById<SeekBar>(R.id.progress_bar)
        progressBar!!.progress = 0
        var progressText = findViewById<AbsTextView>(R.id.progress_text)
        // Stays hidden until onLoadingChanged reports that loading is done and writes the new
        // duration.
        progressText!!.visibility = View.GONE
    }

    fun prepare() {
        var progressBar = findViewById<SeekBar>(R.id.progress_bar)
        progressBar!!.progress = 0
    }

    private fun updateProgressBar() {
        if (isPlaying()) {
            var progressBar = findViewById<SeekBar>(R.id.progress_bar)
            // Scales the position to the bar's max. For example, with a max of 100 and a position
            // of 30000 ms out of 120000 ms, progress is 25.
            val progress = progressBar!!.max.toFloat() * player!!.currentPosition / player!!.duration
            progressBar!!.progress = Math.round(progress)
        }
        if (!isPlaying()) {
            var progressBar = findViewById<SeekBar>(R.id.progress_bar)
            progressBar!!.progress = 0
        }
    }

    private fun startExecutor() {
        // Shuts down any running executor first so only one polling task exists; the first update
        // runs immediately.
        stopExecutor()
        progressExecutor = Executors.newSingleThreadScheduledExecutor()
        progressExecutor?.scheduleAtFixedRate({ updateProgressBar() }, 0, 200, TimeUnit.MILLISECONDS)
    }

    private fun stopExecutor() {
        progressExecutor?.shutdown()
        progressExecutor = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (player == null) initInnerMediaPlayer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops playback, releases the player and clears it so onAttachedToWindow builds a fresh
        // one.
        release()
        player = null
    }

    fun release() {
        stop()
        player?.release()
        stopExecutor()
    }
}

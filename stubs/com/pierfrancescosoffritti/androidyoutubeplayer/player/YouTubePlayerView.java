/*
 * Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView (Android
 * YouTube player library, not served by any registry here). A plain black view that plays nothing:
 * initialize hands the init listener a player at once; that player reports onReady to each listener
 * added (on the main thread, after the current work) and reports the state each command asks for
 * (cueVideo: VIDEO_CUED, play: PLAYING, pause: PAUSED), without loading or playing any video.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class YouTubePlayerView extends FrameLayout {

    private final PlayerUIController mUIController = new PlayerUIController();
    private SilentPlayer mPlayer;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * handleNetworkEvents is ignored here; the library's view uses it to reload the player when
     * the network comes back.
     */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        if (mPlayer == null) {
            mPlayer = new SilentPlayer();
        }
        initListener.onInitSuccess(mPlayer);
    }

    public PlayerUIController getPlayerUIController() {
        return mUIController;
    }

    /** The player stops reporting and can't be used again; a later initialize makes a new one. */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private static final class SilentPlayer implements YouTubePlayer {

        private final Handler mMainHandler = new Handler(Looper.getMainLooper());
        private final Set<YouTubePlayerListener> mListeners = new CopyOnWriteArraySet<>();
        private boolean mReleased;

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            if (mReleased || !mListeners.add(listener)) {
                return false;
            }
            mMainHandler.post(() -> {
                if (!mReleased && mListeners.contains(listener)) {
                    listener.onReady();
                }
            });
            return true;
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            report(PlayerConstants.PlayerState.VIDEO_CUED);
        }

        @Override
        public void play() {
            report(PlayerConstants.PlayerState.PLAYING);
        }

        @Override
        public void pause() {
            report(PlayerConstants.PlayerState.PAUSED);
        }

        private void report(PlayerConstants.PlayerState state) {
            if (mReleased) {
                return;
            }
            for (YouTubePlayerListener listener : mListeners) {
                listener.onStateChange(state);
            }
        }

        void release() {
            mReleased = true;
            mListeners.clear();
        }
    }
}

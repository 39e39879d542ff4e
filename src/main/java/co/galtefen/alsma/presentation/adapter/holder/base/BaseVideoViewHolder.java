/*
 * Plays a muted, looping video inside a list item and ties playback to the hosting activity's
 * resume and pause callbacks. The constructor inflates the video layout, installs the error and
 * prepared listeners, and registers the holder with a BaseActivity host. Subclasses call setUrl
 * when binding and clear when the view is released. Three fields carry state between these calls:
 * whether the activity is resumed, whether a prepared video should restart, and the position to
 * seek back to.
 */
package co.galtefen.alsma.presentation.adapter.holder.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.activity.base.BaseActivity;
import co.galtefen.alsma.utils.Clearable;

import com.danikula.videocache.HttpProxyCacheServer;

import timber.log.Timber;

public abstract class BaseVideoViewHolder<T> extends BaseViewHolder<T> implements Clearable,
        BaseActivity.ActivityStateCallback {
    private VideoView mView;
    /**
     * Set once a video has prepared or was paused while playing; onResume restarts playback only
     * when it is true.
     */
    private boolean mNeedResume = false;
    private boolean mResumed = false;
    /**
     * Milliseconds saved on pause; zero means start from the beginning, so onResume skips the
     * seek.
     */
    private int mSeekPosition = 0;

    public BaseVideoViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mosaic_video, parent, false));
        final Context context = parent.getContext();

        mView = itemView.findViewById(R.id.videoView);
        // Returning true marks the error as handled, so the VideoView shows no error dialog of its
        // own and the failure is only logged.
        mView.setOnErrorListener((mp, what, extra) -> {
            Timber.e("Error loading video what %s, extra %s", what, extra);
            return true;
        });
        mView.setFocusable(false);
        mView.setFocusableInTouchMode(false);
        mView.setOnPreparedListener(mp -> {
            mp.setVolume(0f, 0f);
            mp.setLooping(true);
            mp.setScreenOnWhilePlaying(false);
            // Playback starts here only if the activity is already resumed; otherwise the flag set
            // here lets a later onResume start it.
            mNeedResume = true;
            if (mResumed) mp.start();
        });

        // With any other context the holder is never registered and mResumed stays false, so a
        // prepared video does not start.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addActivityCallbackHolder(this);
            mResumed = ((BaseActivity) context).isAppResumed();
        }
    }

    @Override
    public void onResume() {
        mResumed = true;
        if (mNeedResume) {
            if (mSeekPosition > 0) {
                mView.seekTo(mSeekPosition);
            }
            mView.resume();
        }
    }

    @Override
    public void onPause() {
        mResumed = false;
        if (mView.isPlaying()) {
            mView.pause();
            // The position is read after pausing, so the saved value matches the frame where
            // playback stopped.
            mSeekPosition = mView.getCurrentPosition();
            mNeedResume = true;
        }
    }

    protected void setOnVideoClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    protected void setUrl(String url) {
        // The seek reset comes before the null check, so a null url still drops any saved position
        // but leaves the current video path in place.
        mSeekPosition = 0;
        if (url == null) return;
        HttpProxyCacheServer proxy = App.getApplication(mView.getContext())
                .getAppComponent().getHttpProxyCacheServer();
        // Playback goes through the cache server's proxy URL rather than the raw url.
        mView.setVideoPath(proxy.getProxyUrl(url));
    }

    @Override
    public void clear() {
        if (mView != null) {
            mView.stopPlayback();
            mSeekPosition = 0;
        }
    }
}

/*
 * Stand-in for im.ene.toro.widget.Container (Toro list video playback, not served by any registry
 * here). A RecyclerView that, each time it comes to rest (a scroll ends, or rows attach while it is
 * idle), initializes its attached ToroPlayer rows that want to play, plays those its PlayerSelector
 * picks and pauses the others; a row leaving the window is paused and released.
 */
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

public class Container extends RecyclerView {

    /**
     * Null until set, so nothing plays; Toro's Container starts with PlayerSelector.DEFAULT.
     */
    private PlayerSelector mPlayerSelector;
    private final Set<ToroPlayer> mPlayers = new LinkedHashSet<>();
    private final Runnable mSettle = () -> onScrollStateChanged(SCROLL_STATE_IDLE);

    public Container(Context context) {
        super(context);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPlayerSelector(PlayerSelector playerSelector) {
        mPlayerSelector = playerSelector;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        // once the new row is laid out, as after a scroll
        if (getScrollState() == SCROLL_STATE_IDLE) {
            removeCallbacks(mSettle);
            post(mSettle);
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer && mPlayers.remove(holder)) {
            ((ToroPlayer) holder).pause();
            ((ToroPlayer) holder).release();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        List<ToroPlayer> candidates = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof ToroPlayer && ((ToroPlayer) holder).wantsToPlay()) {
                // Every player starts from a fresh PlaybackInfo here, while Toro's Container can
                // hand back a player's saved playback state.
                if (mPlayers.add((ToroPlayer) holder)) {
                    ((ToroPlayer) holder).initialize(this, new PlaybackInfo());
                }
                candidates.add((ToroPlayer) holder);
            }
        }
        Collection<ToroPlayer> chosen = mPlayerSelector != null ? mPlayerSelector.select(this, candidates) : Collections.emptyList();
        for (ToroPlayer player : mPlayers) {
            if (chosen.contains(player) && !player.isPlaying()) {
                player.play();
            } else if (!chosen.contains(player) && player.isPlaying()) {
                player.pause();
            }
        }
    }
}

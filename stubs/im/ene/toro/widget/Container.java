/*
 * Stand-in for im.ene.toro.widget.Container (Toro list video playback, not served by any registry
 * here). A plain RecyclerView: it does not select, initialize or start its ToroPlayer items; players
 * play only when the app's own code tells them to.
 */
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import im.ene.toro.PlayerSelector;

public class Container extends RecyclerView {

    private PlayerSelector mPlayerSelector;

    public Container(Context context) {
        super(context);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Kept for the app's own code; this stand-in does not run the selection itself.
     */
    public void setPlayerSelector(PlayerSelector playerSelector) {
        mPlayerSelector = playerSelector;
    }
}

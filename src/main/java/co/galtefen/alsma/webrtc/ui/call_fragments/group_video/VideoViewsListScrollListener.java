/*
 * Reports, once a RecyclerView stops scrolling, the video renderers among its visible item views
 * through a callback.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.group_video;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;

class VideoViewsListScrollListener extends RecyclerView.OnScrollListener {

    public interface ISettledSurfaceViewsCallback {
        void onSettledSurfaceViews(List<MirrorSurfaceViewRenderer> views);
    }

    private ISettledSurfaceViewsCallback mCallback;

    public VideoViewsListScrollListener(ISettledSurfaceViewsCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        List<MirrorSurfaceViewRenderer> renderers = new ArrayList<>();

        // Only the idle state triggers the callback. The layout manager must be a
        // LinearLayoutManager, or the cast throws.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // With no items, both positions are NO_POSITION (-1). The loop then checks only
            // position -1, finds no view, and the callback gets an empty list. Only item root
            // views are tested, not their children.
            int startPosition = layoutManager.findFirstVisibleItemPosition();
            int finishPosition = layoutManager.findLastVisibleItemPosition();

            // Iterates the visible positions inclusively and collects the renderers found.
            for (int i = startPosition; i <= finishPosition; i++) {
                android.view.View view = layoutManager.findViewByPosition(i);
                if (view instanceof MirrorSurfaceViewRenderer) {
                    renderers.add((MirrorSurfaceViewRenderer) view);
                }
            }

            mCallback.onSettledSurfaceViews(renderers);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}

/*
 * RecyclerView acting as a nested scrolling parent. It accepts a nested scroll only along an axis
 * its layout manager scrolls, lets the child scroll first, and then scrolls itself by whatever the
 * child leaves unconsumed. Each older overload without a type forwards to the typed one as
 * TYPE_TOUCH. The helper records the accepted axes from onNestedScrollAccepted until
 * onStopNestedScroll.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that is also a nested scrolling parent: scroll that a nested scrolling child (for
 * example a list inside one of the items) leaves unconsumed along this list's orientation scrolls
 * this list.
 */
public class NestedScrollingParentRecyclerView extends RecyclerView implements NestedScrollingParent2 {

    private final NestedScrollingParentHelper mParentHelper = new NestedScrollingParentHelper(this);

    public NestedScrollingParentRecyclerView(Context context) {
        super(context);
    }

    public NestedScrollingParentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollingParentRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Without a layout manager no axis can scroll, so every nested scroll is declined.
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        // E.g. a vertical list declines a child's horizontal-only scroll, which then never reaches
        // this view's other nested callbacks.
        return (layoutManager.canScrollVertically() && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0)
                || (layoutManager.canScrollHorizontally() && (axes & ViewCompat.SCROLL_AXIS_HORIZONTAL) != 0);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // Older callbacks carry no type and are treated as touch scrolls.
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        // The helper stores the axes, which getNestedScrollAxes reports until onStopNestedScroll.
        mParentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        mParentHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Unconsumed distance is used only along scrollable axes; e.g. a child that consumed 30 of
        // a dy of 50 leaves 20 for this list.
        int dx = layoutManager.canScrollHorizontally() ? dxUnconsumed : 0;
        int dy = layoutManager.canScrollVertically() ? dyUnconsumed : 0;
        // Runs for every type, so fling remainders left by the child scroll this list as well.
        if (dx != 0 || dy != 0) {
            scrollBy(dx, dy);
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    /**
     * Consumes nothing before the child, so the child always gets the first share of each scroll.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public int getNestedScrollAxes() {
        return mParentHelper.getNestedScrollAxes();
    }
}

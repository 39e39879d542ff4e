/*
 * Draws a horizontal divider under each visible RecyclerView item except the last attached child,
 * spanning the list's width between explicit insets or the list's own horizontal padding. The
 * drawable comes from the theme's list divider, a resource or the caller, and can be tinted with a
 * color filter. It is drawn in onDrawOver and no item offsets are set, so the divider is painted
 * over the top edge of the next item rather than into reserved space. View holders implementing
 * INoRequireDividerHolder get no divider below them.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Marks an unset inset; an inset of -1 falls back to the list's own padding.
     */
    private static final int UNDEFINED = -1;
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;
    private Rect mRect;
    private int mLeftPadding = UNDEFINED;
    private int mRightPadding = UNDEFINED;
    private Integer mColor = null;

    public DividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    public DividerItemDecoration(Context context, int resId) {
        mDivider = ContextCompat.getDrawable(context, resId);
    }

    public DividerItemDecoration(Context context, int leftPadding, int rightPadding) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        mLeftPadding = leftPadding;
        mRightPadding = rightPadding;
    }

    public DividerItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    public DividerItemDecoration(Context context, int leftPadding, int rightPadding, int color) {
        this(context, leftPadding, rightPadding);
        mColor = color;
        // mutate gives this drawable its own state, so the color filter does not tint other
        // drawables loaded from the same theme attribute.
        Drawable tintedDrawable = mDivider.mutate();
        tintedDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mDivider = tintedDrawable;
    }

    /**
     * Null unless the tinting constructor was used.
     */
    public Integer getColor() {
        return mColor;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        int left = (mLeftPadding != UNDEFINED) ? mLeftPadding : parent.getPaddingLeft();
        int right = parent.getWidth() - ((mRightPadding != UNDEFINED) ? mRightPadding : parent.getPaddingRight());

        // Created once and reused on every later draw pass.
        if (mRect == null) mRect = new Rect();

        final int childCount = parent.getChildCount();
        // Stops one short of childCount, so the last attached child gets no divider.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = parent.findContainingViewHolder(child);
            if (viewHolder instanceof INoRequireDividerHolder) continue;
            parent.getDecoratedBoundsWithMargins(child, mRect);

            // Adds the child's translation, rounded to the nearest pixel for non-negative values,
            // so the divider follows items while they animate; e.g. a bounds bottom of 200 and
            // translationY 3.6 give 204.
            final int bottom = mRect.bottom + (int) (child.getTranslationY() + 0.5f);
            final int top = bottom + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, bottom, right, top);
            mDivider.draw(canvas);
        }
    }

    public interface INoRequireDividerHolder {
    }
}

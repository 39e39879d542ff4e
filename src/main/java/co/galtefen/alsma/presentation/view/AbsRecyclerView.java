/*
 * A RecyclerView that reads XML attributes to turn on a default item animator and vertical spacing
 * under items. It also offers three reusable decorations: uniform bottom spacing, spacing under
 * the final item only, and a drawable divider painted under each laid-out child. All three
 * constructors chain to the three-argument one, so every construction path reads the attributes.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;

public class AbsRecyclerView extends RecyclerView {

    public AbsRecyclerView(Context context) {
        this(context, null);
    }

    public AbsRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AbsRecyclerView);

        // Indices follow the attribute order of the AbsRecyclerView styleable. The dimension is
        // truncated to whole pixels (for example 2.7 becomes 2), and the default 0 means no
        // explicit height was given.
        int dividerHeight = (int) typedArray.getDimension(0, 0);
        boolean hasDefaultDividers = typedArray.getBoolean(1, false);
        typedArray.getBoolean(2, false);
        boolean hasItemAnimation = typedArray.getBoolean(3, false);

        // Every needed value is already copied into locals, so the TypedArray can be returned to
        // the pool here.
        typedArray.recycle();

        if(hasItemAnimation){
            this.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        }

        // An explicit non-zero height wins over the default flag. With height 8 and the flag set,
        // the else-if branch adds an 8px gap. With height 0 and the flag set, the dimen resource
        // is used. With height 0 and no flag, no decoration is added.
        if (hasDefaultDividers && dividerHeight == 0) {
            int defaultHeight = (int) getResources().getDimension(R.dimen.default_divider_height);
            addItemDecoration(new VerticalSpaceItemDecoration(defaultHeight));
        } else if (dividerHeight != 0) {
            addItemDecoration(new VerticalSpaceItemDecoration(dividerHeight));
        }

    }

    /**
     * Gives every item, including the last, the same bottom offset, so a gap also appears after
     * the final row.
     */
    public static class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mVerticalSpaceHeight;

        public VerticalSpaceItemDecoration(int mVerticalSpaceHeight) {
            this.mVerticalSpaceHeight = mVerticalSpaceHeight;
        }

        /**
         * The new height is used the next time RecyclerView asks for item offsets.
         */
        public void setVerticalSpaceHeight(int verticalHeight) {
            mVerticalSpaceHeight = verticalHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            // Only the bottom inset is written; left, top and right are left as RecyclerView
            // passed them.
            outRect.bottom = mVerticalSpaceHeight;
        }

    }

    /**
     * Adds space only beneath the final adapter item, for example to keep it clear of content
     * overlapping the list's bottom edge.
     */
    public static class LastItemSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mVerticalSpaceHeight;

        public LastItemSpaceItemDecoration(int mVerticalSpaceHeight) {
            this.mVerticalSpaceHeight = mVerticalSpaceHeight;
        }

        public void setVerticalSpaceHeight(int verticalHeight) {
            mVerticalSpaceHeight = verticalHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            int position = parent.getChildAdapterPosition(view);
            // With five items, position 4 gets the gap and positions 0 to 3 get none.
            if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = mVerticalSpaceHeight;
            } else {
                outRect.bottom = 0;
            }
        }

    }

    /**
     * Draws in onDraw, which runs before children are drawn, so items paint over the divider. It
     * reserves no offsets of its own.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private static final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };

        private Drawable mDivider;

        public DividerItemDecoration(Context context) {
            TypedArray a = context.obtainStyledAttributes(ATTRS);
            Resources resources = context.getResources();
            mDivider = resources.getDrawable(R.drawable.line_divider);
            a.recycle();
        }

        public DividerItemDecoration(Context context, int resId) {
            // resId must name a drawable; the null check in onDraw covers a drawable that failed
            // to load.
            mDivider = ContextCompat.getDrawable(context, resId);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (mDivider == null) {
                return;
            }
            // The divider spans the list's content width, inside its left and right padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            // Only currently attached children are visited, not every adapter item.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                // Margin to the bottom of the view instead of top
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                // A child with bottom 200 and bottom margin 8, using a divider of intrinsic height
                // 2, gets bounds from 208 to 210.
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

}

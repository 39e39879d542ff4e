/*
 * Square avatar cluster for a chat stream. bind picks up to four participants and loads each
 * avatar into a pooled ImageView through Glide, with an initials placeholder and a circular
 * transformation. When there are more users than slots, the last slot shows a "+N" counter
 * instead. Each child carries its slot index in this view's LayoutParams, which onLayout reads to
 * place it: one child fills the area, two sit side by side, and three or four form a two-by-two
 * grid that mirrors in right-to-left layouts.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import co.galtefen.R;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.drawable.InitialsDrawable;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class GroupUsersView extends ViewGroup implements Clearable {

    /**
     * Number of grid slots and the size of the pre-inflated ImageView pool.
     */
    private static final int MAX_USERS_VIEW_COUNT = 4;

    private TextView mMoreTextView;
    private ImageView[] mUserViews;
    /**
     * Slot count from the last bind; onMeasure and onLayout both switch on it.
     */
    private int mMaxPositions;
    /**
     * Gap subtracted from each quarter-size child in both directions.
     */
    private int mPaddingUsers;

    public GroupUsersView(Context context) {
        this(context, null);
    }

    public GroupUsersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupUsersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        mUserViews = new ImageView[MAX_USERS_VIEW_COUNT];
        for (int i = 0; i < MAX_USERS_VIEW_COUNT; i++) {
            // Inflated against this view with attachToRoot false, so each view gets its
            // LayoutParams from generateLayoutParams(AttributeSet), which addViewToLayout later
            // casts.
            ImageView imageView = (ImageView) layoutInflater.inflate(R.layout.item_group_users_image, this, false);
            mUserViews[i] = imageView;
        }
        mMoreTextView = (TextView) layoutInflater.inflate(R.layout.item_group_users_more, this, false);
        mPaddingUsers = getResources().getDimensionPixelSize(R.dimen.chat_group_indicator_users_padding);
    }

    /**
     * Each factory returns the position-carrying LayoutParams at WRAP_CONTENT and ignores any
     * source params, so the casts in addViewToLayout and onLayout hold for children added here.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams();
    }

    public void bind(SynergyStream synergyStream, RequestManager glide) {
        // Children are detached before reuse, because addView throws for a view that still has a
        // parent. clear then cancels pending avatar loads on the pooled ImageViews.
        removeAllViews();
        clear();
        if (synergyStream == null) {
            return;
        }
        List<AlsmUser> users = synergyStream.getParticipantsWithOutMe();
        // When the list without the current user is empty, the count is 1 and all participants are
        // shown; otherwise the count is one less than getUsersCount.
        int usersCount = users.size() == 0 ? 1 : synergyStream.getUsersCount() - 1;
        if (users.size() == 0) {
            users = synergyStream.getParticipants();
        }

        // Four slots only when the count exceeds four and at least four users are loaded;
        // otherwise one slot per loaded user. E.g. a count of 10 with 3 loaded users gives 3
        // slots, and no participants gives 0 slots, so nothing is added.
        mMaxPositions = usersCount > MAX_USERS_VIEW_COUNT && MAX_USERS_VIEW_COUNT <= users.size() ? MAX_USERS_VIEW_COUNT : users.size();
        // Users beyond the three avatars shown next to the counter; with 7 users the last slot
        // shows "+4". Zero means no counter.
        int extraCount = usersCount > MAX_USERS_VIEW_COUNT ? usersCount - (MAX_USERS_VIEW_COUNT - 1) : 0;

        for (int i = 0; i < mMaxPositions; i++) {
            View child;
            // With a counter, the final slot shows it in place of that user's avatar.
            if (i == mMaxPositions - 1 && extraCount > 0) { // last
                mMoreTextView.setText("+" + extraCount);
                child = mMoreTextView;
            } else {
                ImageView imageView = mUserViews[i];
                child = imageView;
                AlsmUser user = users.get(i);
                glide.load(ImageData.ofRelativeUrl(user.getImgFileUrl()))
                        .placeholder(new InitialsDrawable(getContext(), user.getAvaLine()))
                        .bitmapTransform(new CircleStrokeTransformation(getContext(), 0, 0))
                        .into(imageView);
            }
            addViewToLayout(child, i, mMaxPositions);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only UNSPECIFIED in either dimension is rejected; EXACTLY and AT_MOST both use the spec
        // size as the full area.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw new RuntimeException("GroupUsersView supports only exact size");
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A single child fills the area minus padding. Otherwise each child gets exactly half
            // of each dimension less padding and mPaddingUsers; e.g. 100x100 with no padding and a
            // gap of 4 gives 46x46 children.
            if (mMaxPositions == 1) {
                int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                child.measure(getChildMeasureSpec(newWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT),
                        getChildMeasureSpec(newHeightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.MATCH_PARENT));
            } else {
                int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY);
                int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height / 2, MeasureSpec.EXACTLY);
                child.measure(getChildMeasureSpec(newWidthMeasureSpec, mPaddingUsers + getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT),
                        getChildMeasureSpec(newHeightMeasureSpec, mPaddingUsers + getPaddingTop() + getPaddingBottom(), LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();

            int pl = getPaddingLeft();
            int pr = (r - l) - getPaddingRight();
            int pt = getPaddingTop();
            int pb = (b - t) - getPaddingBottom();

            int w = (r - l) - getPaddingLeft() - getPaddingRight();
            int h = (b - t) - getPaddingTop() - getPaddingBottom();

            // Half the content width and height, where the second column and the bottom row start.
            int hDivider = w / 2;
            int vDivider = h / 2;
            switch (mMaxPositions) {
                case 1:
                    child.layout(pl, pt, pr, pb);
                    break;
                case 2:
                    int divider2 = (params.position == 0) ? 0 : hDivider;
                    // Both children share a row; the vertical offset is half the content height
                    // less half the child's measured height.
                    int vDivider2 = getPaddingTop() + vDivider - child.getMeasuredHeight() / 2;
                    child.layout(pl + divider2, pt + vDivider2,
                            pl + divider2 + child.getMeasuredWidth(), pt + vDivider2 + child.getMeasuredHeight());
                    break;
                case 3:
                case 4:
                    // Even positions take the start column, and positions 0 and 1 the top row. The
                    // XOR with RTL swaps the columns, so in right-to-left layout position 0 lands
                    // top-right and, with three children, position 2 lands bottom-right.
                    boolean isNeedLeftRightDivider = params.position % 2 == 0;
                    boolean isRTL = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
                    int hDividerCurrent = (isNeedLeftRightDivider ^ isRTL) ? 0 : hDivider;
                    int vDividerCurrent = (params.position / 2 == 0) ? 0 : vDivider;
                    child.layout(pl + hDividerCurrent, pt + vDividerCurrent, pl + hDividerCurrent + child.getMeasuredWidth(), pt + vDividerCurrent + child.getMeasuredHeight());
                    break;
            }

        }

    }

    /**
     * Stores the slot index before adding, so onLayout can read it from the child's params.
     */
    private void addViewToLayout(View view, int position, int maxPositions) {
        ((LayoutParams) view.getLayoutParams()).setPosition(position);
        addView(view);
    }

    /**
     * Cancels Glide requests on all four pooled ImageViews, including those not currently
     * attached.
     */
    @Override
    public void clear() {
        for (ImageView imageView : mUserViews) {
            Glide.clear(imageView);
        }
    }

    /**
     * Child params holding a slot index, default 0, that onLayout reads.
     */
    public class LayoutParams extends ViewGroup.LayoutParams {

        private int position;

        public LayoutParams() {
            super(WRAP_CONTENT, WRAP_CONTENT);
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

}

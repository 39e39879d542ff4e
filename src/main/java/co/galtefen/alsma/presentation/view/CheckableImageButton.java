/*
 * Image button holding a checked flag that feeds its drawable state, so state lists can draw it. A
 * click runs performClick, then toggle, then setChecked(…, true), which stores the flag, refreshes
 * the drawable state and calls the listener. setChecked(checked, false) does the same but skips
 * the listener. Setting the value it already has does nothing at all.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button that toggles its checked state on each click and reports the new state to its
 * listener; the state can also be set without telling the listener.
 */
public class CheckableImageButton extends AppCompatImageButton implements Checkable {

    private static final int[] STATE_CHECKED = {android.R.attr.state_checked};

    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public CheckableImageButton(Context context) {
        super(context);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        // Toggles before super runs the click listeners, so a click listener already sees the new
        // state.
        toggle();
        return super.performClick();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates writes state_checked into the
        // array's free space.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    /**
     * @param notify false sets the state without calling the listener
     */
    public void setChecked(boolean checked, boolean notify) {
        // Equal values return early, so the listener never fires for a repeated value.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
            if (notify && mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(mChecked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}

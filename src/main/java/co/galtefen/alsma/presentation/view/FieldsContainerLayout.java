/*
 * Card container whose first direct child is a ViewGroup of field wrappers. getFieldViews collects
 * the first child of each wrapper, and a flag lets the card measure its height with no bound from
 * its parent.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FieldsContainerLayout extends StyleableCardView {

    private boolean shouldWrapContentHeight = false;

    public FieldsContainerLayout(Context context) {
        this(context, null);
    }

    public FieldsContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FieldsContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With the flag set, the incoming height spec is replaced by UNSPECIFIED, so the card is
        // measured at its content's natural height whatever limit the parent passed.
        if (shouldWrapContentHeight) {

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns the inner container's direct children, or an empty immutable list when the card has
     * no child.
     */
    private List<View> getContainers() {
        if (getChildCount() == 0) return Collections.emptyList();

        List<View> containers = new ArrayList<>();
        ViewGroup container = (ViewGroup) getChildAt(0);
        for (int index = 0; index < container.getChildCount(); index++) {
            containers.add(container.getChildAt(index));
        }
        return containers;

    }

    public boolean shouldWrapContentHeight() {
        return shouldWrapContentHeight;
    }

    /**
     * Takes effect on the next measure pass; this setter does not request a layout itself.
     */
    public void setShouldWrapContentHeight(boolean shouldWrapContentHeight) {
        this.shouldWrapContentHeight = shouldWrapContentHeight;
    }

    public List<View> getFieldViews() {
        List<View> foundViews = new ArrayList<>();

        if (getChildCount() == 0) return foundViews;

        ViewGroup container = (ViewGroup) getChildAt(0);
        // For a LinearLayout every child is cast to ViewGroup, so a child of another type throws
        // ClassCastException; the other branch skips such children. In both branches an empty
        // wrapper adds null, because getChildAt returns null for an index out of range.
        if (container instanceof LinearLayout) {
            for (int index = 0; index < container.getChildCount(); index++) {
                foundViews.add(((ViewGroup) container.getChildAt(index)).getChildAt(0));
            }
        } else {
            for (int index = 0; index < container.getChildCount(); index++) {
                if (container.getChildAt(index) instanceof ViewGroup) {
                    foundViews.add(((ViewGroup) container.getChildAt(index)).getChildAt(0));
                }
            }
        }

        return foundViews;
    }
}

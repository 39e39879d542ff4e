/*
 * A Toolbar that can inflate a menu named in XML and offers helpers to show or clear a white
 * back-arrow navigation icon and to toggle visibility.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import co.galtefen.R;

public class AbsToolbar extends Toolbar {

    /**
     * Menu resource id read from attributes; 0 means none.
     */
    private int mMenuLayout;

    /**
     * This constructor reads no attributes, so no menu is inflated.
     */
    public AbsToolbar(Context context) {
        super(context);
    }

    public AbsToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray =context.obtainStyledAttributes(attrs, R.styleable.AbsToolbar);
        mMenuLayout = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        if(mMenuLayout != 0){
            inflateMenu(mMenuLayout);
        }
    }

    public void setArrow(OnClickListener listener) {
        DrawerArrowDrawable drawerArrow = new DrawerArrowDrawable(getContext());
        drawerArrow.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // Progress 1 draws the DrawerArrowDrawable fully as an arrow rather than the three-line
        // icon.
        drawerArrow.setProgress(1f);
        setNavigationIcon(drawerArrow);
        setNavigationOnClickListener(listener);
    }

    /**
     * Clears both the icon and the click listener, so the hidden icon cannot receive taps.
     */
    public void hideBackArrow() {
        setNavigationIcon(null);
        setNavigationOnClickListener(null);
    }

    public void hide() {
        // GONE also releases the toolbar's layout space.
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }
}

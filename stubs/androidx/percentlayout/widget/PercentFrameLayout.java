/*
 * Stand-in for androidx.percentlayout.widget.PercentFrameLayout (androidx percentlayout, not served by
 * any registry here). A plain FrameLayout: no layout uses percentage attributes.
 */
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PercentFrameLayout extends FrameLayout {

    public PercentFrameLayout(Context context) {
        super(context);
    }

    /**
     * Percentage size and margin attributes in attrs are not read here, unlike androidx, where the
     * layout's params size children by them.
     */
    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * A ScrollView that passes each size change, new width and height only, to one optional listener
 * after the framework's own handling.
 */
package co.galtefen.alsma.presentation.view.scrollable_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SizeNotifScrollView extends ScrollView {
    /**
     * Only one listener is held; setting another replaces it, and null stops notifications.
     */
    private OnSizeChangeListener mSizeChangeListener;

    public SizeNotifScrollView(Context context) {
        super(context);
    }

    public SizeNotifScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeNotifScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (mSizeChangeListener != null) {
            mSizeChangeListener.onSizeChanged(w, h);
        }
    }

    public OnSizeChangeListener getSizeChangeListener() {
        return mSizeChangeListener;
    }

    public void setSizeChangeListener(OnSizeChangeListener sizeChangeListener) {
        mSizeChangeListener = sizeChangeListener;
    }
}

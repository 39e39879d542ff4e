/*
 * Replaces a view's top padding (TOP) or bottom padding (any other type) with the status bar
 * height, keeping the other three sides.
 */
package co.galtefen.alsma.presentation.fragment.base.appearance.navigation;

import android.view.View;

public class PaddingSetHandler extends FieldSetHandler {
    private View mView;
    private
    @FieldType
    int fieldType;

    public PaddingSetHandler(View view, @FieldType int fieldType) {
        mView = view;
        this.fieldType = fieldType;
    }

    @Override
    public void onHandleStatusBarHeight(int statusBarHeight) {
        if (mView != null) {
            // Example: TOP with height 24 and padding 8,4,8,6 (left, top, right, bottom) gives
            // 8,24,8,6.
            mView.setPadding(mView.getPaddingLeft(),
                    fieldType == TOP ? statusBarHeight : mView.getPaddingTop(),
                    mView.getPaddingRight(),
                    fieldType == TOP ? mView.getPaddingBottom() : statusBarHeight);
        }
    }
}

/*
 * Writes the status bar height into a view's top margin for TOP, or into its bottom margin for any
 * other field type.
 */
package co.galtefen.alsma.presentation.fragment.base.appearance.navigation;

import android.view.View;
import android.view.ViewGroup;

public class MarginSetHandler extends FieldSetHandler {
    private View mView;
    private
    @FieldType
    int fieldType;

    public MarginSetHandler(View view, @FieldType int fieldType) {
        mView = view;
        this.fieldType = fieldType;
    }

    @Override
    public void onHandleStatusBarHeight(int statusBarHeight) {
        // Does nothing when the view is null or its layout params carry no margins.
        if (mView != null && mView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
            if (fieldType == TOP) {
                marginLayoutParams.topMargin = statusBarHeight;
            } else {
                marginLayoutParams.bottomMargin = statusBarHeight;
            }
            // A margin changed on existing params takes effect only after a new layout pass.
            mView.requestLayout();
        }
    }
}

/*
 * Wraps an ImageView as a checkbox whose look the subclass sets in updateState; visibility, clicks
 * and selected state pass straight through to the view.
 */
package co.galtefen.alsma.utils;

import android.view.View;
import android.widget.ImageView;

public abstract class CustomCheckbox {

    protected ImageView mImageView;
    protected boolean mIsChecked;

    public CustomCheckbox(ImageView checkbox, boolean isChecked) {
        mImageView = checkbox;
        // updateState runs from this constructor, before any subclass field initializers, so
        // overrides must not rely on subclass fields.
        updateState(isChecked);
    }

    public abstract void updateState(boolean isSelected);

    public void setVisibility(int visibility) {
        mImageView.setVisibility(visibility);
    }

    public boolean isSelected() {
        return mImageView.isSelected();
    }

    public void setOnClickListener(View.OnClickListener l) {
        mImageView.setOnClickListener(l);
    }

    public int getVisibility() {
        return mImageView.getVisibility();
    }

    /**
     * Code here never writes mIsChecked, so it stays false unless updateState sets it; isSelected
     * reads the view instead.
     */
    public boolean isChecked() {
        return mIsChecked;
    }
}

/*
 * Builds a toolbar with a cancel text button on the left, an end-aligned select text button on the
 * right and a title with subtitle in the center, each created on first request and reused
 * afterwards. Title, subtitle and the select enabled state are stored and copied into the views
 * when they are built, and are pushed to the live views when they change later. Listeners are
 * attached only at creation, so setCallback has to come before the first getLeftView or
 * getRightView call.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.model;

import android.view.Gravity;

import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TitleToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView;
import co.galtefen.alsma.presentation.resources.SR;

public class SelectToolbarModel implements IToolbarModel {
    private String mTitle;
    private CharSequence mSubtitle;
    /**
     * Starts true, so the select button is enabled unless setSelectEnabled(false) runs first.
     */
    private boolean selectEnabled = true;

    private TitleToolbarView mTitleToolbarView;
    private TextToolbarView mLeftToolbarView;
    private TextToolbarView mRightToolbarView;

    private SelectToolbarModelCallback mCallback;

    public void setSubtitle(CharSequence subtitle) {
        mSubtitle = subtitle;
        if (mTitleToolbarView != null) mTitleToolbarView.setSubTitle(mSubtitle);
    }

    public void setTitle(String title) {
        mTitle = title;
        if (mTitleToolbarView != null) mTitleToolbarView.setTitle(mTitle);
    }

    public void setSelectEnabled(boolean selectEnabled) {
        this.selectEnabled = selectEnabled;
        // Before the button exists the value is only stored; getRightView applies it when
        // building.
        if (mRightToolbarView != null) mRightToolbarView.setEnabled(selectEnabled);
    }

    public void setCallback(SelectToolbarModelCallback mCallback) {
        this.mCallback = mCallback;
    }

    public interface SelectToolbarModelCallback {
        void onSelectClick();
        void onCancelClick();
    }

    @Override
    public ToolbarView getLeftView() {
        if (mLeftToolbarView == null) {
            mLeftToolbarView = new TextToolbarView();
            mLeftToolbarView.setText(SR.cancel_text);
            if (mCallback != null)
                mLeftToolbarView.setOnClickListener(v -> mCallback.onCancelClick());
        }

        return mLeftToolbarView;
    }

    @Override
    public ToolbarView getRightView() {
        if (mRightToolbarView == null) {
            mRightToolbarView = new TextToolbarView();
            mRightToolbarView.setText(SR.select_text);
            // Places the select label at the end side of its slot, which is the right side in
            // left-to-right layouts.
            mRightToolbarView.setGravity(Gravity.END);
            mRightToolbarView.setEnabled(selectEnabled);
            if (mCallback != null)
                mRightToolbarView.setOnClickListener(v -> mCallback.onSelectClick());
        }

        return mRightToolbarView;
    }

    @Override
    public ToolbarView getCenterView() {
        if (mTitleToolbarView == null) {
            mTitleToolbarView = new TitleToolbarView();
            mTitleToolbarView.setTitle(mTitle);
            mTitleToolbarView.setSubTitle(mSubtitle);
        }

        return mTitleToolbarView;
    }

    @Override
    public Integer getHeight() {
        return null;
    }

    @Override
    public ToolbarView getLangsSelectorView() {
        return null;
    }

    @Override
    public Boolean isNotAtView() {
        return null;
    }
}

/*
 * Builds a toolbar with a cancel text button on the left, an optional save text button on the
 * right and a title with subtitle in the center. Each view is created on its first request and
 * then reused. Title and subtitle set earlier are copied in when the center view is created, and
 * later changes go straight to that view. Click listeners are attached only when a button is
 * created, so setCallback has to come before the first getLeftView or getRightView call.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.model;

import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TitleToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView;
import co.galtefen.alsma.presentation.resources.SR;

public class SaveToolbarModel implements IToolbarModel {
    private String title;
    private String subTitle;

    private TitleToolbarView mTitleToolbarView;
    private TextToolbarView mLeftToolbarView;
    private TextToolbarView mRightToolbarView;

    private SaveToolbarModelCallback mCallback;

    private boolean hasSave = false;

    public void setHasSave(boolean hasSave) {
        this.hasSave = hasSave;
        // Dropping the built save button keeps getRightView returning null while hasSave is false;
        // switching it back on builds a new button on the next request.
        if (!hasSave) mRightToolbarView = null;
    }

    public void setCallback(SaveToolbarModelCallback callback) {
        mCallback = callback;
    }

    public interface SaveToolbarModelCallback {
        void onSaveClick();
        void onCancelClick();
    }

    public void setTitle(String title){
        this.title = title;
        if (mTitleToolbarView != null){
            mTitleToolbarView.setTitle(title);
        }
    }

    public void setSubTitle(String title){
        this.subTitle = title;
        if (mTitleToolbarView != null){
            mTitleToolbarView.setSubTitle(title);
        }
    }

    @Override
    public ToolbarView getLeftView() {
        if (mLeftToolbarView == null) {
            mLeftToolbarView = new TextToolbarView();
            mLeftToolbarView.setText(SR.cancel_text);
            // Without a callback the button is built with no listener, and a later setCallback
            // does not add one to it.
            if (mCallback != null)
                mLeftToolbarView.setOnClickListener(v -> mCallback.onCancelClick());
        }

        return mLeftToolbarView;
    }

    @Override
    public ToolbarView getRightView() {
        if (mRightToolbarView == null && hasSave) {
            mRightToolbarView = new TextToolbarView();
            mRightToolbarView.setText(SR.save_text);
            if (mCallback != null)
                mRightToolbarView.setOnClickListener(v -> mCallback.onSaveClick());
        }

        return mRightToolbarView;
    }

    @Override
    public ToolbarView getCenterView() {
        if (mTitleToolbarView == null) {
            mTitleToolbarView = new TitleToolbarView();
            mTitleToolbarView.setTitle(title);
            mTitleToolbarView.setSubTitle(subTitle);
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

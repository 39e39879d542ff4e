/*
 * Chat toolbar model with a title in the center and an add button on the right; left, language
 * selector, height and margin mode return null. Both views are built on first request and cached.
 * setTitle keeps the text for the title view's creation and updates the view once it exists.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.model;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ImageToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TitleToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView;

public class ChatToolbarModel implements IToolbarModel {

    private ImageToolbarView mImageToolbarView;
    private TitleToolbarView mTitleToolbarView;
    private ChatToolbarModelCallback mCallback;
    private CharSequence title;

    public void setCallback(ChatToolbarModelCallback callback) {
        mCallback = callback;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if(mTitleToolbarView != null) {
            mTitleToolbarView.setTitle(title);
        }
    }


    @Override
    public ToolbarView getLeftView() {
        return null;
    }

    @Override
    public ToolbarView getRightView() {
        // The click listener is attached only if a callback is already set when the add button is
        // first built; a later setCallback does not attach one. The lambda reads mCallback at
        // click time, so replacing a callback that was already set does take effect.
        if(mImageToolbarView == null) {
            mImageToolbarView = new ImageToolbarView();
            mImageToolbarView.setImage(R.drawable.ic_add_16_0);
            if(mCallback != null) {
                mImageToolbarView.setOnClickListener((view) -> {
                    mCallback.onAddClick();
                });
            }
        }
        return mImageToolbarView;
    }

    @Override
    public ToolbarView getCenterView() {
        if(mTitleToolbarView == null) {
            mTitleToolbarView = new TitleToolbarView();
            mTitleToolbarView.setTitle(title);
        }
        return mTitleToolbarView;
    }

    @Override
    public Integer getHeight() {
        return null;
    }

    @Override
    public Boolean isNotAtView() {
        return null;
    }

    @Override
    public ToolbarView getLangsSelectorView() {
        return null;
    }

    public interface ChatToolbarModelCallback {

        void onAddClick();

    }
}

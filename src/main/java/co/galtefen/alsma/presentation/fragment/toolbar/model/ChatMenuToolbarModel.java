/*
 * Chat-menu toolbar model with only a center title and a right view injected through
 * setRightToolbarView. The title view is created on the first getCenterView call and then reused.
 * setTitle therefore both stores the text for that creation and pushes it into a view that already
 * exists. Left, language selector, height and margin mode all return null, which leaves them to
 * the handler's parent fallback or to the holder's current state.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.model;

import co.galtefen.alsma.presentation.fragment.toolbar.view.TitleToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView;

public class ChatMenuToolbarModel implements IToolbarModel {

    private ToolbarView mRightToolbarView;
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

    public void setRightToolbarView(ToolbarView toolbarView) {
        mRightToolbarView = toolbarView;
    }

    @Override
    public ToolbarView getRightView() {
        return mRightToolbarView;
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

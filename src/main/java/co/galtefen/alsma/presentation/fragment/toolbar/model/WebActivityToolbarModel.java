/*
 * Builds a toolbar for a web screen: a back text button with an arrow icon on the left, an
 * open-in-browser image button on the right and the title passed to the constructor in the center.
 * Each view is created on its first request and then reused. No setter changes the title after
 * construction. Height, language selector and the not-at-view flag are left null.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.model;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ImageToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TitleToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;

public class WebActivityToolbarModel implements IToolbarModel {
    private String mTitle;

    private TextToolbarView mLeftToolbarView;
    private ImageToolbarView mRightToolbarView;
    private TitleToolbarView mTitleToolbarView;

    private WebActivityToolbarModelCallback mCallBack;

    public WebActivityToolbarModel(String title) {
        mTitle = title;
    }

    /**
     * Set before the views are built. The back and browser button listeners are skipped without
     * a callback.
     */
    public void setCallBack(WebActivityToolbarModelCallback callBack) {
        this.mCallBack = callBack;
    }

    public interface WebActivityToolbarModelCallback {
        void onBackClick();
        void onExternalBrowserButtonClick();
    }

    @Override
    public ToolbarView getLeftView() {
        if (mLeftToolbarView == null) {
            mLeftToolbarView = new TextToolbarView();
            mLeftToolbarView.setText(SR.back_text);
            mLeftToolbarView.setDrawable(R.drawable.ic_back_arrow);
            if (mCallBack != null) mLeftToolbarView.setOnClickListener(v -> mCallBack.onBackClick());
        }

        return mLeftToolbarView;
    }

    @Override
    public ToolbarView getRightView() {
        if (mRightToolbarView == null) {
            mRightToolbarView = new ImageToolbarView();
            // Removes the image button's root background when it is inflated, as handled in
            // ImageToolbarView.getView.
            mRightToolbarView.setClearBackground(true);
            mRightToolbarView.setImage(R.drawable.ic_open_in_browser);
            // Reads the toolbar content color from the application's color resources when the
            // button is built, so the icon tint is the color at first request and is not updated
            // here if the color changes later.
            int themeColor = App.getApplication(AbsContext.getInstance().getContext()).getColorResources().getColorInt(CR.toolbar_content_color);
            mRightToolbarView.setOverlayColor(themeColor);
            if (mCallBack != null) mRightToolbarView.setOnClickListener(v -> mCallBack.onExternalBrowserButtonClick());
        }

        return mRightToolbarView;
    }

    @Override
    public ToolbarView getCenterView() {
        if (mTitleToolbarView == null) {
            mTitleToolbarView = new TitleToolbarView();
            // Only a title is set; the center view gets no subtitle.
            mTitleToolbarView.setTitle(mTitle);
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

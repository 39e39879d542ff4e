/*
 * QR scanner toolbar model: a back button with an arrow on the left, a fixed title in the center
 * and a flash toggle on the right, each built on first request and cached. The constructor
 * resolves the toolbar content colour once from the given context. That colour tints the flash
 * icon when it is created and after each toggle. A flash click first calls onFlashClick and then
 * flips the local on/off state and swaps the icon. The icon therefore follows the number of
 * clicks, starting from off.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.model;

import android.content.Context;
import android.view.View;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ImageToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TitleToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;

public class QrToolbarModel implements IToolbarModel {

    private TextToolbarView mLeftToolbarView;
    private ImageToolbarView mRightToolbarView;
    private TitleToolbarView mTitleToolbarView;
    private QrToolbarModelCallback mCallBack;
    private boolean mContainsFlash;
    private boolean mIsFlashOn;
    private int mOverlayColor;

    public QrToolbarModel(Context context) {
        // Resolved once here, so the flash icon's tint does not follow theme colour changes made
        // after construction.
        mOverlayColor = App.getApplication(context).getColorResources().getColorInt(CR.toolbar_content_color);
    }

    public void setCallBack(QrToolbarModelCallback callBack) {
        mCallBack = callBack;
    }

    @Override
    public ToolbarView getLeftView() {
        if(mLeftToolbarView == null) {
            mLeftToolbarView = new TextToolbarView();
            mLeftToolbarView.setText(SR.back_text);
            mLeftToolbarView.setDrawable(R.drawable.ic_back_arrow);
            // The back listener is attached only when a callback was set before the first
            // getLeftView call.
            if (mCallBack != null) {
                mLeftToolbarView.setOnClickListener((view) -> {
                    mCallBack.onBackClick();
                });
            }
        }
        return mLeftToolbarView;
    }

    @Override
    public ToolbarView getRightView() {
        if(mRightToolbarView == null) {
            mRightToolbarView = new ImageToolbarView();
            mRightToolbarView.setClearBackground(true);
            mRightToolbarView.setImage(R.drawable.ic_flash_on);
            mRightToolbarView.setOverlayColor(mOverlayColor);
            // The callback is notified before the local state flips, so when onFlashClick runs,
            // mIsFlashOn still holds the state from before the click.
            mRightToolbarView.setOnClickListener((View view) -> {
                mCallBack.onFlashClick();
                updateFlashView();
            });
        }
        return mRightToolbarView;
    }

    @Override
    public ToolbarView getCenterView() {
        if(mTitleToolbarView == null) {
            mTitleToolbarView = new TitleToolbarView();
            mTitleToolbarView.setTitle(SR.qr_code_title_text);
        }
        return mTitleToolbarView;
    }

    private void updateFlashView() {
        // Starting from off with ic_flash_on shown, the first click sets mIsFlashOn to true and
        // shows ic_flash_off, and the second click shows ic_flash_on again. The overlay colour is
        // set again together with each new image.
        mIsFlashOn = !mIsFlashOn;
        if(mRightToolbarView != null){
            mRightToolbarView.setImage(mIsFlashOn ? R.drawable.ic_flash_off : R.drawable.ic_flash_on);
            mRightToolbarView.setOverlayColor(mOverlayColor);
        }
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


    public interface QrToolbarModelCallback {

        void onBackClick();

        void onFlashClick();
    }
}

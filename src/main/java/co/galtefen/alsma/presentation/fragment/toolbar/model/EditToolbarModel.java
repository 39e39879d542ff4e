/*
 * Edit-screen toolbar model: Cancel on the left, a title with subtitle in the center, an optional
 * Edit control on the right and an optional language selector. Every view is built when first
 * requested and then cached. Setters store their value for the next build and push it into any
 * view already built, while setHasEdit and setHasLangsSelector drop the cached view so it is
 * rebuilt. Listeners are wired only when a view is built, so setCallback must come before the
 * first getter call for clicks to reach the callback.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.model;

import android.view.Gravity;
import android.view.View;

import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.presentation.fragment.toolbar.view.LanguageToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ProbablyPlaceholderView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TitleToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView;
import co.galtefen.alsma.presentation.resources.SR;

public class EditToolbarModel implements IToolbarModel {

    public @interface HasEdit {
    }

    /**
     * Values for hasEdit: HAS shows an Edit text button, PROBABLY a placeholder view, and NO
     * leaves this model's right slot empty.
     */
    public static final int HAS = 0;
    public static final int PROBABLY = 1;
    public static final int NO = 2;

    private TextToolbarView mLeftToolbarView;
    private ToolbarView mRightToolbarView;
    private LanguageToolbarView mLanguageToolbarView;
    private TitleToolbarView mTitleToolbarView;

    private EditToolbarModelCallback mCallback;

    private boolean hasLangsSelector = false;
    private LangsEntity mCurrentLangsEntity;
    private int hasEdit = NO;

    public void setHasEdit(@HasEdit int hasEdit) {
        // Changing the mode discards the cached right view, so the next getRightView builds one
        // that matches the new mode; setting the same mode keeps the cached view.
        if(this.hasEdit != hasEdit) {
            mRightToolbarView = null;
        }
        this.hasEdit = hasEdit;
    }

    public void setHasLangsSelector(boolean hasLangsSelector) {
        this.hasLangsSelector = hasLangsSelector;
        // Disabling drops the cached selector, so getLangsSelectorView returns null. Re-enabling
        // later builds a fresh selector seeded with the stored language entity.
        if(!hasLangsSelector) {
            mLanguageToolbarView = null;
        }
    }

    public void setCurrentLangsEntity(LangsEntity entity) {
        // The entity is stored so that a selector built later starts with it, and it is pushed
        // into a selector that already exists.
        mCurrentLangsEntity = entity;
        if (mLanguageToolbarView != null) {
            mLanguageToolbarView.setCurrentValue(mCurrentLangsEntity);
        }
    }

    public void setCallback(EditToolbarModelCallback callback) {
        mCallback = callback;
    }

    private String title;

    public void setTitle(String title) {
        this.title = title;
        if(mTitleToolbarView != null) {
            mTitleToolbarView.setTitle(title);
        }
    }

    private String subTitle;

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        if(mTitleToolbarView != null) {
            mTitleToolbarView.setSubTitle(subTitle);
        }
    }

    @Override
    public ToolbarView getLeftView() {
        if (mLeftToolbarView == null) {
            mLeftToolbarView = new TextToolbarView();
            mLeftToolbarView.setText(SR.cancel_text);
            if (mCallback != null) {
                mLeftToolbarView.setOnClickListener((View v) -> {
                    mCallback.onCancelClick();
                });
            }
        }
        return mLeftToolbarView;
    }

    @Override
    public ToolbarView getRightView() {
        if (mRightToolbarView == null) {
            // Example: NO returns null, which leaves the right slot to the parent handler's view,
            // or empty; PROBABLY yields a placeholder; HAS builds an end-aligned Edit text wired
            // to onEditClick.
            if (hasEdit != NO) {
                if (hasEdit == PROBABLY) {
                    mRightToolbarView = new ProbablyPlaceholderView();
                } else {
                    TextToolbarView textToolbarView = new TextToolbarView();
                    textToolbarView.setText(SR.edit_text);
                    textToolbarView.setGravity(Gravity.END);
                    if (mCallback != null) {
                        textToolbarView.setOnClickListener((v) -> {
                            mCallback.onEditClick();
                        });
                    }
                    textToolbarView.setVisibility(hasEdit == PROBABLY ? View.GONE : View.VISIBLE);
                    mRightToolbarView = textToolbarView;
                }
            }
        }
        return mRightToolbarView;
    }

    @Override
    public ToolbarView getCenterView() {
        // The stored title and subtitle are applied at creation, because the setters only update a
        // title view that already exists.
        if(mTitleToolbarView == null) {
            mTitleToolbarView = new TitleToolbarView();
            mTitleToolbarView.setTitle(title);
            mTitleToolbarView.setSubTitle(subTitle);
        }
        return mTitleToolbarView;
    }

    @Override
    public ToolbarView getLangsSelectorView() {
        // Built only while hasLangsSelector is true; the stored entity is applied at creation
        // because setCurrentLangsEntity only updates a selector that already exists.
        if (mLanguageToolbarView == null && hasLangsSelector) {
            mLanguageToolbarView = new LanguageToolbarView();
            mLanguageToolbarView.setCurrentValue(mCurrentLangsEntity);
            if (mCallback != null) {
                mLanguageToolbarView.setClickListener((View v) -> {
                    mCallback.onLangsSelectorClick(v);
                });
            }
        }
        return mLanguageToolbarView;
    }

    @Override
    public Integer getHeight() {
        // Null height and margin mode leave the holder's current values in place.
        return null;
    }

    @Override
    public Boolean isNotAtView() {
        return null;
    }

    public interface EditToolbarModelCallback {

        void onCancelClick();

        void onEditClick();

        void onLangsSelectorClick(View view);
    }

}

/*
 * Renders an IToolbarModel into an installed IToolbarHolder, and uses a parent handler's model for
 * slots this one leaves empty. updateToolbar is the single entry point. It applies main-model
 * colours, then between onStartUpdate and onFinishUpdate it sets each slot, the height and the
 * margin mode. The model and the holder are set separately and either may be null, and nothing is
 * drawn until a holder is installed.
 */
package co.galtefen.alsma.presentation.fragment.toolbar;

import android.graphics.Color;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.MainToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView;
import co.galtefen.alsma.presentation.resources.CR;

public class ToolbarHandlerImpl extends ToolbarHandler {

    private IToolbarModel mToolbarModel;
    private IToolbarHolder mToolbarHolder;

    @Override
    public void setToolbarModel(IToolbarModel toolbarModel) {
        mToolbarModel = toolbarModel;
    }

    @Override
    public IToolbarModel getToolbarModel() {
        return mToolbarModel;
    }

    @Override
    public void installToolbarHolder(IToolbarHolder toolbarHolder) {
        mToolbarHolder = toolbarHolder;
    }

    public IToolbarHolder getToolbarHolder() {
        return mToolbarHolder;
    }

    @Override
    public boolean hasToolbarHolder() {
        return mToolbarHolder != null;
    }

    @Override
    public void updateToolbar(ToolbarHandler parentHandler) {
        // Without a holder nothing can be drawn, so the call does nothing until
        // installToolbarHolder has run.
        if (!hasToolbarHolder()) return;
        // Only the main model gets the transparent bottom border and the theme's primary-colour
        // background; other models leave the holder's existing colours as they were.
        if (mToolbarModel != null && mToolbarModel instanceof MainToolbarModel) {
            mToolbarHolder.setBottomBorderColor(Color.TRANSPARENT);
            int colorPrimary = App.getApplication(mToolbarHolder.getContext()).getColorResources().getColorInt(CR.colorPrimary);
            mToolbarHolder.setBackgroundColor(colorPrimary);
        }
        mToolbarHolder.onStartUpdate();
        // Left, center and language selector prefer this model's view and fall back to the
        // parent's, while the right slot reverses that order. Example: a child ChatToolbarModel
        // under a parent MainToolbarModel shows the parent's logo on the left, because the chat
        // left view is null. It shows the chat title in the center and the parent's menu button on
        // the right, because MainToolbarModel.getRightView never returns null.
        updateLeftView(mToolbarHolder, parentHandler);
        updateCenterView(mToolbarHolder, parentHandler);
        updateRightView(mToolbarHolder, parentHandler);
        updateLangsSelectorView(mToolbarHolder, parentHandler);
        // Height and margin mode come only from this handler's model, never from the parent's; a
        // null result leaves that setting as the holder had it.
        if (mToolbarModel != null) {
            if (mToolbarModel.getHeight() != null) {
                int pp = mToolbarModel.getHeight();
                mToolbarHolder.setToolbarHeight(pp);
            }
            // isNotAtView is tri-state: true switches to edit-mode margins, false to view-mode
            // margins, and null changes neither.
            if (mToolbarModel.isNotAtView() != null) {
                if (mToolbarModel.isNotAtView()) {
                    mToolbarHolder.updateMarginsToEditMode();
                } else {
                    mToolbarHolder.updateMarginsToViewMode();
                }
            }
        }
        mToolbarHolder.onFinishUpdate();
    }

    /**
     * The holder receives null when neither this model nor the parent supplies a left view.
     */
    protected void updateLeftView(IToolbarHolder toolbarHolder, ToolbarHandler parentHandler) {
        ToolbarView leftToolbarView = getLeftToolbarView();
        if (leftToolbarView == null && parentHandler != null) {
            leftToolbarView = parentHandler.getLeftToolbarView();
        }
        toolbarHolder.setLeft(leftToolbarView);
    }

    /**
     * Parent first: a parent's right view overrides this model's, and this model's view is used
     * only when there is no parent or the parent returns null.
     */
    protected void updateRightView(IToolbarHolder toolbarHolder, ToolbarHandler parentHandler) {
        ToolbarView rightToolbarView = null;
        if (parentHandler != null) {
            rightToolbarView = parentHandler.getRightToolbarView();
        }
        if (rightToolbarView == null) {
            rightToolbarView = getRightToolbarView();
        }
        toolbarHolder.setRight(rightToolbarView);
    }

    protected void updateCenterView(IToolbarHolder toolbarHolder, ToolbarHandler parentHandler) {
        ToolbarView centerToolbarView = getCenterToolbarView();
        if (centerToolbarView == null && parentHandler != null) {
            centerToolbarView = parentHandler.getCenterToolbarView();
        }
        toolbarHolder.setCenter(centerToolbarView);
    }

    protected void updateLangsSelectorView(IToolbarHolder toolbarHolder, ToolbarHandler parentHandler) {
        ToolbarView view = getLangSelectorToolbarView();
        if (view == null && parentHandler != null) {
            view = parentHandler.getLangSelectorToolbarView();
        }
        toolbarHolder.setLangsSelector(view);
    }


    /**
     * Each slot getter yields null when no model is set, which lets the parent fallback in the
     * update methods take over.
     */
    @Override
    protected ToolbarView getLeftToolbarView() {
        return mToolbarModel == null ? null : mToolbarModel.getLeftView();
    }

    @Override
    protected ToolbarView getCenterToolbarView() {
        return mToolbarModel == null ? null : mToolbarModel.getCenterView();
    }

    @Override
    protected ToolbarView getRightToolbarView() {
        return mToolbarModel == null ? null : mToolbarModel.getRightView();
    }

    @Override
    protected ToolbarView getLangSelectorToolbarView() {
        return mToolbarModel == null ? null : mToolbarModel.getLangsSelectorView();
    }

}

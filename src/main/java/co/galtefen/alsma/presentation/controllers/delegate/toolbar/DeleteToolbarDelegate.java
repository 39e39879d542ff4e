/*
 * Builds a save/cancel toolbar model once and reuses it. Cancel goes back through the parent
 * router, and save starts the screen's apply delegate.
 */
package co.galtefen.alsma.presentation.controllers.delegate.toolbar;

import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate;
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.SaveToolbarModel;

public class DeleteToolbarDelegate extends BaseToolbarDelegate {

    private SaveToolbarModel mSaveToolbarModel;

    @Override
    public IToolbarModel getToolbarModel() {
        // The model is built lazily on the first request and cached, so the title is read only
        // once and later changes to it are not picked up.
        if (mSaveToolbarModel == null) {
            mSaveToolbarModel = new SaveToolbarModel();
            mSaveToolbarModel.setTitle(getTitle());
            mSaveToolbarModel.setCallback(new SaveToolbarModel.SaveToolbarModelCallback() {
                @Override
                public void onCancelClick() {
                    onCloseClick();
                }

                @Override
                public void onSaveClick() {
                    // When no IApplyDelegate is found, the empty result makes the save click do
                    // nothing.
                    getSingleDelegate(IApplyDelegate.class)
                            .ifPresent(IApplyDelegate::onStartApply);
                }
            });
            mSaveToolbarModel.setHasSave(true);
        }
        return mSaveToolbarModel;
    }
}

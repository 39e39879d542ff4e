/*
 * Drives a select/cancel toolbar for pickers and tracks how many items are picked.
 * onPickedAmountChanged may arrive before the model exists. The count and the enabled flag are
 * therefore kept in fields and applied when getToolbarModel first builds the model; after that,
 * each change updates the model directly. Select becomes enabled once the picked amount reaches
 * the minimum given at construction.
 */
package co.galtefen.alsma.presentation.controllers.delegate.toolbar;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.controllers.delegate.IPickDependableDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate;
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.SelectToolbarModel;
import co.galtefen.alsma.presentation.resources.SR;

public class SelectToolbarDelegate extends BaseToolbarDelegate implements IPickDependableDelegate {

    private SelectToolbarModel mSelectToolbarModel;
    /**
     * Mirrors the select button's state, so it can be tracked before the model is built.
     */
    private boolean selectEnabled = false;
    private int selected = 0;
    /**
     * Minimum picked amount that enables select. With a minimum of 2, picking 1 keeps select
     * disabled and picking 2 enables it.
     */
    private final int mMin;

    public SelectToolbarDelegate(int min) {
        this.mMin = min;
    }

    @Override
    public IToolbarModel getToolbarModel() {
        if (mSelectToolbarModel == null) {
            mSelectToolbarModel = new SelectToolbarModel();
            mSelectToolbarModel.setTitle(getTitle());
            mSelectToolbarModel.setCallback(new SelectToolbarModel.SelectToolbarModelCallback() {
                @Override
                public void onCancelClick() {
                    onCloseClick();
                }

                @Override
                public void onSelectClick() {
                    getSingleDelegate(IApplyDelegate.class)
                            .ifPresent(IApplyDelegate::onStartApply);
                }
            });
            mSelectToolbarModel.setSelectEnabled(selectEnabled);
            applySelected(selected);
        }
        return mSelectToolbarModel;
    }

    private void applySelected(int usersCount) {
        // Zero shows the no-selection text. Any other count is formatted into the users-selected
        // text, so 3 yields that string with 3.
        CharSequence title = usersCount == 0
                ? App.getString(getPresenter().getContext(), SR.no_selected_text)
                : App.getString(getPresenter().getContext(),
                SR.users_selected_text, usersCount);
        mSelectToolbarModel.setSubtitle(title);
    }

    @Override
    public void onPickedAmountChanged(int pickedAmount) {
        // Repeated reports of the same amount change nothing.
        if(selected == pickedAmount) {
            return;
        }
        selected = pickedAmount;
        if(mSelectToolbarModel != null) {
            applySelected(selected);
        }
        boolean shouldEnableSelect = pickedAmount >= mMin;
        // The flag flips only when the state changes, so crossing the minimum in either direction
        // toggles it once.
        if(shouldEnableSelect != selectEnabled) {
            selectEnabled = !selectEnabled;
            if(mSelectToolbarModel != null) {
                mSelectToolbarModel.setSelectEnabled(selectEnabled);
            }
        }
    }
}

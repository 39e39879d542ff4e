/*
 * Shows a boolean form field as a switch in ADD and EDIT states and as a title-plus-value pair in
 * VIEW state. getView inflates the binding once and binds the title, icon, toolbar style and title
 * visibility. It then copies the model's boolean into the switch and applies supported styles to
 * the view-mode title. Data set on the entity later reaches the binding through installData.
 * getSubmitData reads the switch back into a BooleanFormDataModel, and checkVisibility picks which
 * widgets show from the state and the model's per-state flags.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.BooleanFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.utils.glide.HideImageRequestListener;
import co.galtefen.databinding.FormViewToggleBinding;

import com.bumptech.glide.Glide;

public class ToggleFormView extends FormView implements FormView.SingleView, FormView.HasSubmitData {
    private FormViewToggleBinding mBinding;
    /**
     * Passed to the binding to style the layout and fixed for the life of the view.
     */
    private final ToolbarLayoutManager.ToolbarStyle mToolbarStyle;

    public ToggleFormView(FormEntity formEntity, ViewState state, ToolbarLayoutManager.ToolbarStyle toolbarStyle) {
        super(formEntity, state);
        mToolbarStyle = toolbarStyle;
        // Registered before the binding exists; installData ignores calls until getView has
        // inflated it.
        formEntity.setOnDataSetListener(model -> installData());
    }

    @Override
    public View getView(ViewGroup parent) {
        if (mBinding == null) {
            mBinding = FormViewToggleBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            mBinding.setTitle(getModel().getName());
            reloadImage();
            mBinding.setToolbarStyle(mToolbarStyle);
            mBinding.setHasTitle(!getModel().isLabelIsInvisible());
            // Pending bindings are applied at once, so the views already hold the title and style
            // before the switch state is set and styles are applied.
            mBinding.executePendingBindings();
            installData();
            // Only IStyleApplyHelper styles that support the view-mode title are applied, and only
            // to that title.
            getModel().getStyles(IStyle.class)
                    .filter(style -> style instanceof IStyleApplyHelper)
                    .map(style -> (IStyleApplyHelper) style)
                    .filter(styleApplyHelper -> styleApplyHelper.isSupported(mBinding.toggleViewTitleInViewMode))
                    .forEach(styleApplyHelper -> styleApplyHelper.applyStyle(mBinding.toggleViewTitleInViewMode));
        }
        return mBinding != null ? mBinding.getRoot() : null;
    }

    /**
     * Loads the entity's icon into the image view; called on first inflate and again whenever the
     * EDIT or new-entry branch of checkVisibility shows the field.
     */
    private void reloadImage() {
        Glide.with(mBinding.getRoot().getContext())
                .load(ImageData.ofImaginable(getModel()))
                .listener(new HideImageRequestListener(mBinding.image))
                .into(mBinding.image);
    }

    @Override
    public void setState(ViewState state) {
        super.setState(state);
        if (mBinding != null) {
            mBinding.setIsNotAtView(state != ViewState.VIEW);
        }
    }

    @Override
    protected void checkVisibility() {
        // Reads mBinding without a null check, so getView must have run first. In each state the
        // whole root is hidden when the model's flag for that state is off.
        switch (getState()) {
            case VIEW:
                if (getModel().isAtView()) {
                    mBinding.switchWidget.setVisibility(View.GONE);
                    mBinding.titleInEdit.setVisibility(View.GONE);
                    mBinding.toggleViewTitleInViewMode.setVisibility(View.VISIBLE);
                    // Copies titleInEdit's visibility, just set to GONE, so the icon and the edit
                    // title hide with it.
                    mBinding.image.setVisibility(mBinding.titleInEdit.getVisibility());
                    mBinding.editTitleText.setVisibility(mBinding.titleInEdit.getVisibility());
                    mBinding.toggleViewValueInViewMode.setVisibility(View.VISIBLE);
                    mBinding.getRoot().setVisibility(View.VISIBLE);
                } else {
                    mBinding.getRoot().setVisibility(View.GONE);
                }
                break;

            case EDIT:
                if (getModel().isAtEdit()) {
                    mBinding.switchWidget.setVisibility(View.VISIBLE);
                    mBinding.titleInEdit.setVisibility(View.VISIBLE);
                    mBinding.toggleViewTitleInViewMode.setVisibility(View.GONE);
                    // The edit title follows titleInEdit, which was just made visible.
                    mBinding.editTitleText.setVisibility(mBinding.titleInEdit.getVisibility());
                    mBinding.toggleViewValueInViewMode.setVisibility(View.GONE);
                    mBinding.getRoot().setVisibility(View.VISIBLE);
                    reloadImage();
                } else {
                    mBinding.getRoot().setVisibility(View.GONE);
                }
                break;
            // Any state other than VIEW and EDIT, such as ADD, is governed by isAtNew.
            default:
                if (getModel().isAtNew()) {
                    mBinding.switchWidget.setVisibility(View.VISIBLE);
                    mBinding.titleInEdit.setVisibility(View.VISIBLE);
                    mBinding.toggleViewTitleInViewMode.setVisibility(View.GONE);
                    mBinding.toggleViewValueInViewMode.setVisibility(View.GONE);
                    mBinding.editTitleText.setVisibility(mBinding.titleInEdit.getVisibility());
                    mBinding.getRoot().setVisibility(View.VISIBLE);
                    reloadImage();
                } else {
                    mBinding.getRoot().setVisibility(View.GONE);
                }
                break;
        }
    }

    private void installData() {
        // Does nothing until the binding is inflated and data is present, so null data leaves the
        // switch as it is.
        if (mBinding != null && getData() != null) {
            mBinding.setState(getData().getValue());
        }
    }

    @Override
    public BooleanFormDataModel getSubmitData() {
        // Reuses the object from getData when there is one, otherwise creates a new one, then
        // writes the switch state into it. Before inflation the value written is false.
        BooleanFormDataModel submitData = getData();
        if (submitData == null) {
            submitData = new BooleanFormDataModel();
        }
        submitData.setValue(mBinding != null && mBinding.getState());
        return submitData;
    }

    @Override
    protected BooleanFormDataModel getData() {
        return (BooleanFormDataModel) super.getData();
    }
}

/*
 * A node in a tree of form fields. Each node wraps its field model in a proxy, holds the current
 * data value, and links to its parent and children. Storing data with sendEvent, or applying an
 * update model, notifies the data-set listener and then the child-data-set listener with the
 * current data. addChild copies the data-set listener current at that moment, while
 * setChildDataSetListener pushes its listener through the existing subtree. Three layout styles
 * are looked up from the model once and cached. The node also tracks field visibility and flags
 * for where its data came from.
 */
package co.galtefen.alsma.presentation.fragment.universal.form.model;

import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModelProxy;
import co.galtefen.alsma.data.model.form.field.FormFieldUpdateModel;
import co.galtefen.alsma.data.model.form.style.elements.ElementsFittingProperty;
import co.galtefen.alsma.data.model.form.style.elements.ElementsFittingType;
import co.galtefen.alsma.data.model.form.style.elements.ElementsOrderLead;

import java.util.ArrayList;
import java.util.List;

public final class FormEntity {

    /**
     * Proxy around the field model; updateData passes update models to it.
     */
    private FormFieldModelProxy mModel;
    private IFormDataModel mData;

    private List<FormEntity> mChildFormFields;
    private IFormDataModel mSavedData;
    private FormEntity mParent;
    private OnDataSetListener mOnDataSetListener;

    private OnChildDataSetListener mChildDataSetListener;
    private OnAccessFieldVisibilityListener mOnAccessFieldVisibilityListener;

    /**
     * Cached style values: null means not looked up yet, and NONE means looked up but absent.
     */
    private ElementsOrderLead.Lead _orderLead;
    private ElementsFittingProperty.FittingProperty _fittingProperty;
    private ElementsFittingType.FittingType _fittingType;

    /**
     * Fields start visible.
     */
    private boolean mAccessFieldVisibility = true;
    private boolean mIsDataFromExplore;
    private boolean mDataFromAutocomlete;

    public FormEntity(FormFieldModel model) {
        mModel = new FormFieldModelProxy(model, null);
        mChildFormFields = new ArrayList<>();
    }

    public void addChild(FormEntity child) {
        if (mChildFormFields == null) {
            mChildFormFields = new ArrayList<>();
        }

        mChildFormFields.add(child);
        // The child keeps the data-set listener current at this moment; calling
        // setOnDataSetListener later does not reach children already added.
        child.setParent(this);
        child.setOnDataSetListener(mOnDataSetListener);
    }

    public FormEntity getParent() {
        return mParent;
    }

    public void setParent(FormEntity parent) {
        mParent = parent;
    }

    public List<FormEntity> getChildFormEntities() {
        return mChildFormFields;
    }

    public IFormDataModel getData() {
        return mData;
    }

    public void setData(IFormDataModel data, boolean sendEvent) {
        // With sendEvent false the value is stored without notifying either listener.
        mData = data;
        if (sendEvent) {
            onDataUpdated();
        }
    }

    public void updateData(FormFieldUpdateModel updateModel) {
        mModel.setUpdatedModel(updateModel);
        // Always notifies, though mData itself is unchanged, so listeners receive the data already
        // held.
        onDataUpdated();
    }

    private void onDataUpdated() {
        // The data-set listener runs before the child-data-set listener.
        if (mOnDataSetListener != null) {
            mOnDataSetListener.onDataSet(mData);
        }

        if (mChildDataSetListener != null) {
            mChildDataSetListener.onChildDataSet(mData);
        }
    }

    // Style lookups are cached; NONE marks "no style present" and is returned as null
    public ElementsOrderLead.Lead getOrderLead() {
        if (_orderLead == null) {
            // The style is fetched by class and cast; an empty result becomes NONE, so later calls
            // skip the lookup and return null.
            ElementsOrderLead style = (ElementsOrderLead) getModel().getStyle(ElementsOrderLead.class).orElse(null);
            if (style == null) {
                _orderLead = ElementsOrderLead.Lead.NONE;
            } else {
                _orderLead = style.getValue();
            }
        }

        return _orderLead == ElementsOrderLead.Lead.NONE ? null : _orderLead;
    }

    public ElementsFittingProperty.FittingProperty getElementsFittingProperty() {
        // Same cache scheme as getOrderLead, applied to the fitting property style.
        if (_fittingProperty == null) {
            ElementsFittingProperty style = (ElementsFittingProperty) getModel().getStyle(ElementsFittingProperty.class).orElse(null);
            if (style == null) {
                _fittingProperty = ElementsFittingProperty.FittingProperty.NONE;
            } else {
                _fittingProperty = style.getValue();
            }
        }

        return _fittingProperty == ElementsFittingProperty.FittingProperty.NONE ? null : _fittingProperty;
    }

    public ElementsFittingType.FittingType getElementsFittingType() {
        // Same cache scheme again, for the fitting type style.
        if (_fittingType == null) {
            ElementsFittingType style = (ElementsFittingType) getModel().getStyle(ElementsFittingType.class).orElse(null);
            if (style == null) {
                _fittingType = ElementsFittingType.FittingType.NONE;
            } else {
                _fittingType = style.getValue();
            }
        }

        return _fittingType == ElementsFittingType.FittingType.NONE ? null : _fittingType;
    }

    public FormFieldModelProxy getModel() {
        return mModel;
    }

    public void setOnDataSetListener(OnDataSetListener onDataSetListener) {
        mOnDataSetListener = onDataSetListener;
    }

    /**
     * Returns the first direct child whose type name is the same by ==, or null; grandchildren are
     * not searched.
     */
    public FormEntity getChild(FormFieldModel.TypeName filedType) {
        for (FormEntity child : mChildFormFields) {
            if (child.getModel().getTypeName() == filedType) {
                return child;
            }
        }

        return null;
    }

    public void setChildDataSetListener(OnChildDataSetListener onChildDataSetListener) {
        mChildDataSetListener = onChildDataSetListener;
        // Recurses so every descendant present now gets the listener; nodes added afterwards do
        // not, since addChild copies only the data-set listener.
        for (FormEntity childEntity : mChildFormFields) {
            childEntity.setChildDataSetListener(onChildDataSetListener);
        }
    }

    public void setOnAccessFieldVisibilityListener(OnAccessFieldVisibilityListener onAccessFieldVisibilityListener) {
        mOnAccessFieldVisibilityListener = onAccessFieldVisibilityListener;
    }

    public boolean isAccessFieldVisibility() {
        return mAccessFieldVisibility;
    }

    public void setAccessFieldVisibility(boolean accessFieldVisibility) {
        this.mAccessFieldVisibility = accessFieldVisibility;
        // Notifies on every call, even when the value has not changed.
        if (mOnAccessFieldVisibilityListener != null) {
            mOnAccessFieldVisibilityListener.onAccessFieldVisibility(accessFieldVisibility);
        }
    }

    public void setDataFromExplore(boolean dataFromExplore) {
        mIsDataFromExplore = dataFromExplore;
    }

    public boolean isDataFromExplore() {
        return mIsDataFromExplore;
    }

    public void setDataFromAutocomlete(boolean dataFromAutocomplete) {
        mDataFromAutocomlete = dataFromAutocomplete;
    }

    public boolean isDataFromAutocomlete() {
        return mDataFromAutocomlete;
    }

    public interface OnDataSetListener {
        void onDataSet(IFormDataModel data);
    }

    public interface OnChildDataSetListener {
        void onChildDataSet(IFormDataModel data);
    }

    public interface OnAccessFieldVisibilityListener {
        void onAccessFieldVisibility(boolean visible);
    }
}

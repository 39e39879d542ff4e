/*
 * Implements ILabeledFormDataModelItem with three strings that Gson reads and writes. The value
 * and label setters notify bound views, but the id setter does not.
 */
package co.galtefen.alsma.data.model.form.data.model;

import co.galtefen.BR;
import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.ILabeledFormDataModelItem;

import com.google.gson.annotations.SerializedName;

/**
 * Labeled item with a plain value, such as an email or a phone number. The JSON keys are fixed by
 * SerializedName.
 */
public class ValueFormDataModelItem
        extends BaseFormDataModel
        implements ILabeledFormDataModelItem {

    @SerializedName("id")
    private String id;

    @SerializedName("value")
    private String value;

    @SerializedName("label")
    private String label;

    @Override
    public void setId(String id) {
        // No notification is sent here, so a view bound to the id is not told that it changed.
        this.id = id;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
        // Notifies after assigning, so listeners read the new value.
        notifyPropertyChanged(BR.value);
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        // The label is handled the same way, under BR.label.
        notifyPropertyChanged(BR.label);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getLabel() {
        return label;
    }
}

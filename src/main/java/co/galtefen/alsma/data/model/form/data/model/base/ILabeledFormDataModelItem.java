/*
 * Observable form item that pairs a label with a string value and an id; the label and value are
 * bindable.
 */
package co.galtefen.alsma.data.model.form.data.model.base;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

public interface ILabeledFormDataModelItem extends Observable, IFormDataModel {
    @Bindable
    String getLabel();

    @Bindable
    String getValue();

    String getId();

    void setId(String id);

    void setValue(String value);

    void setLabel(String label);
}

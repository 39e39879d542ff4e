/*
 * Stores a single string value and reports each change to data-binding observers.
 */
package co.galtefen.alsma.data.model.form.data.model.multilangual;

import co.galtefen.BR;

/**
 * A plain value whose labels come from the localized label list.
 */
public class ValueLocaledFormDataModelItem extends LabeledLocaledItem {

    private String value;

    public ValueLocaledFormDataModelItem() {

    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String data) {
        value = data;
        // Fires even when the new value equals the old one, since nothing compares them.
        notifyPropertyChanged(BR.value);
    }
}

package co.galtefen.alsma.data.model.form.data.model.multilangual;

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
        // Data binding field id for the value property; it must match the generated id for
        // getValue.
        notifyPropertyChanged(275);
    }
}

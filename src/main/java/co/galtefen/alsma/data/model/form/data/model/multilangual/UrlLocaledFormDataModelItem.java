package co.galtefen.alsma.data.model.form.data.model.multilangual;

import java.util.List;

/**
 * The URL is the item's value; its labels come from the localized label list.
 */
public class UrlLocaledFormDataModelItem extends LabeledLocaledItem {

    private String url;

    public UrlLocaledFormDataModelItem() {

    }
    public UrlLocaledFormDataModelItem(String id, String url, List<MultiLocaleDataContainer<String>> labels) {
        super(id, labels);
        this.url = url;
    }

    @Override
    public String getValue() {
        return url;
    }

    @Override
    public void setValue(String data) {
        url = data;
        // Data binding field id for the value property; it must match the generated id for
        // getValue.
        notifyPropertyChanged(275);
    }
}

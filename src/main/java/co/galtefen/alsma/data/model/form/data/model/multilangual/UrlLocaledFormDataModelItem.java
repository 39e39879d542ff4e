/*
 * Makes a locale-labeled item whose value is a URL. getValue and setValue read and write the url
 * field, and setValue notifies the value binding so bound views refresh.
 */
package co.galtefen.alsma.data.model.form.data.model.multilangual;

import java.util.List;
import co.galtefen.BR;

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
        notifyPropertyChanged(BR.value);
    }
}

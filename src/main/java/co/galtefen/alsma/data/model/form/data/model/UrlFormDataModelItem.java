/*
 * A labeled form item holding an id, a URL and a label, mapped from JSON keys of the same names.
 * The item interface's generic value is the URL field.
 */
package co.galtefen.alsma.data.model.form.data.model;

import co.galtefen.BR;
import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.ILabeledFormDataModelItem;

import com.google.gson.annotations.SerializedName;

public class UrlFormDataModelItem
        extends BaseFormDataModel
        implements ILabeledFormDataModelItem {

    /**
     * Matches the JSON key of the url field.
     */
    public static final String URL = "url";

    @SerializedName("id")
    private String id;

    @SerializedName("url")
    private String url;

    @SerializedName("label")
    private String label;

    @Override
    public void setId(String id) {
        // Unlike setValue and setLabel, this sends no binding notification.
        this.id = id;
    }

    @Override
    public void setValue(String value) {
        // Setting the value writes the URL, then notifies BR.value so bound views refresh.
        this.url = value;
        notifyPropertyChanged(BR.value);
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(BR.label);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getValue() {
        return url;
    }

    @Override
    public String getLabel() {
        return label;
    }
}

/*
 * Holds a text field's data as an identifier plus one string per language. FormFieldModel.TypeName
 * uses it as the model class for the single-line, multi-line and html text types, and its setters
 * raise no binding notifications.
 */
package co.galtefen.alsma.data.model.form.data.model.multilangual;

import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;

import java.util.List;

public class TextLocaleFormDataModel extends BaseFormDataModel {
    private String tid;
    private List<StringMultilocaleDataContainer> value;

    public TextLocaleFormDataModel() {
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public List<StringMultilocaleDataContainer> getValue() {
        return value;
    }

    public void setValue(List<StringMultilocaleDataContainer> value) {
        this.value = value;
    }
}

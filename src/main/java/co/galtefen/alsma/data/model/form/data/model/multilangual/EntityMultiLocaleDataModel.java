/*
 * Like EntityFormDataModel, but it has a list of per-language names instead of one name. The list
 * is stored and returned as given with no copy, it is null unless set or parsed, and no setter
 * sends a change notification.
 */
package co.galtefen.alsma.data.model.form.data.model.multilangual;

import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;

import java.util.List;

/**
 * A picked entity with its name in each language it was seen in.
 */
public class EntityMultiLocaleDataModel extends BaseFormDataModel {

    private String id;
    private List<StringMultilocaleDataContainer> name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<StringMultilocaleDataContainer> getName() {
        return name;
    }

    public void setName(List<StringMultilocaleDataContainer> name) {
        this.name = name;
    }
}

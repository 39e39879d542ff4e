/*
 * Same shape as EntityMultiLocaleDataModel, but the names use the generic
 * MultiLocaleDataContainer<String> instead of StringMultilocaleDataContainer. The id and the list
 * are plain fields with no change notification, and the list is kept exactly as passed.
 */
package co.galtefen.alsma.data.model.form.data.model.multilangual;

import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;

import java.util.List;

/**
 * A picked or typed entity with its name in several languages; id "0" marks free text.
 */
public class LocaleEntityDataModel extends BaseFormDataModel {

    private String id;
    private List<MultiLocaleDataContainer<String>> name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<MultiLocaleDataContainer<String>> getName() {
        return name;
    }

    public void setName(List<MultiLocaleDataContainer<String>> name) {
        this.name = name;
    }
}

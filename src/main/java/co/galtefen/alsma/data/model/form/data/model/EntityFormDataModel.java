/*
 * Holds a picked entity's id and name. Unlike PrimitiveFormDataModel.setValue, its setters fire no
 * property-change notification, so bound views are not told of changes.
 */
package co.galtefen.alsma.data.model.form.data.model;

import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;

/**
 * A picked entity: its id and its name in the model's language.
 */
public class EntityFormDataModel extends BaseFormDataModel {

    private String id;
    private String name;

    public EntityFormDataModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

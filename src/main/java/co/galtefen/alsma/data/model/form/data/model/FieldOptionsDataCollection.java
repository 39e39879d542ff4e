/*
 * Form data model holding a list of field-option updates, which starts empty.
 */
package co.galtefen.alsma.data.model.form.data.model;

import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;

import java.util.ArrayList;
import java.util.List;

public class FieldOptionsDataCollection extends BaseFormDataModel {

    private List<FieldOptionsFormDataModel> mData = new ArrayList<>();

    public FieldOptionsDataCollection() {

    }

    public List<FieldOptionsFormDataModel> getUpdateData() {
        // Returns the internal list itself, so callers add to or change it directly.
        return mData;
    }
}

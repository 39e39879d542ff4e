/*
 * Pairs a field-option update with the data name it belongs to and an optional raw JSON payload.
 * It also holds a sort order, which the constructor copies from the update.
 */
package co.galtefen.alsma.data.model.form.data.model;

import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldUpdateModel;

import com.google.gson.JsonElement;

public class FieldOptionsFormDataModel extends BaseFormDataModel {

    private String mDataName;
    private FormFieldUpdateModel mData;
    /**
     * Stays null until setRawData is called.
     */
    private JsonElement mRawData;
    private int mOrder ;

    public FieldOptionsFormDataModel(String name, FormFieldUpdateModel data) {
        mData = data;
        mDataName = name;
        // data must be non-null, because its order is read here; setOrder can change the order
        // afterwards.
        setOrder(data.getOrder());
    }

    public FormFieldUpdateModel getUpdateModel() {
        return mData;
    }

    public String getDataName() {
        return mDataName;
    }

    public JsonElement getRawData() {
        return mRawData;
    }

    public void setRawData(JsonElement data) {
        mRawData = data;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        mOrder = order;
    }
}

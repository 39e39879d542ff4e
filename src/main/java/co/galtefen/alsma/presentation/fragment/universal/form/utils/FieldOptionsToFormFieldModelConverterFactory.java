/*
 * Turns a field-options entry into a form field model by parsing its raw data with the SDK's JSON
 * conversion, and returns null when there is no raw data.
 */
package co.galtefen.alsma.presentation.fragment.universal.form.utils;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.form.data.model.FieldOptionsFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;

public class FieldOptionsToFormFieldModelConverterFactory {
    public static FormFieldModel createFormFieldModel(FieldOptionsFormDataModel fieldOptionsFormDataModel) {
        if (fieldOptionsFormDataModel.getRawData() == null) return null;
        return AlsmSDK.getInstance().fromJson(fieldOptionsFormDataModel.getRawData(), FormFieldModel.class);
    }
}

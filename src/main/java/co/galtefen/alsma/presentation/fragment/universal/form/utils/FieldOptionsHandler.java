/*
 * Applies a field-options update to a form. Each entry whose data name matches existing form
 * entities updates them in place. The remaining entries are converted into new field models and
 * handed back to the form. The form is reached only through FieldOptionsCommunicationBridge, which
 * supplies the data-name-to-entities map and receives the new models. getFieldOptions pulls the
 * collection out of a form data map under a reserved key.
 */
package co.galtefen.alsma.presentation.fragment.universal.form.utils;

import co.galtefen.alsma.data.model.form.data.model.FieldOptionsDataCollection;
import co.galtefen.alsma.data.model.form.data.model.FieldOptionsFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FieldOptionsHandler {
    public static void handleFieldOptions(FieldOptionsDataCollection fieldOptions, FieldOptionsCommunicationBridge fieldOptionsCommunicationBridge) {
        handleFieldOptions(fieldOptions, fieldOptionsCommunicationBridge, false);
    }
    /**
     * With ignoreRootChanges true, existing entities are still updated, but the new models are
     * built and then dropped. When every entry matched, the bridge receives null rather than an
     * empty list.
     */
    public static void handleFieldOptions(FieldOptionsDataCollection fieldOptions, FieldOptionsCommunicationBridge fieldOptionsCommunicationBridge, boolean ignoreRootChanges) {
        Map<String, List<FormEntity>> updateObjectsMap = fieldOptionsCommunicationBridge.getDataNameEntities();
        List<FormFieldModel> newFormModels = null;
        for (FieldOptionsFormDataModel fieldOptionsFormDataModel : fieldOptions.getUpdateData()) {
            List<FormEntity> formEntities = updateObjectsMap.get(fieldOptionsFormDataModel.getDataName());
            if (formEntities != null) {
                // One data name can map to several entities, and each receives the same update
                // model.
                for (FormEntity entity : formEntities) {
                    entity.updateData(fieldOptionsFormDataModel.getUpdateModel());
                }
            } else {
                if (newFormModels == null) {
                    newFormModels = new ArrayList<>();
                }
                // A null from the converter, for an entry without raw data, is still added to the
                // list.
                newFormModels.add(FieldOptionsToFormFieldModelConverterFactory.createFormFieldModel(fieldOptionsFormDataModel));
            }
        }
        if (!ignoreRootChanges) {
            fieldOptionsCommunicationBridge.onNewFormModelsAdded(newFormModels);
        }
    }

    /**
     * Returns null when the key is absent. A value stored under the key that is not a
     * FieldOptionsDataCollection makes the cast throw ClassCastException.
     */
    public static FieldOptionsDataCollection getFieldOptions(Map<String, ? extends IFormDataModel> data) {
        return data.containsKey(FieldOptionsHandler.KEY)
                ? (FieldOptionsDataCollection) data.get(FieldOptionsHandler.KEY)
                : null;
    }

    public interface FieldOptionsCommunicationBridge {
        Map<String, List<FormEntity>> getDataNameEntities();
        void onNewFormModelsAdded(List<FormFieldModel> newFormModels);
    }

    private static final String KEY = "__field_options";
}

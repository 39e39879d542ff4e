/*
 * Converts each raw entry of a StructuredTableItem's data map into a typed IFormDataModel and
 * stores the results back on the item. For each key, the field model provider finds the field by
 * data name, and that field's type decides which class the AlsmSDK instance deserializes the JSON
 * value into. A field whose type has no model class is read as an
 * ExploreDataFormDataModelCollection, but only when its type is EXPLORE_DATA.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.StructuredTableItem
import co.galtefen.alsma.data.model.form.data.model.ExploreDataFormDataModelCollection
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IFieldModelProvider

import timber.log.Timber

class TableItemsDataModelsParser {
    fun parse(tableItem: StructuredTableItem, fieldModelProvider: IFieldModelProvider) {
        val map = hashMapOf<String, IFormDataModel>()

        for (entry in tableItem.getDataMap().entries) {
            val modelByDataName = fieldModelProvider.getModelByDataName(entry.key)

            var model : IFormDataModel? = null
            if (modelByDataName.isPresent) {
                if (modelByDataName.get().typeName.modelClass != null) {
                    Timber.i("parsing: ${entry.key}")

                    model = AlsmSDK.getInstance().fromJson(
                        entry.value,
                        modelByDataName.get().typeName.modelClass) as IFormDataModel
                } else if (modelByDataName.get().typeName == FormFieldModel.TypeName.EXPLORE_DATA) {
                    model = AlsmSDK.getInstance().fromJson(
                        entry.value,
                        ExploreDataFormDataModelCollection::class.java) as IFormDataModel
                }
            }

            // Keys with no matching field, or with neither a model class nor EXPLORE_DATA, are
            // left out rather than stored as null.
            if (model != null)
                map[entry.key] = model
        }

        // The item's previous modelsMap is replaced, not merged, so each call rebuilds it from the
        // data map.
        tableItem.modelsMap = map
    }
}

/*
 * Declares lookups of a FormFieldModel by id and by data name, each wrapped in an Optional.
 */
package co.galtefen.alsma.presentation.model.view.type.table.prototype;

import co.galtefen.alsma.data.model.form.field.FormFieldModel;

import com.annimon.stream.Optional;

public interface IFieldModelProvider {
    Optional<FormFieldModel> getModelById(String id);
    Optional<FormFieldModel> getModelByDataName(String dataName);
}

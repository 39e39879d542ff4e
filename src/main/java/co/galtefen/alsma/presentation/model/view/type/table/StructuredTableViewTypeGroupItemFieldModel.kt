/*
 * Adapts an ITableLayoutElement to the FormFieldModel contract with the GROUP_ITEM type. Every
 * getter reads the wrapped element on each call instead of storing values, so the getters always
 * reflect what the element returns at that moment.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.data.model.form.field.FormFieldModel

/**
 * Wraps a table layout element as a group-item form field. The id comes from adItemId, and the
 * field and data names both reuse the element's name.
 */
class StructuredTableViewTypeGroupItemFieldModel internal constructor(
    private val element: ITableLayoutElement) : FormFieldModel() {

    override fun getId(): Long {
        return element.adItemId.toLong()
    }

    override fun getName(): String {
        return element.name
    }

    override fun getTypeName(): TypeName {
        return FormFieldModel.TypeName.GROUP_ITEM
    }

    override fun getFieldName(): String {
        return name
    }

    override fun getDataName(): String {
        return name
    }

    /**
     * Always reports itself as shown in the view.
     */
    override fun isAtView(): Boolean {
        return true
    }
}

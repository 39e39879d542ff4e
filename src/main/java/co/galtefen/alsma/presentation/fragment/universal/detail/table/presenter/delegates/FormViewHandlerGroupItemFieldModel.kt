/*
 * Wraps a table layout element as a FormFieldModel of type GROUP_ITEM. Each getter reads the
 * element at call time, the id is adItemId converted to Long, and isAtView always returns true.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement

/**
 * Presents a table layout element as a group-item form field, taking its id and name from the
 * element.
 */
class FormViewHandlerGroupItemFieldModel internal constructor(private val element: ITableLayoutElement) : FormFieldModel() {
    override fun getId(): Long = element.adItemId.toLong()
    override fun getName(): String = element.name
    override fun getTypeName(): TypeName? = TypeName.GROUP_ITEM
    /**
     * Field and data names both reuse the element name.
     */
    override fun getFieldName(): String? = name
    override fun getDataName(): String? = name
    override fun isAtView(): Boolean = true
}

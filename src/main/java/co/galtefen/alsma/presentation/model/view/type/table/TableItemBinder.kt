/*
 * Fills the form views of one table row container with values from a StructuredTableItem, matching
 * each view's model dataName against the item's models map. bind walks the direct children of the
 * container's first child and acts only on those whose tag is a FormView. It silently clears each
 * such field first, then routes it by type: group views get a GroupFormDataModel built from their
 * children, nested-table views get the item id and onAttach, and the rest bind through IFormBinder
 * or set entity data directly.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import android.view.ViewGroup

import co.galtefen.alsma.data.model.StructuredTableItem
import co.galtefen.alsma.data.model.form.data.model.GroupFormDataModel
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.data.model.form.field.FormFieldModelProxy
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.GroupItemFormView
import co.galtefen.alsma.presentation.fragment.universal.form.IFormBinder
import co.galtefen.alsma.presentation.fragment.universal.form.TableNestedViewFormView
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.databinding.ItemTableContainerBinding

class TableItemBinder {

    fun bind(view: ItemTableContainerBinding, data: StructuredTableItem) {
        // An empty container has nothing to bind, and this guard also keeps getChildAt(0) from
        // failing.
        if (view.root.childCount == 0) {
            return
        }
        // The cast throws if the first child is not a ViewGroup.
        val root = view.root.getChildAt(0) as ViewGroup
        for (i in 0 until root.childCount) {
            val childView = root.getChildAt(i)
            val tag = childView.tag
            if (tag is FormView) {
                // The false flag resets the field without notifying, so later calls that pass true
                // notify only once with the final value.
                tag.getFormEntity().setData(null, false)
                val formView = tag
                if (tag is GroupItemFormView) {
                    // Only child entities whose dataName exists in the item's map are added; the
                    // rest are skipped.
                    val groupFormDataModel = GroupFormDataModel()
                    val groupItemFormView: GroupItemFormView = tag
                    for (childFormEntity in groupItemFormView.getFormEntity().getChildFormEntities()) {
                        val model: IFormDataModel? = data.getModelsMap().get(childFormEntity.getModel().dataName)
                        if (model != null) {
                            groupFormDataModel.addModel(childFormEntity.getModel().dataName, model)
                        }
                    }
                    groupItemFormView.bind(groupFormDataModel, null)
                } else  if (formView is TableNestedViewFormView) {
                    data.id?.let {
                        (formView as TableNestedViewFormView).setChangedItemId(it)
                    }
                    // continue skips the dataName lookup below, so nested tables never get model
                    // data here.
                    formView.onAttach()
                    continue
                }
                // Group views also reach this lookup, using the group's own dataName.
                val model: IFormDataModel? = data.getModelsMap().get(formView.getModel().dataName)
                if (model != null) {
                    if (formView is IFormBinder) {
                        (formView as IFormBinder).bind(model, null)
                    } else {
                        formView.getFormEntity().setData(model, true)
                    }
                } else if (formView !is GroupItemFormView) {
                    // No model for this field still clears it with notification, so listeners see
                    // the empty value; group views keep the model built from their children.
                    formView.getFormEntity().setData(null, true)
                }
            }
        }
    }
}

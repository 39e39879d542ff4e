/*
 * Turns a map of data-name models into field options and passes them to FieldOptionsHandler, which
 * calls back through a bridge into the presenter's FormViewHandler. Through that bridge, new field
 * models are merged into the view handler, and the current entities keyed by data name are read
 * from it.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.alsma.presentation.fragment.universal.form.utils.FieldOptionsHandler

class FieldOptionsDelegate(presenter: TableFormPresenter) : BaseFormPresenterDelegate(presenter) {
    /**
     * Resolved lazily, so the FormViewHandler must be registered only before the bridge first uses
     * it, not at construction; throws if it is absent.
     */
    private val viewHandler: FormViewHandler by lazy {
        presenter.getDelegate(FormViewHandler::class.java)!!
    }
    private val bridge: FieldOptionsHandler.FieldOptionsCommunicationBridge =
        object : FieldOptionsHandler.FieldOptionsCommunicationBridge {
            override fun onNewFormModelsAdded(newFormModelCollection: List<FormFieldModel>?) {
                newFormModelCollection?.let { viewHandler.mergeFields(it) }
            }

            override fun getDataNameEntities(): Map<String, List<FormEntity>> {
                return viewHandler.dataNameEntities
            }
        }

    fun updateFieldOptions(dataNameModelMap: Map<String, IFormDataModel?>, withoutMerge: Boolean) {
        // When no options are derived (null), nothing is handled.
        FieldOptionsHandler.getFieldOptions(dataNameModelMap)?.let {
            FieldOptionsHandler.handleFieldOptions(it, bridge, withoutMerge)
        }
    }
}

/*
 * Applies an access item to the table form. It combines the item's edit permission with current
 * network connectivity, passes the result to whichever toolbar model the toolbar delegate holds,
 * then copies each per-field visibility value onto every entity mapped under that field name.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.response.ExploreAccessItem
import co.galtefen.alsma.presentation.fragment.toolbar.model.EditToolbarModel
import co.galtefen.alsma.presentation.fragment.toolbar.model.StackToolbarModel
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.utils.NetworkUtil

class AccessDelegate(presenter: TableFormPresenter) : BaseFormPresenterDelegate(presenter)
{
    /**
     * The !! throws only when fieldsVisibility has entries and no FormViewHandler is registered.
     */
    private val viewHandler: FormViewHandler by lazy { presenter.getDelegate(FormViewHandler::class.java)!! }
    private val toolbarDelegate: ToolbarDelegate? by lazy { presenter.getDelegate(ToolbarDelegate::class.java) }

    fun handleAccess(accessItem: ExploreAccessItem)
    {
        val toolbarModel = toolbarDelegate?.toolbarModel

        val canEdit = accessItem.isCanEdit && NetworkUtil.isConnected(presenter.context)

        if (toolbarModel is EditToolbarModel)
        {
            // EditToolbarModel takes an Int, 0 when editing is allowed and 2 otherwise, while
            // StackToolbarModel gets the Boolean.
            toolbarModel.setHasEdit(if (canEdit) 0 else 2)
        }
        else if (toolbarModel is StackToolbarModel)
            toolbarModel.setHasEdit(canEdit)

        accessItem.fieldsVisibility?.forEach { entry ->
            val entities = viewHandler.fieldNameEntitiesMap[entry.key]

            entities?.forEach {
                it.isAccessFieldVisibility = entry.value
            }
        }
    }
}

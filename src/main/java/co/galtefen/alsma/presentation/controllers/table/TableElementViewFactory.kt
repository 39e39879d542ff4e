/*
 * Builds read-only form views for the cells of a structured table. A table layout element is
 * turned into a field-model id, the model is looked up through the injected provider, wrapped in a
 * FormEntity and rendered by one TableFormViewProvider. That provider is created once, in VIEW
 * state, and is fed by a TableFormDataProvider built on the same presenter.
 */
package co.galtefen.alsma.presentation.controllers.table

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import co.galtefen.alsma.data.model.IAction
import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.view.AlsmaActivity
import co.galtefen.alsma.presentation.controllers.StructuredTablePresenter
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler
import co.galtefen.alsma.presentation.fragment.universal.detail.TableFormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IElementViewFactory
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IFieldModelProvider

class TableElementViewFactory(val presenter: StructuredTablePresenter, private val fieldModelProvider: IFieldModelProvider, private val toolbarStyle: ToolbarLayoutManager.ToolbarStyle?) : IElementViewFactory {

    /**
     * Assigned once in init and shared by every createView call, so all cells from one factory
     * render through the same provider, data provider and router.
     */
    private val formViewProvider: TableFormViewProvider

    /**
     * The !! on screenComponent and innerParentRouter make construction throw NullPointerException
     * if the presenter has not set them yet, so the presenter must be set up before this factory
     * is built.
     */
    init {
        // Table cells are view-only, so form events are ignored
        formViewProvider = TableFormViewProvider(object : IFormEventsHandler {
            // Every override has an empty body, so navigation, submit, delete, cart, file-load,
            // QR-scan and dialog requests raised by a cell view have no effect.
            override fun enterNetwork(networkId: String?) {}

            override fun showScreen(formFieldModel: IFormFieldModel, screenViewId: String?, viewState: ViewState?) {}

            override fun showScreen(fragment: Fragment) {}

            override fun attachNestedScreen(fragment: Fragment, containerId: Int) {}

            override fun loadDataForNestedSimpleView(viewType: IViewType<*>, parameters: Parameters?, formFieldModel: IFormFieldModel, addedView: NestedViewFormView) {}

            override fun startScreen(intent: Intent) {}

            override fun submitActivityAndShowView(formFieldModel: IFormFieldModel) {}

            override fun submitActivity(action: IAction, isDirectSubmit: Boolean) {}

            override fun startLoadFile(fileId: String) {}

            override fun submitSurveyAsSubmit(formFieldModel: IFormFieldModel) {}

            override fun launchQrScan(bundle: Bundle?, isFormScan: Boolean) {}

            override fun showItemScreen(clickable: IClickable?) {}

            override fun handleActivity(entity: Any?, alsmaActivity: AlsmaActivity?) {}

            override fun showScreen(formFieldModel: IFormFieldModel, entityId: String?, screenViewId: String?, viewState: ViewState?) {}

            override fun delete(formFieldModel: IFormFieldModel) {}

            override fun addToCart(formFieldModel: IFormFieldModel) {}

            override fun showDialogWithTextResourceId(innerId: String?, onOkClickListener: DialogInterface.OnClickListener) {}
        }, TableFormDataProvider(presenter), ViewState.VIEW,
                toolbarStyle, null, presenter.screenComponent!!, presenter.innerParentRouter!!
        )
    }

    /**
     * Maps a layout element to a field-model id; for example, an element whose viewTypeSn is
     * "group_item" with adItemId "A1" resolves to "A1", while any other view type uses paramId.
     */
    override fun createView(element: ITableLayoutElement): FormView {
        // Group items are identified by their ad item id instead of the param id
        val formElementId = if (element.viewTypeSn == "group_item") element.adItemId else element.paramId
        // Delegates to the id overload, so both entry points share the lookup and its failure
        // behaviour.
        return createView(formElementId)
    }

    /**
     * Creates a [FormView] for the field model with the given id.
     * @param id ID of [co.galtefen.alsma.data.model.form.field.FormFieldModel]
     * which is returned by an [fieldModelProvider]
     *
     * @return The instance of a view Initialized with needed data
     */
    override fun createView(id: String): FormView {
        // The result exposes isPresent and get, so absence is checked here before unwrapping
        // rather than surfacing later inside the form view.
        val fieldModel = fieldModelProvider.getModelById(id)
        if (!fieldModel.isPresent) {
            // An unknown id fails immediately with the id in the message instead of producing an
            // empty cell.
            throw IllegalArgumentException("Provided id should be present in IFieldModelProvider. id: $id")
        }

        // A new FormEntity is built around the model on each call, while rendering goes through
        // the shared provider.
        return formViewProvider.getFormView(FormEntity(fieldModel.get()))
    }


}

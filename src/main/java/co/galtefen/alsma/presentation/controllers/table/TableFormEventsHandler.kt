/*
 * Answers the form's event callbacks for forms shown inside a structured table. Every override
 * here has an empty body and returns nothing, so requests to show or start screens, attach nested
 * screens, open dialogs, enter a network, scan QR codes, load files, add to cart, submit
 * activities or surveys and delete items leave no effect. No listener passed in, such as the
 * dialog's onOk, is ever invoked.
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
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView

/**
 * Since every body below is empty, null, empty or repeated arguments are all accepted alike, and
 * calls may come in any order without changing any state.
 */
class TableFormEventsHandler(private val presenter: StructuredTablePresenter) : IFormEventsHandler {

    override fun loadDataForNestedSimpleView(viewType: IViewType<*>, parameters: Parameters?,
                                             formFieldModel: IFormFieldModel, nestedViewFormView: NestedViewFormView) {

    }

    override fun showScreen(model: IFormFieldModel?, itemId: String?, screenViewId: String?, viewState: ViewState?) {

    }

    override fun showScreen(model: IFormFieldModel?, screenViewId: String?, viewState: ViewState?) {

    }

    override fun startScreen(activity: Intent?) {
    }

    override fun enterNetwork(networkId: String?) {

    }

    override fun showDialogWithTextResourceId(innerId: String?, onOk: DialogInterface.OnClickListener?) {

    }

    override fun attachNestedScreen(fragment: Fragment?, containerId: Int) {
    }

    override fun showScreen(fragment: Fragment?) {

    }

    override fun addToCart(model: IFormFieldModel?) {

    }

    override fun showItemScreen(clickable: IClickable?) {

    }

    override fun handleActivity(item: Any?, activity: AlsmaActivity?) {
    }

    override fun launchQrScan(bundle: Bundle?, continuous: Boolean) {

    }

    override fun startLoadFile(fileId: String?) {

    }

    override fun submitActivityAndShowView(model: IFormFieldModel?) {

    }

    override fun submitSurveyAsSubmit(model: IFormFieldModel?) {
    }

    override fun submitActivity(action: IAction?, isTerminal: Boolean) {

    }

    override fun delete(model: IFormFieldModel?) {
    }
}

/*
 * Receives the events a form raises and ignores every one of them: screen navigation, dialogs, QR
 * scanning, cart and delete actions, nested view loading and activity submission. Each method body
 * is empty. Forms on the wallet screen that use this handler therefore only display their fields,
 * and no interaction reaches any other code through it.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.wallet.presenter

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
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView

class WalletFormEventsHandler: IFormEventsHandler {

    override fun showScreen(fragment: Fragment?) {}

    override fun startScreen(activity: Intent?) {}

    override fun startLoadFile(fileId: String?) {}

    override fun showDialogWithTextResourceId(innerId: String?, onOk: DialogInterface.OnClickListener?) {}

    override fun launchQrScan(bundle: Bundle?, continuous: Boolean) {}

    override fun addToCart(model: IFormFieldModel?) {}

    override fun delete(model: IFormFieldModel?) {}

    override fun showItemScreen(clickable: IClickable?) {}

    /**
     * No data is loaded here, so a nested view that relies on this call to fill itself stays
     * without content.
     */
    override fun loadDataForNestedSimpleView(viewType: IViewType<*>, parameters: Parameters?, formFieldModel: IFormFieldModel, nestedViewFormView: NestedViewFormView) {}

    override fun handleActivity(item: Any?, activity: AlsmaActivity?) {}

    override fun submitSurveyAsSubmit(model: IFormFieldModel?) {}

    /**
     * Both model-based showScreen overloads ignore the view id and view state they are given, just
     * as the fragment overload does.
     */
    override fun showScreen(model: IFormFieldModel?, screenViewId: String?, viewState: ViewState?) {}

    override fun submitActivityAndShowView(model: IFormFieldModel?) {}

    override fun showScreen(model: IFormFieldModel?, itemId: String?, screenViewId: String?, viewState: ViewState?) {}

    override fun attachNestedScreen(fragment: Fragment?, containerId: Int) {}

    override fun enterNetwork(networkId: String?) {}

    /**
     * Submission is dropped whether or not isTerminal is set.
     */
    override fun submitActivity(action: IAction?, isTerminal: Boolean) {}
}

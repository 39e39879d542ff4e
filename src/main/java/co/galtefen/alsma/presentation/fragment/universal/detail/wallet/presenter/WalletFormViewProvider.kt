/*
 * Builds form views for the wallet screen. Fields of the explore-data type get a
 * WalletNestedViewFormView wired to the wallet handler and data provider, and every other field
 * falls back to the base FormViewProvider.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.wallet.presenter

import android.content.Context

import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.WalletNestedViewFormView
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity

class WalletFormViewProvider(formEventsHandler: WalletFormEventsHandler,
                             formDataProvider: WalletFormDataProvider,
                             viewState: ViewState,
                             toolbarStyle: ToolbarLayoutManager.ToolbarStyle?)
    : FormViewProvider(formEventsHandler, formDataProvider, viewState, toolbarStyle, null) {

    override fun getFormView(field: FormEntity?, context: Context?): FormView {
        // The constant is on the left, so a null field or model makes the right side null and the
        // comparison false. For example, a null field goes to super.getFormView and is not
        // dereferenced.
        if (FormFieldModel.TypeName.EXPLORE_DATA == field?.model?.typeName) {
            // The casts hold as long as mFormEventsHandler and mDataProvider keep the objects
            // passed to this constructor, whose parameter types are exactly these wallet classes.
            return WalletNestedViewFormView(field, mFormEventsHandler as WalletFormEventsHandler, mDataProvider as WalletFormDataProvider)
        } else {
            return super.getFormView(field, context)
        }
    }

}

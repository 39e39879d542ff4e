/*
 * Passes a FormEntity and Context straight to FormViewProvider; a null result from the provider is
 * returned unchanged.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import android.content.Context

import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity

class FormViewFactory(private val formViewProvider: FormViewProvider) {
    fun create(formEntity: FormEntity, context: Context): FormView? {
        return formViewProvider.getFormView(formEntity, context)
    }
}

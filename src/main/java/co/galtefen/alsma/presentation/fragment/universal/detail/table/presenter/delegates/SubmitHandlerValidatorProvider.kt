/*
 * Exposes the presenter's FormDataValidator as a Function0 while storing only the presenter, so
 * the validator need not exist until the provider is invoked.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

internal class SubmitHandlerValidatorProvider(private val presenter: TableFormPresenter) : Function0<FormDataValidator> {
    override fun invoke(): FormDataValidator {
        // Looks up the validator each time it is invoked; throws NullPointerException when the
        // presenter has no FormDataValidator delegate registered.
        return presenter.getDelegate(FormDataValidator::class.java)!!
    }
}

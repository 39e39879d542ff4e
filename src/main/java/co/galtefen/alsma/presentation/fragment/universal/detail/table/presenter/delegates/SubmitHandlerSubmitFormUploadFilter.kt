/*
 * Picks out the views whose content goes through the binary upload step: an ImageFormView, a
 * FileFormView and their subclasses pass, and every other view returns false.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.form.FileFormView
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.ImageFormView

import rx.functions.Func1

/**
 * True for views holding binary content, image or file, which need a separate upload step.
 */
internal object SubmitHandlerSubmitFormUploadFilter : Func1<FormView, Boolean> {

    override fun call(view: FormView): Boolean =
        view is ImageFormView || view is FileFormView

}

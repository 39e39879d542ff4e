/*
 * Decides which form views take the binary upload path: an ImageFormView, a FileFormView or any
 * subclass of them passes, and every other view returns false and is skipped.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.form.FileFormView
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.ImageFormView

import rx.functions.Func1

/**
 * Keeps only image and file views, the fields whose content must be uploaded before the form
 * submits.
 */
internal object SubmitHandlerPrepareBinarySubmitsUploadFilter : Func1<FormView, Boolean> {

    override fun call(view: FormView): Boolean =
        view is ImageFormView || view is FileFormView

}

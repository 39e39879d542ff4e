/*
 * Passes each emitted id to setFileId on the ImageFormView captured at construction, so one setter
 * serves exactly one image view.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.form.ImageFormView

import rx.functions.Action1

/**
 * Stores the uploaded image's id on its view for the following submit.
 */
internal class SubmitHandlerImageViewIdSetter(private val imageFormView: ImageFormView) : Action1<String> {

    override fun call(fileId: String) {
        imageFormView.setFileId(fileId)
    }

}

/*
 * Passes each emitted file id to setFileId on the FileFormView captured at construction, so one
 * setter serves exactly one view.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.form.FileFormView

import rx.functions.Action1

/**
 * Records the uploaded file's id on the view so the later form submit can reference it.
 */
internal class SubmitHandlerFileViewIdSetter(private val fileFormView: FileFormView) : Action1<String> {

    override fun call(fileId: String) {
        fileFormView.setFileId(fileId)
    }

}

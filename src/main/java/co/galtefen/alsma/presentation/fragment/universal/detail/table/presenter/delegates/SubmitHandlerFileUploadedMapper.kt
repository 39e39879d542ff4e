/*
 * Reduces each stored file id to true, whatever its content, so a stream of ids becomes a stream
 * of completion flags.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import rx.functions.Func1

/**
 * Maps any stored id to true to signal this upload finished.
 */
internal object SubmitHandlerFileUploadedMapper : Func1<String, Boolean> {

    override fun call(fileId: String): Boolean = true

}

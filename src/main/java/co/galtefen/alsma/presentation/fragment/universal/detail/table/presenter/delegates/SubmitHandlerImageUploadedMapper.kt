/*
 * Turns every image id into true, so only the arrival of an id counts, never its value.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import rx.functions.Func1

/**
 * Any id means the image upload succeeded, so always true.
 */
internal object SubmitHandlerImageUploadedMapper: Func1<String, Boolean> {

    override fun call(fileId: String) = true

}

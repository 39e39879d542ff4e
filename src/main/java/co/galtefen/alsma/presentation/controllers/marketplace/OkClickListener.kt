/*
 * Dialog button listener that runs the optional onOk callback, if given, then dismisses the
 * dialog.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import android.content.DialogInterface

internal class OkClickListener(private val onOk: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        onOk?.invoke()
        dialog.dismiss()
    }
}

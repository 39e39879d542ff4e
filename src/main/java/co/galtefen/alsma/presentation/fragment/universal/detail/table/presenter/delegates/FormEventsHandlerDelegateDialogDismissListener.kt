/*
 * Gives dialogs one stateless OnClickListener that closes the dialog for any button, whether
 * positive, negative or neutral.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import android.content.DialogInterface

/**
 * Button listener that only dismisses the dialog; it ignores which button index was pressed.
 */
internal object FormEventsHandlerDelegateDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) { dialog.dismiss() }
}

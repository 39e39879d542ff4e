/*
 * Serves as one shared, stateless click listener for validation dialog buttons; any button closes
 * the dialog with no further action.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import android.content.DialogInterface

/**
 * Shared dialog button handler that only dismisses the dialog.
 */
internal object FormDataValidatorDialogDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import android.content.DialogInterface

/**
 * Shared dialog button handler that only dismisses the dialog.
 */
internal object FormDataValidatorValidateClosure3x1 : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}

package co.galtefen.alsma.presentation.controllers.marketplace

import android.content.DialogInterface

/**
 * One shared dialog button listener that dismisses the dialog whichever button was pressed.
 */
internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

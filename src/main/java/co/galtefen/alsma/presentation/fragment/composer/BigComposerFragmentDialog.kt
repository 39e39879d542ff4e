/*
 * Dialog for BigComposerFragment that replaces the default back press with a delayed dismissal,
 * made after the keyboard is hidden.
 */
package co.galtefen.alsma.presentation.fragment.composer

import android.app.Dialog
import android.content.Context
import android.os.Handler
import co.galtefen.alsma.utils.Keyboard

/**
 * The fragment is used only to reach its activity and its text area binding. mBinding must be set
 * by the time back is pressed, or the !! throws.
 */
class BigComposerFragmentDialog(private val fragment: BigComposerFragment, context: Context, themeResId: Int) : Dialog(context, themeResId) {
    override fun onBackPressed() {
        // Hides the keyboard and cursor first; dismissal waits 100 ms on the main looper so the
        // keyboard can close before the dialog goes.
        Keyboard.hideKeyboard(fragment.activity, fragment.mBinding!!.bigComposerTextViewArea)
        fragment.mBinding!!.bigComposerTextViewArea.isCursorVisible = false
        // The dialog's own dismiss is called here, while the back button listener dismisses the
        // fragment.
        Handler().postDelayed({ dismiss() }, 100)
    }
}

/*
 * Handles the big composer's back button by closing the fragment the same way the dialog's back
 * press does, so the keyboard is gone before the dismissal.
 */
package co.galtefen.alsma.presentation.fragment.composer

import android.os.Handler
import android.view.View
import co.galtefen.alsma.utils.Keyboard

internal class BigComposerFragmentBackClickListener(private val fragment: BigComposerFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Same close sequence as back press: hide keyboard and cursor, then dismiss after 100 ms.
        Keyboard.hideKeyboard(fragment.activity, fragment.mBinding!!.bigComposerTextViewArea)
        fragment.mBinding!!.bigComposerTextViewArea.isCursorVisible = false
        // Handler() binds to the looper of the calling thread, which for a click is the main
        // thread. The fragment's own dismiss is posted there.
        Handler().postDelayed({ fragment.dismiss() }, 100)
    }

}

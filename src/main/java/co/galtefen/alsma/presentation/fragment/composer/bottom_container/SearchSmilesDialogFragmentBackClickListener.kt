/*
 * Closes the emoji search dialog from its back button. It works on the search field, which it
 * finds by id inside the search bar binding, and delays the dismissal so the keyboard can close
 * first.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container

import android.os.Handler
import android.view.View
import co.galtefen.R
import co.galtefen.alsma.presentation.view.text.AbsEditText
import co.galtefen.alsma.utils.DeviceUtils

internal class SearchSmilesDialogFragmentBackClickListener(private val fragment: SearchSmilesDialogFragment) : View.OnClickListener {

    /**
     * Hides the cursor and the soft keyboard on the search field before the dialog is dismissed.
     */
    override fun onClick(v: View) {
        // Both !! require the binding and the R.id.search view to be present; without them the
        // click ends with a NullPointerException.
        fragment.binding!!
                .bigComposerSearchSmilesSearchBar
                .findViewById<AbsEditText>(R.id.search)!!
                .isCursorVisible = false
        // The field is looked up again instead of being kept from the lookup above.
        DeviceUtils.hideSoftKeyboard(fragment.context,
                fragment.binding!!.bigComposerSearchSmilesSearchBar.findViewById<AbsEditText>(R.id.search))
        // Dismiss after a short delay so the keyboard can hide first
        Handler().postDelayed(object : Runnable {
            override fun run() {
                fragment.dismiss()
            }
        }, 100)
    }

}

/*
 * Delegate that redraws one row of its list presenter's adapter when told a position changed.
 */
package co.galtefen.alsma.presentation.controllers.delegate.action

import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate

class ItemChangedCallbackDelegate : BaseDelegate() {

    /**
     * The cast throws if the presenter is null or not a ListPresenter.
     */
    fun onChanged(position: Int) {
        (presenter as ListPresenter).getAdapter().notifyItemChanged(position)
    }

}

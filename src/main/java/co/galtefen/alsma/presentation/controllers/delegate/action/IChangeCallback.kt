/*
 * Callback that is given the adapter position of an item that changed.
 */
package co.galtefen.alsma.presentation.controllers.delegate.action

interface IChangeCallback {
    fun onChanged(position: Int)
}

/*
 * Lets callers swap the FAB configuration and show or hide the button.
 */
package co.galtefen.alsma.presentation.fragment.content.layout

interface IFabLayoutManager {
    fun setFABConfig(fabConfig: FABLayoutManager.FABLayoutManagerConfig?)
    fun showFAB()
    fun hideFAB()
}

/*
 * Tracks the nested children of the presenter's fragment. Connecting a child makes the fragment
 * its parent and adds it to the list. A language update pushes the current language id to each
 * child.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.router.INestedChild
import co.galtefen.alsma.presentation.router.INestedParent

class NestedChildrenDelegate(presenter: TableFormPresenter) : BaseFormPresenterDelegate(presenter) {

    private val children = mutableListOf<INestedChild>()
    /**
     * This is a read-only view of the same list, so it reflects later connects and disconnects.
     */
    val nestedChildren: List<INestedChild> = children

    fun dispatchAttach() {
    }

    fun notifyLanguageUpdate() {
        // The id is null when there is no current language entity.
        children.forEach { it.setLanguageId(presenter.currentLangEntity?.id) }
    }

    fun connectChild(child: INestedChild) {
        child.setParent(presenter.fragment as INestedParent)
        // Connecting the same child twice stores it twice, and remove drops only the first copy.
        children.add(child)
    }

    fun disconnectChild(child: INestedChild) {
        children.remove(child)
    }
}

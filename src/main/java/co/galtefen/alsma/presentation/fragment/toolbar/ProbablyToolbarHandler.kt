/*
 * Decides which view goes on the right of the toolbar when a child handler is shown, either the
 * child's view or this handler's own view. lastWasOwn and isOffline carry state between calls, and
 * isOffline also hides the own view from getRightToolbarView.
 */
package co.galtefen.alsma.presentation.fragment.toolbar

import co.galtefen.alsma.presentation.fragment.toolbar.model.StackToolbarModel
import co.galtefen.alsma.presentation.fragment.toolbar.view.ProbablyPlaceholderView
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView

class ProbablyToolbarHandler : ToolbarHandlerImpl() {

    private var lastWasOwn: Boolean = false
    private var isOffline = false

    override fun updateRightView(toolbarHolder: IToolbarHolder, child: ToolbarHandler?) {

        var newRight = child?.rightToolbarView

        // The own view is used when the child offers none, or offers a placeholder right after the
        // own view was used; with lastWasOwn false, a placeholder is shown as is.
        if (newRight == null || newRight is ProbablyPlaceholderView && lastWasOwn) {
            isOffline = false

            if (child?.toolbarModel is StackToolbarModel)
                isOffline = (child.toolbarModel as StackToolbarModel).isOffline
            // An offline StackToolbarModel clears the right side instead of showing the own view.
            newRight = if (isOffline) null else rightToolbarView
            lastWasOwn = true
        } else {
            isOffline = false
            lastWasOwn = false
        }

        // Editable, online stack models add the view beside the existing ones; every other case
        // replaces the right side.
        if (child?.toolbarModel is StackToolbarModel &&
                (child.toolbarModel as StackToolbarModel).hasEdit() && !isOffline)
            toolbarHolder.addRight(newRight)
        else
            toolbarHolder.setRight(newRight)
    }

    override fun getRightToolbarView(): ToolbarView? {
        return if (isOffline) null else super.getRightToolbarView()
    }
}

/*
 * Fills the OnFABClick slot with an empty body, so any FAB click routed to it leaves all state
 * unchanged.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.presentation.fragment.content.layout.FABLayoutManager

/**
 * FAB click handler that does nothing for either a clear or a normal action.
 */
class StructuredTableViewTypeNoOpFabClickListener : FABLayoutManager.OnFABClick {
    override fun onClick(isClearAction: Boolean) {
    }
}

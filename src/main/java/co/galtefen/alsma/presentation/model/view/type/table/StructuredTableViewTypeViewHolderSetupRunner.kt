/*
 * Bound to one holder at construction and passed to forEach over the presenter's setup delegates,
 * so each delegate in turn receives that holder, in the order the presenter returns them.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ISetupViewHolderDelegate

import com.annimon.stream.function.Consumer

/**
 * Lets each setup delegate configure the same view holder.
 */
internal class StructuredTableViewTypeViewHolderSetupRunner
    (private val viewHolder: BaseViewHolder<*>) : Consumer<ISetupViewHolderDelegate> {
    override fun accept(delegate: ISetupViewHolderDelegate) {
        delegate.setupViewHolder(viewHolder)
    }
}

/*
 * Acts as a stream Consumer that gathers label styles into a list supplied by the caller; each
 * accept call appends one style to the end of that same list, with no copying.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.data.model.form.style.label.ILabelStyle

import com.annimon.stream.function.Consumer

/**
 * Collects every label style it receives into the given list, in arrival order, duplicates
 * included.
 */
internal class StructuredTableViewTypeLabelStyleCollector(private val list: MutableList<ILabelStyle>) : Consumer<ILabelStyle> {

    override fun accept(labelStyle: ILabelStyle) {
        list.add(labelStyle)
    }
}

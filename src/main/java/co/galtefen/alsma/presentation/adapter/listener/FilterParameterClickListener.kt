/*
 * Declares the callback run when the user selects a filter parameter.
 */
package co.galtefen.alsma.presentation.adapter.listener

import co.galtefen.alsma.data.model.filter.FilterParameter

interface FilterParameterClickListener {
    fun onFilterParameterSelected(filterParameter: FilterParameter)
}

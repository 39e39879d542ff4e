/*
 * Inflates a data-bound row for a chat network filter, using one layout for the all-streams entry
 * and another for a specific network. Any other filter type gets null.
 */
package co.galtefen.alsma.presentation.fragment.content.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.filter.ChatNetworkFilterParameter
import co.galtefen.alsma.data.model.filter.IFilterParameter
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.databinding.ItemChatFilterNetworkAllBinding
import co.galtefen.databinding.ItemChatFilterNetworkSpecificBinding

object FilterItemsBindingsFactory {
    fun provideItemBindingForFilterParamter(
            context: Context,
            filterParameter: IFilterParameter,
            toAttach: ViewGroup,
            shouldAttach: Boolean = true): ViewDataBinding? {
        return if(filterParameter is ChatNetworkFilterParameter) {
            val inflater = LayoutInflater.from(context)
            // The all-streams entry is found by comparing its name with the localized string, so
            // this depends on the name matching the current locale's text.
            if(filterParameter.name == App.getString(context, SR.all_streams)) {
                ItemChatFilterNetworkAllBinding.inflate(inflater, toAttach, shouldAttach).apply {
                    item = filterParameter
                }
            } else {
                ItemChatFilterNetworkSpecificBinding.inflate(inflater, toAttach, shouldAttach).apply {
                    item = filterParameter
                }
            }
        } else {
            null
        }
    }
}

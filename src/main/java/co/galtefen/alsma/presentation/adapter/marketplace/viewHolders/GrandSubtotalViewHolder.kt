/*
 * Fills one container with a name/value row for each entry in the bound model's subModels, in list
 * order. The rows are rebuilt only when the incoming model is not equal to the last stored one.
 * Rebinding an equal model leaves the existing rows as they are.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.viewHolders

import android.view.LayoutInflater
import co.galtefen.alsma.presentation.adapter.marketplace.MarketplaceViewHolderCallbacks
import co.galtefen.alsma.presentation.adapter.marketplace.ShoppingCartVH
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.GrandSubtotalViewModel
import co.galtefen.databinding.ItemGrandSubtotalsBinding
import co.galtefen.databinding.ItemPaymentBinding

class GrandSubtotalViewHolder(private val binding: ItemGrandSubtotalsBinding, callbacks: MarketplaceViewHolderCallbacks)
    : ShoppingCartVH<GrandSubtotalViewModel>(binding.root, callbacks) {

    /**
     * Last bound model. It is null until the first bind, so the first call always builds the rows.
     */
    private var viewModel: GrandSubtotalViewModel? = null

    override fun bind(viewModel: GrandSubtotalViewModel) {
        // The old rows are removed first. Without this, each new model would add its rows below
        // the ones already shown.
        if (viewModel != this.viewModel) {
            binding.container.removeAllViews()

            val inflater = LayoutInflater.from(binding.root.context)

            viewModel.subModels.forEach {
                val binding = createSubViewWithSr(inflater, it.name, it.value)
                this.binding.container.addView(binding.root)
            }
        }

        this.viewModel = viewModel
    }

    /**
     * Inflates with attachToRoot false, so bind decides when the row is added. The container is
     * passed so the row gets layout params that fit it.
     */
    private fun createSubViewWithSr(inflater: LayoutInflater, name: String, value: String): ItemPaymentBinding {
        val binding = ItemPaymentBinding.inflate(inflater, this.binding.container, false)

        binding.name = name
        binding.value = value

        return binding
    }
}

/*
 * Keeps the list of top-bar filters and turns it into child chip views inside the bar's
 * FrameLayout, pairing each chip with a TopFilterItemViewModel chosen by filter name or date-range
 * flag. The holder calls initIfNeed and then bind each time it binds. initIfNeed rebuilds the
 * children only when the bar view changes, while bind pushes models into bindings and attaches the
 * explore results stored by setFiltersFromExplore. Models are reused across rebuilds, so a
 * recycled bar keeps its state.
 */
package co.galtefen.alsma.presentation.adapter.holder.top_filter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.ref.WeakReference

import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.TopFilter
import co.galtefen.alsma.data.model.form.style.ad.TextAlign
import co.galtefen.alsma.data.model.form.style.general.HAlignStyle
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterChangesListener
import co.galtefen.databinding.ItemFilterDateRangeBinding
import co.galtefen.databinding.ItemFilterMarketplaceBinding
import co.galtefen.databinding.ItemTopFilterBarBinding
import co.galtefen.databinding.ItemTopFilterItemBinding

/**
 * Holds the top-bar filters and inflates one child view per filter into the bar's FrameLayout,
 * only once per bar view.
 */
class TopFilterViewModel {
    /**
     * Only filters with a TopFilter style are kept; duplicates are not removed, so adding the same
     * filter twice yields two chips.
     */
    private val filters: MutableList<FilterItem> = arrayListOf()
    private val viewModels: MutableList<TopFilterItemViewModel> = arrayListOf()
    private val bindings: MutableList<ViewDataBinding> = arrayListOf()
    private var isInitialized = false
    /**
     * Held weakly so this model does not keep a detached bar view alive; compared by identity to
     * detect a new bar view.
     */
    private var boundRoot: WeakReference<View>? = null

    private val exploreFilterResults: ArrayList<FilterAutocompleteItem> = arrayListOf()

    /**
     * Filters added after initIfNeed has run show up only once the model is bound to a different
     * bar view, since isInitialized stays true until then.
     */
    fun addFilters(filters: List<FilterItem>) {
        filters.filter { it.styles.any { it is TopFilter } }.forEach {
            this.filters.add(it)
        }
    }

    fun initIfNeed(binding: ItemTopFilterBarBinding, callbacks: FilterChangesListener) {
        // Runs once per bar view. A different bar view gets its child views rebuilt.
        if (boundRoot?.get() !== binding.root) {
            isInitialized = false
        }
        if (!isInitialized) {
            // Only children whose binding is ItemTopFilterItemBinding are removed, so other views
            // in the bar stay; the views are collected before any of them is removed.
            val container = binding.root as ViewGroup
            (container.childCount - 1 downTo 0).map { container.getChildAt(it) }
                .filter { DataBindingUtil.getBinding<ViewDataBinding>(it) is ItemTopFilterItemBinding }
                .forEach { container.removeView(it) }
            bindings.clear()
            // Models already made for these filters are kept, so their picked values stay shown.
            val oldModels = viewModels.toMutableList()
            viewModels.clear()
            val inflater = LayoutInflater.from(binding.root.context)
            filters.forEach {
                val childBinding =
                    ItemTopFilterItemBinding.inflate(inflater,
                        binding.root as ViewGroup,
                        false)
                bindings.add(childBinding)
                // A reused model is taken out of oldModels so it is matched at most once, and
                // models whose filter is gone are dropped. Names are compared in lowercase, and
                // marketplace is checked before the date-range flag. A filter named Marketplace
                // with isDateRange set therefore gets a MarketplaceFilterViewModel, and with a
                // null name only the date-range check can match.
                val model = oldModels.firstOrNull { old -> old.filterItem === it }?.also { old -> oldModels.remove(old) } ?:
                    when {
                        it.name?.lowercase() == "marketplace" ->
                            MarketplaceFilterViewModel(it, callbacks, binding.root.context)
                        it.isDateRange -> DateRangeFilterViewModel(it)
                        it.name?.lowercase() == "order_status" ->
                            OrderStatusFilterViewModel(it, callbacks)
                        else -> null
                    }
                // A filter with no matching model still gets a chip view, just without a view
                // model.
                if (model != null) {
                    viewModels.add(model)
                    childBinding.topFilterItemViewModel = model

                }

                this.addFilterView(binding.root as FrameLayout,
                    childBinding.root,
                    it.styles)
            }
            isInitialized = true
            boundRoot = WeakReference(binding.root)
        }
    }

    /**
     * Replaces earlier results; they reach the models only on the next bind().
     */
    fun setFiltersFromExplore(filters: List<FilterAutocompleteItem>) {
        exploreFilterResults.clear()
        exploreFilterResults.addAll(filters)
    }

    /**
     * The child is added once for each HAlignStyle whose alignment has a gravity, combined with
     * CENTER_VERTICAL, so START becomes START plus CENTER_VERTICAL. A filter without such a style
     * is inflated but never added to the bar.
     */
    private fun addFilterView(bindingHolder: FrameLayout,
                              childView: View,
                              styles: List<IStyle>) {
        styles.forEach { style ->
            when (style) {
                is HAlignStyle -> {
                    val value: TextAlign.HorAlign? = style.value
                    val gravity = value?.gravity?.or(Gravity.CENTER_VERTICAL)
                    if (gravity != null) {
                        bindingHolder.addView(childView,
                            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT).apply { this.gravity = gravity })
                    }
                }
            }
        }
    }

    fun bind() {
        // Date-range and marketplace models are bound here; marketplace and order status models
        // also get the explore result of their filter.
        viewModels.forEach { viewModel ->
            when (viewModel) {
                is DateRangeFilterViewModel -> {

                    (bindings.firstOrNull { it is ItemFilterDateRangeBinding } as? ItemFilterDateRangeBinding)?.viewModel =
                        viewModel
                }
                is MarketplaceFilterViewModel -> {
                    // Only the first explore result with this filter's id is used; with none, this
                    // step leaves the model unchanged.
                    exploreFilterResults.firstOrNull { it.filterId == viewModel.filterItem.id }
                        ?.let {
                            viewModel.bind(it)
                        }

                    (bindings.firstOrNull { it is ItemFilterMarketplaceBinding } as? ItemFilterMarketplaceBinding)?.viewModel =
                        viewModel
                }
                is OrderStatusFilterViewModel -> {
                    exploreFilterResults.firstOrNull { it.filterId == viewModel.filterItem.id }
                        ?.let {
                            viewModel.result = it
                        }
                }
            }
        }
    }
}

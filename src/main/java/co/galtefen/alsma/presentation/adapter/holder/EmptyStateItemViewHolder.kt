/*
 * Creation goes through newInstance, which inflates the data-bound layout. bind accepts any item:
 * it reads canAdd from an EmptyDataStub and treats every other item, null included, as not
 * allowing adding. The label texts come from the two optional form fields given at creation, never
 * from the item. The add button only calls the given callback, and the generic click listeners of
 * BaseViewHolder are ignored.
 */
package co.galtefen.alsma.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import co.galtefen.R
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener
import co.galtefen.databinding.ItemEmptyStateBinding

/**
 * Row shown in place of an empty list: the view's empty label and, when adding is allowed and
 * the view has a newable button, that button, which starts adding a new item.
 */
class EmptyStateItemViewHolder private constructor(
    private val binding: ItemEmptyStateBinding,
    private val emptyLabel: FormFieldModel?,
    private val newableButton: FormFieldModel?,
    private val onAddClick: () -> Unit
) : BaseViewHolder<Any?>(binding.root) {

    init {
        // addButton is nullable in the binding, so a layout without that view simply gets no
        // listener.
        binding.addButton?.setOnClickListener { onAddClick() }
    }

    override fun bind(item: Any?) {
        val canAdd = (item as? EmptyDataStub)?.canAdd ?: false
        binding.titleText = emptyLabel?.name
        binding.buttonText = newableButton?.name
        // The button shows only when the stub allows adding and a newable button field was given;
        // having button text alone does not show it.
        binding.canAdd = canAdd && newableButton != null
        binding.executePendingBindings()
    }

    override fun setClickListener(clickListener: IClickableClickListener?) {
    }

    override fun setActivityClickListener(clickListener: IActivityClickListener?) {
    }

    /**
     * The list item that stands for "no data"; canAdd tells whether the empty list may offer
     * adding.
     */
    class EmptyDataStub {
        /**
         * Mutable, and STUB is one shared instance, so setting canAdd on it changes what every
         * list using STUB shows on its next bind.
         */
        var canAdd: Boolean = false
    }

    companion object {

        /**
         * One shared stub, so the list can add and remove the same instance.
         */
        val STUB = EmptyDataStub()

        /**
         * The layout resource id also serves as the adapter view type.
         */
        fun getViewType(): Int = R.layout.item_empty_state

        fun newInstance(
            parent: ViewGroup,
            emptyLabel: FormFieldModel?,
            newableButton: FormFieldModel?,
            onAddClick: () -> Unit
        ): EmptyStateItemViewHolder {
            val binding = ItemEmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyStateItemViewHolder(binding, emptyLabel, newableButton, onAddClick)
        }
    }
}

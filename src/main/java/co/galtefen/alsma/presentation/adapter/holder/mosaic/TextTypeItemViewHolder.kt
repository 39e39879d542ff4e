/*
 * Inflates a text item layout and binds a single-item ad idea to it. The idea's alt text and the
 * idea itself, as the clickable, go into the binding, and each style that is an IStyleApplyHelper
 * is applied to either the card or the text view. Instances come only from newInstance, since the
 * constructor is private. The click listener is passed to the binding, while the activity click
 * listener is ignored.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic

import android.view.LayoutInflater
import android.view.ViewGroup

import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener
import co.galtefen.databinding.TextTypeItemBinding

class TextTypeItemViewHolder private constructor(private val binding: TextTypeItemBinding): BaseViewHolder<SingleItemAdIdea>(binding.root) {

    companion object {
        fun newInstance(viewGroup: ViewGroup): TextTypeItemViewHolder {
            // Passing attachToRoot as false leaves the view unattached; viewGroup only supplies
            // its context and layout params.
            val binding: TextTypeItemBinding = TextTypeItemBinding
                    .inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return TextTypeItemViewHolder(binding)
        }


    }



    override fun bind(item: SingleItemAdIdea?) {
        binding.setItemText(item?.altText)
        binding.setClickable(item as IClickable?)
        item?.styles?.forEach {
            if (it is IStyleApplyHelper<*>) {
                // The card is checked first, so a style that supports both targets is applied only
                // to the card.
                if (it.isSupported(binding.card)) {
                    (it as IStyleApplyHelper<IModularStyles>).applyStyle(binding.card as IModularStyles)
                } else if (it.isSupported(binding.itemText)) {
                    (it as IStyleApplyHelper<IModularStyles>).applyStyle(binding.itemText as IModularStyles)
                }
            }
        }
    }

    override fun setActivityClickListener(activityClickListener: IActivityClickListener) {
    }

    override fun setClickListener(clickListener: IClickableClickListener?) {
        binding.setClickListener(clickListener)
    }
}

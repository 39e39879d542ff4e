/*
 * Header row for an endless list that switches between a loading state and an error state by
 * changing the visibility of a progress bar, an error title and an error button. showProgress and
 * showError each set all three views, so they can be called in any order and as often as needed.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.endless

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.galtefen.alsma.presentation.adapter.HeaderFooterAdapterWrapper
import co.galtefen.databinding.ItemEndlessDefaultMoreBinding

class HeaderMoreViewHolder private constructor(private val item: ItemEndlessDefaultMoreBinding) : HeaderFooterAdapterWrapper.Header(item.root), IMoreViewHolder {

    override fun showProgress() {
        item.errorButton!!.visibility = View.GONE
        item.errorTitle!!.visibility = View.GONE
        item.progressBar!!.visibility = View.VISIBLE
    }

    override fun showError() {
        item.errorButton!!.visibility = View.VISIBLE
        item.errorTitle!!.visibility = View.VISIBLE
        item.progressBar!!.visibility = View.GONE
    }

    companion object {

        fun newInstance(parent: ViewGroup): HeaderMoreViewHolder {
            // New holders start in the loading state, matching what showProgress sets.
            val binding = ItemEndlessDefaultMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.errorButton!!.visibility = View.GONE
            binding.errorTitle!!.visibility = View.GONE
            binding.progressBar!!.visibility = View.VISIBLE
            return HeaderMoreViewHolder(binding)
        }
    }
}

/*
 * Wraps a RecyclerView adapter so that ready-made header holders come before its rows and footer
 * holders after them. Positions fall into three blocks set by the header count, the wrapped
 * adapter's item count and the footer count. Data positions are shifted back by the header count
 * before binding, view-type lookup or holder callbacks go to the wrapped adapter. While attached,
 * the wrapper watches its own change notifications, passes them to overridable hooks and re-issues
 * data-row changes on the wrapped adapter in its own positions.
 */
package co.galtefen.alsma.presentation.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * The type parameter only fixes the wrapped adapter's holder type. The wrapper itself works with
 * plain holders, so every call that hands a holder to the wrapped adapter casts the adapter back.
 */
open class HeaderFooterAdapterWrapper<T : RecyclerView.ViewHolder>(val adapter: RecyclerView.Adapter<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry is a holder built by the caller, and list order is display order; the same holds
     * for footers.
     */
    private val headers = ArrayList<Header>()
    private val footers = ArrayList<Footer>()
    /**
     * Holds observers registered through the override below, without duplicates.
     */
    private val observables = ArrayList<RecyclerView.AdapterDataObserver>()

    open class Item(view : View) : RecyclerView.ViewHolder(view)
    open class Header(view : View): Item(view)
    open class Footer(view : View): Item(view)

    /**
     * A view type equal to a header's or footer's hash code returns that very instance, so each
     * one fills a single holder; any other type is created by the wrapped adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = findByViewType(viewType) ?: adapter.onCreateViewHolder(parent, viewType)

    override fun getItemCount(): Int = headers.size + adapter.itemCount + footers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer holders come already filled, so only data rows are bound. With 2
        // headers, wrapper position 5 binds data row 3.
        if (!isHeader(position) && !isFooter(position))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, dataPosition(position))
    }

    // Headers and footers use their own hash code as view type
    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position) || isFooter(position))
            // The footer index is the position minus the header and data blocks: with 2 headers
            // and 5 rows, position 8 gives footers[1].
            if (isHeader(position)) headers[position].hashCode() else footers[position - headers.size - adapter.itemCount].hashCode()
        else
            adapter.getItemViewType(dataPosition(position))
    }

    /**
     * Headers are searched before footers, so a header wins when a footer shares its hash code.
     */
    private fun findByViewType(viewType : Int) : RecyclerView.ViewHolder? {
        headers.firstOrNull { it.hashCode() == viewType }?.let { return it }
        footers.firstOrNull { it.hashCode() == viewType }?.let { return it }
        return null
    }

    /**
     * Inverse of realViewPosition. The result is negative for header positions and runs past the
     * data range for footer positions.
     */
    fun dataPosition(position : Int) : Int = position - headers.size

    fun realViewPosition(position : Int) : Int  = position + headers.size

    fun addHeader(viewHolder : Header) {
        headers.add(viewHolder)
        // The new header ends the header block, so its position is the new header count minus one.
        notifyItemInserted(headers.size - 1)
    }
    fun addFooter(viewHolder : Footer) {
        footers.add(viewHolder)
        // itemCount already includes the new footer, so the last position is the one inserted.
        notifyItemInserted(itemCount - 1)
    }

    fun removeFooter(viewHolder: Footer) {
        val index = footers.indexOf(viewHolder)
        if (index >= 0) {
            footers.removeAt(index)
            // A holder that is not in the list is ignored; otherwise its position is its list
            // index plus the header and data blocks before it.
            notifyItemRemoved(headers.size + adapter.itemCount + index)
        }
    }

    fun removeHeader(viewHolder: Header) {
        val index = headers.indexOf(viewHolder)
        if (index >= 0) {
            headers.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (!isHeader(position) && !isFooter(position))
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, dataPosition(position), payloads)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Header and footer holders belong to the wrapper, so only data holders go to the wrapped
        // adapter. Recycling, failed recycling and attaching follow the same rule.
        if (holder !is Item)
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewDetachedFromWindow(holder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        if (holder is Item)
            super.onFailedToRecycleView(holder)
        else
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onFailedToRecycleView(holder)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        adapter.onAttachedToRecyclerView(recyclerView)
        // Calling super skips the override, so the internal observer is never put in observables.
        // From here on, the wrapper's own notifications reach that observer, including those from
        // adding and removing headers and footers.
        super.registerAdapterDataObserver(observer)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        adapter.onDetachedFromRecyclerView(recyclerView)
        super.unregisterAdapterDataObserver(observer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder !is Item)
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewRecycled(holder)
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        if (!observables.contains(observer))
            observables.add(observer)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        if (observables.contains(observer))
            observables.remove(observer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder !is Item)
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewAttachedToWindow(holder)
    }

    // Forwards changes of data rows to the wrapped adapter, translated to its positions
    private val observer = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            adapter.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            this@HeaderFooterAdapterWrapper.onItemRangeChanged(positionStart, itemCount)
            // Only the start position is checked, against the current block sizes. With 1 header,
            // a change starting at 3 reaches the wrapped adapter at 2, while one starting in a
            // header or footer reaches only the hook.
            if (!isFooter(positionStart) && !isHeader(positionStart))
                adapter.notifyItemRangeChanged(dataPosition(positionStart), itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            this@HeaderFooterAdapterWrapper.onItemRangeChanged(positionStart, itemCount, payload)
            if (!isFooter(positionStart) && !isHeader(positionStart))
                adapter.notifyItemRangeChanged(dataPosition(positionStart), itemCount, payload)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            this@HeaderFooterAdapterWrapper.onItemRangeInserted(positionStart, itemCount)
            if (!isFooter(positionStart) && !isHeader(positionStart))
                adapter.notifyItemRangeInserted(dataPosition(positionStart), itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            this@HeaderFooterAdapterWrapper.onItemRangeMoved(fromPosition, toPosition, itemCount)
            if (!isFooter(fromPosition) && !isHeader(fromPosition))
                // Both ends are shifted by the header count; the range length is not passed on.
                adapter.notifyItemMoved(dataPosition(fromPosition), dataPosition(toPosition))
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            this@HeaderFooterAdapterWrapper.onItemRangeRemoved(positionStart, itemCount)
            if (!isFooter(positionStart) && !isHeader(positionStart))
                adapter.notifyItemRangeRemoved(dataPosition(positionStart), itemCount)
        }

    }

    /**
     * These are empty hooks for subclasses, and the observer passes them wrapper positions, not
     * data positions.
     */
    protected open fun onChanged() {}

    protected open fun onItemRangeChanged(positionStart: Int, itemCount: Int) {}

    protected open fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {}

    protected open fun onItemRangeInserted(positionStart: Int, itemCount: Int) {}

    protected open fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {}

    protected open fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {}

    /**
     * With 2 headers and 5 data rows, positions 0 and 1 are headers, 2 to 6 are data and 7 onward
     * are footers.
     */
    protected open fun isHeader(position : Int) : Boolean = position < headers.size

    protected open fun isFooter(position : Int) : Boolean = position >= headers.size + adapter.itemCount
}

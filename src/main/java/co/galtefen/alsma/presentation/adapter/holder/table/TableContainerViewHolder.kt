/*
 * Renders one structured table item inside a layout that is built once per holder from a
 * TableElementsContainer prototype. Construction builds the element views and applies the
 * prototype's styles. bind then passes each item through data binding and a TableItemBinder.
 * Clicks on the row or on any field view report whichever item is bound at the moment of the
 * click.
 */
package co.galtefen.alsma.presentation.adapter.holder.table

import android.widget.FrameLayout

import co.galtefen.alsma.data.model.StructuredTableItem
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.table.TableBgColorStyle
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener
import co.galtefen.alsma.presentation.model.view.type.table.TableItemBinder
import co.galtefen.alsma.presentation.model.view.type.table.prototype.TableElementsContainer
import co.galtefen.databinding.ItemTableContainerBinding

class TableContainerViewHolder(private val mBinding: ItemTableContainerBinding,
                               private val mContainer: TableElementsContainer)
    : BaseViewHolder<StructuredTableItem>(mBinding.root), IBindableHolder<StructuredTableItem>, IColorable {
    private val mBinder: TableItemBinder

    init {
        // The binding root must be a FrameLayout, or this cast throws. The container builds its
        // element views into it.
        mContainer.create(mBinding.root as FrameLayout)
        mBinding.root
                .let {
                    // Applies every style helper from the prototype except the table background
                    // colour, and only the helpers that report support for the root view.
                    mContainer.params.styles.filterIsInstance(IStyleApplyHelper::class.java)
                            .filterNot { it is TableBgColorStyle }
                            .map { it as IStyleApplyHelper<IModularStyles> }
                            .filter { it.isSupported(mBinding.root) }
                            .forEach { it.applyStyle(mBinding.root) }
                }

        mBinder = TableItemBinder()
        // Flexible prototypes let the root wrap its content height.
        mBinding.root.setShouldWrapContentHeight(mContainer.params.isFlexible)
    }

    override fun bind(item: StructuredTableItem) {
        mBinding.tableItem = item
        // Layout is requested so the root measures again with the newly bound values.
        mBinder.bind(mBinding, item)
        mBinding.root.requestLayout()
    }

    override fun setClickListener(clickListener: IClickableClickListener) {
        // The listener reads mBinding.tableItem when clicked, so it reports the item bound at that
        // time, not the one bound when the listener was set.
        itemView.setOnClickListener({ clickListener.onItemClick(mBinding.tableItem) })

        // Field views get the same listener, so a tap on any field also counts as a click on the
        // row.
        mBinding.root.getFieldViews().forEach {
            it.setOnClickListener({ clickListener.onItemClick(mBinding.tableItem) })
        }
    }

    override fun setActivityClickListener(activityClickListener: IActivityClickListener) {
        //not used
    }

    /**
     * Background colour is set only here, because the style pass in init skips TableBgColorStyle.
     */
    override fun setColor(color: Int) {
        mBinding.root.setBackgroundColor(color)
    }
}

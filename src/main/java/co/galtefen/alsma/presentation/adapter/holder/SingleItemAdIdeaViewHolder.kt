/*
 * A RecyclerView holder wraps one SingleItemAdIdea. On each bind it picks a child view holder for
 * the idea's content, binds it, adds the child's view to its own root and then appends the
 * expand/collapse link. Structured-list items that are not form, mixed or text go to mosaic
 * holders chosen by their row and column span. VIEW media goes by view type, and the MIXED and
 * TEXT types have their own holders. The click listeners are handed to a child only during bind,
 * so they must be set before bind to reach it. clear() passes on to the child when the child
 * supports it.
 */
package co.galtefen.alsma.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.galtefen.R
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider
import co.galtefen.alsma.data.model.IExploreListModel
import co.galtefen.alsma.data.model.MediaType
import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.data.model.ad.IMixedAdIdea
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.AdStructuredList.AdStructuredListViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.HtmlContentViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MixedTypeItemViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicHorizontalViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicSimpleViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicVerticalViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.TextTypeItemViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.db_widget.AdSpaceDiscussionBoardWidgetViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.table.AdStructuredTableViewHolder
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener
import co.galtefen.alsma.presentation.error.ErrorHandler
import co.galtefen.alsma.presentation.fragment.chat.IAttachmentPicker
import co.galtefen.alsma.presentation.model.view.type.DiscussionBoardViewType
import co.galtefen.alsma.presentation.model.view.type.FormViewViewType
import co.galtefen.alsma.presentation.model.view.type.StructuredListViewType
import co.galtefen.alsma.presentation.model.view.type.table.StructuredTableViewType
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.utils.Clearable

/**
 * The constructor is private, so instances come from newInstance, which inflates the root view.
 */
class SingleItemAdIdeaViewHolder private constructor(
    itemView: View,
    private val mRouter: IExplorableRouter,
    private val mInitialParams: Parameters,
    private val attachmentPicker: IAttachmentPicker?,
    private val errorHandler: ErrorHandler,
    private val chatDataProvider: IChatDataProvider
) : BaseViewHolder<SingleItemAdIdea>(itemView), Clearable {

    /**
     * The cast needs the inflated root to be a ViewGroup, because every child view and the link
     * holder are added to it.
     */
    private val container: ViewGroup = itemView as ViewGroup
    private val mClickLinkView: OnClickLinkView = OnClickLinkView()
    var childViewHolder: RecyclerView.ViewHolder? = null
        private set

    private var mItem: SingleItemAdIdea? = null
    private var mClickListener: IClickableClickListener? = null
    private var mActivityClickListener: IActivityClickListener? = null

    override fun bind(item: SingleItemAdIdea) {

        // This is an identity check: rebinding the same instance does nothing, while an equal but
        // distinct instance rebuilds everything.
        if (mItem === item) return

        mItem = item

        // Old child views are removed first; otherwise each bind would stack new views under the
        // old ones.
        container.removeAllViews()

        var holder: RecyclerView.ViewHolder? = null
        val item1 = item.item
        if (item1 != null
            && item1 is StructuredListItem
            && item.view !is FormViewViewType
            && item.mediaType != MediaType.MIXED
            && item.mediaType != MediaType.TEXT
        ) {
            val structuredListItem = item1 as StructuredListItem
            structuredListItem.putStyles(item.styles)

            // A value of -1 means the span is unset and counts as 1. For example, rows -1 and
            // columns 2 become 1 and 2, which picks the horizontal holder.
            val occupiedRows = structuredListItem.occupiedRows
                .let { if (it == -1) 1 else it }

            val occupiedColumns = structuredListItem.occupiedColumns
                .let { if (it == -1) 1 else it }

            if (occupiedColumns > occupiedRows) {
                // An unset proportion defaults to 50. This writes to the model, so the value stays
                // on later binds.
                if (structuredListItem.horizontalProportion == -1) {
                    structuredListItem.horizontalProportion = 50
                }
                holder = MosaicHorizontalViewHolder.newInstance(container)

            } else if (occupiedColumns == 1 && occupiedRows == 1) {
                holder = MosaicSimpleViewHolder.newInstance(container)
            } else {
                //vertical or square
                if (structuredListItem.verticalProportion == -1) {
                    structuredListItem.verticalProportion = 50
                }
                holder = MosaicVerticalViewHolder.newInstance(container)
            }

        } else if (item.mediaType == MediaType.VIEW && item.view != null) {
            if (item.view is StructuredListViewType) {
                val viewHolder =
                    AdStructuredListViewHolder.newInstance(
                        container,
                        mRouter,
                        mInitialParams
                    ) as AdStructuredListViewHolder

                // The listeners are copied now; later calls to the setters do not reach this
                // child.
                viewHolder.setActivityClickListener(mActivityClickListener)
                viewHolder.setClickListener(mClickListener)

                viewHolder.bind(item)
                childViewHolder = viewHolder
                container.addView(viewHolder.itemView)
            } else if (item.view is FormViewViewType) {
                val viewHolder =
                    HtmlContentViewHolder.newInstance(container, mRouter) as HtmlContentViewHolder

                viewHolder.setActivityClickListener(mActivityClickListener)
                viewHolder.setClickListener(mClickListener)

                viewHolder.bind(item)
                childViewHolder = viewHolder
                container.addView(viewHolder.itemView)
            } else if (item.view is DiscussionBoardViewType) {
                val viewHolder =
                    AdSpaceDiscussionBoardWidgetViewHolder.newInstance(
                        container,
                        mRouter,
                        chatDataProvider,
                        attachmentPicker,
                        errorHandler
                    ) as AdSpaceDiscussionBoardWidgetViewHolder

                viewHolder.setActivityClickListener(mActivityClickListener)
                viewHolder.setClickListener(mClickListener)

                viewHolder.bind(item)
                childViewHolder = viewHolder
                container.addView(viewHolder.itemView)
            } else if (item.view is StructuredTableViewType) {
                val viewHolder =
                    AdStructuredTableViewHolder.newInstance(
                        container,
                        mRouter,
                        mInitialParams
                    )
                viewHolder.setActivityClickListener(mActivityClickListener)
                viewHolder.setClickListener(mClickListener)

                (viewHolder as IBindableHolder<SingleItemAdIdea>).bind(item)
                childViewHolder = viewHolder
                container.addView(viewHolder.itemView)
            }

        } else if (item.mediaType == MediaType.MIXED) {
            val viewHolder = MixedTypeItemViewHolder.newInstance(container)
            viewHolder.setClickListener(mClickListener)
            // For MIXED media the item must implement IMixedAdIdea, or this cast throws.
            viewHolder.bind(item as IMixedAdIdea)
            childViewHolder = viewHolder
            container.addView(viewHolder.itemView)
        } else if (item.mediaType == MediaType.TEXT) {
            val viewHolder = TextTypeItemViewHolder.newInstance(container)
            viewHolder.setClickListener(mClickListener)
            viewHolder.bind(item)
            childViewHolder = viewHolder
            container.addView(viewHolder.itemView)
        }


        // The mosaic holders are bound with the inner item rather than the wrapper, and they get
        // no click listeners.
        if (holder != null) {
            childViewHolder = holder
            (holder as IBindableHolder<IExploreListModel?>).bind(item1)
            container.addView(holder.itemView)
        }

        // The link goes in after the child view so it comes last in the container. After each
        // toggle, the item view is asked to lay itself out again so the row can change height.
        mClickLinkView.createIfNeedAndAddView(
            container.context,
            item,
            container
        ){
            itemView.requestLayout()
        }
    }

    /**
     * Reflects the last bound item and is false before the first bind.
     */
    fun isMixed(): Boolean {
        return mItem != null && mItem!!.mediaType == MediaType.MIXED
    }

    override fun setClickListener(clickListener: IClickableClickListener) {
        mClickListener = clickListener
    }

    override fun setActivityClickListener(activityClickListener: IActivityClickListener) {
        mActivityClickListener = activityClickListener
    }

    /**
     * Only passes the call on; the child views stay in the container until the next bind removes
     * them.
     */
    override fun clear() {
        val holder = childViewHolder
        if (holder is Clearable) {
            holder.clear()
        }
    }

    companion object {

        /**
         * The layout resource id also serves as the adapter's view type for this holder.
         */
        val viewType: Int = R.layout.item_single_ad_idea

        fun newInstance(
            parent: ViewGroup, router: IExplorableRouter,
            initialParams: Parameters,
            chatDataProvider: IChatDataProvider,
            attachmentPicker: IAttachmentPicker?,
            errorHandler: ErrorHandler,
        ): SingleItemAdIdeaViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)

            return SingleItemAdIdeaViewHolder(
                view,
                router,
                initialParams,
                attachmentPicker,
                errorHandler,
                chatDataProvider
            )
        }
    }


}

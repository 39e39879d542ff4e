/*
 * Acts as the holder factory for the structured table grid: callers get an id from getViewType and
 * pass it to provideViewHolder to build a holder for that id. Ads, banners, list items, links,
 * filter models and diagrams get dedicated holders, and everything else goes to the
 * configuration's containers factory in both methods. Holders that need routing, parameters, chat
 * data or filter listeners read them from configuration.mPresenter. The constructor's presenter is
 * only used to find the setup delegates that run on every holder built.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import android.view.ViewGroup

import co.galtefen.alsma.data.model.BannerItem
import co.galtefen.alsma.data.model.LinksItem
import co.galtefen.alsma.data.model.ListItem
import co.galtefen.alsma.data.model.MediaType
import co.galtefen.alsma.data.model.StructuredTableItem
import co.galtefen.alsma.data.model.ad.CarouselAdIdea
import co.galtefen.alsma.data.model.ad.GridAdIdea
import co.galtefen.alsma.data.model.ad.ImageAdIdea
import co.galtefen.alsma.data.model.ad.ObjectAdIdea
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea
import co.galtefen.alsma.presentation.adapter.holder.AdObjectViewHolder
import co.galtefen.alsma.presentation.adapter.holder.GridItemAdViewHolder
import co.galtefen.alsma.presentation.adapter.holder.ImageAdViewHolder
import co.galtefen.alsma.presentation.adapter.holder.ListItemViewHolder
import co.galtefen.alsma.presentation.adapter.holder.SingleItemAdIdeaViewHolder
import co.galtefen.alsma.presentation.adapter.holder.VideoViewHolder
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory
import co.galtefen.alsma.presentation.adapter.holder.carousel.CarouselViewHolder
import co.galtefen.alsma.presentation.adapter.holder.diagram.DiagramViewHolder
import co.galtefen.alsma.presentation.adapter.holder.diagram.DiagramsViewModel
import co.galtefen.alsma.presentation.adapter.holder.mosaic.BannerViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicLinksViewHolder
import co.galtefen.alsma.presentation.adapter.holder.new_filter.FilterContainerViewModel
import co.galtefen.alsma.presentation.adapter.holder.new_filter.ItemFiltersContainerViewHolder
import co.galtefen.alsma.presentation.adapter.holder.top_filter.TopFilterViewHolder
import co.galtefen.alsma.presentation.adapter.holder.top_filter.TopFilterViewModel
import co.galtefen.alsma.presentation.controllers.StructuredTablePresenter
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ISetupViewHolderDelegate
import co.galtefen.alsma.presentation.fragment.chat.IAttachmentPicker

/**
 * Maps each grid item to a view type and builds the matching holder; getViewType and
 * provideViewHolder must stay in step, since an id produced in one is matched back in the other.
 */
class StructuredTableViewTypeGridViewHolderFactory internal constructor(
    private val configuration: StructuredTableViewType.ConfigurationImpl,
    private val presenter: StructuredTablePresenter) : IViewHolderFactory<BaseViewHolder<Any>, Any> {

    /**
     * Checks run in order and the first matching type wins, so an item that fits more than one
     * branch gets the earlier one. Anything unmatched is cast to StructuredTableItem and handed to
     * mContainersFactory, which throws if the item is not one or the factory is null.
     */
    override fun getViewType(any: Any?): Int {
        // Set exactly once by the chain below; every branch assigns it, and the final fallback
        // throws instead when the cast or the factory fails.
        val viewType: Int
        if (any is ImageAdIdea)
            viewType = ImageAdViewHolder.getViewType()
        else if (any is BannerItem)
            viewType = BannerViewHolder.getViewType()
        else if (any is ListItem)
            viewType = ListItemViewHolder.getViewType()
        else if (any is LinksItem)
            viewType = MosaicLinksViewHolder.getViewType()
        else if (any is ObjectAdIdea)
            // Ad objects take their view type from the item itself, so several ids can map to this
            // one holder class.
            viewType = AdObjectViewHolder.getViewType(any)
        else if (any is CarouselAdIdea)
            viewType = CarouselViewHolder.getViewType()
        else if (any is GridAdIdea)
            viewType = GridItemAdViewHolder.getViewType()
        else if (any is FilterContainerViewModel)
            // Filter container models get the holder whose router forwards chip actions to the
            // filters delegate.
            viewType = ItemFiltersContainerViewHolder.getViewType()
        else if (any is SingleItemAdIdea) {
            // A single-item ad with video media gets the video holder; every other media type uses
            // the plain single-item holder.
            viewType = if (any.mediaType === MediaType.VIDEO)
                VideoViewHolder.getViewType()
            else
                SingleItemAdIdeaViewHolder.viewType
        } else if (any is TopFilterViewModel) {
            viewType = TopFilterViewHolder.viewType()
        } else if (any is DiagramsViewModel) {
            // Diagrams take their id from a constant on the view model rather than from a holder
            // method, and provideViewHolder matches the same constant.
            viewType = DiagramsViewModel.VIEW_TYPE
        }
        else
            viewType = configuration.mContainersFactory!!.getViewType(any as StructuredTableItem)

        return viewType
    }

    /**
     * Builds the holder for an id produced by getViewType. The parent is declared nullable, but
     * most branches force it non-null; only the ad-object, banner, list-item, links, carousel and
     * video branches pass it on as received.
     */
    override fun provideViewHolder(viewGroup: ViewGroup?, viewType: Int): BaseViewHolder<Any> {
        // Checked first because AdObjectViewHolder owns a set of view types rather than one fixed
        // id, so it is matched by isViewType instead of equality.
        val result = if (AdObjectViewHolder.isViewType(viewType)) {
            // Unlike the other branches, the id itself is passed to newInstance, since several ids
            // share this holder class.
            AdObjectViewHolder.newInstance(viewGroup, viewType)
        } else if (viewType == ImageAdViewHolder.getViewType()) {
            ImageAdViewHolder.newInstance(viewGroup!!)
        } else if (viewType == BannerViewHolder.getViewType()) {
            BannerViewHolder.newInstance(viewGroup)
        } else if (viewType == ListItemViewHolder.getViewType()) {
            ListItemViewHolder.newInstance(viewGroup)
        } else if (viewType == MosaicLinksViewHolder.getViewType()) {
            // The links holder always gets the fixed value 2 and nothing from the configuration,
            // so it is built the same way for every view type.
            MosaicLinksViewHolder.newInstance(viewGroup, 2)
        } else if (viewType == GridItemAdViewHolder.getViewType()) {
            // Casting the hosting activity to IAttachmentPicker throws if it does not implement
            // it; the diagram branch below uses a safe cast instead and may pass null.
            GridItemAdViewHolder.newInstance(
                viewGroup!!,
                1,
                configuration.mViewType.getInnerMargin(),
                configuration.mPresenter!!.parentRouter,
                configuration.mParameters,
                configuration.mPresenter!!.fragment.activity as IAttachmentPicker,
                configuration.mPresenter!!.errorHandler,
                configuration.mPresenter!!.chatDataProvider,
                configuration.mPresenter!!.filtersChangesListener
            )
        } else if (viewType == SingleItemAdIdeaViewHolder.viewType) {
            // Uses the same activity cast as the grid-ad branch, so this holder also needs an
            // IAttachmentPicker host; unlike the grid ad, it receives no inner margin and no
            // filters listener.
            SingleItemAdIdeaViewHolder.newInstance(
                viewGroup!!,
                configuration.mPresenter!!.parentRouter,
                configuration.mParameters,
                configuration.mPresenter!!.chatDataProvider,
                configuration.mPresenter!!.fragment.activity as IAttachmentPicker,
                configuration.mPresenter!!.errorHandler
            )
        } else if (viewType == CarouselViewHolder.getViewType()) {
            // The carousel always receives true here, so every carousel in this grid is created
            // the same way.
            CarouselViewHolder.newInstance(viewGroup, true)
        } else if (viewType == VideoViewHolder.getViewType()) {
            VideoViewHolder.newInstance(viewGroup)
        } else if (viewType == ItemFiltersContainerViewHolder.getViewType()) {
            // A new router is made for each filters holder and shares the configuration, so its
            // actions reach whatever presenter the configuration holds when they run.
            ItemFiltersContainerViewHolder.newInstance(
                viewGroup!!,
                StructuredTableViewTypeFiltersHolderRouter(configuration)
            )
        } else if (viewType == TopFilterViewHolder.viewType()) {
            // Top filters report changes through the same filtersChangesListener that is handed to
            // the grid-ad and diagram holders.
            TopFilterViewHolder.newInstance(viewGroup!!, configuration.mPresenter!!.filtersChangesListener)
        } else if (viewType == DiagramsViewModel.VIEW_TYPE) {
            DiagramViewHolder.newInstance(
                viewGroup!!,
                1,
                configuration.mViewType.getInnerMargin(),
                configuration.mPresenter!!.parentRouter,
                configuration.mParameters,
                // the hosting activity is not required to be an attachment picker here
                configuration.mPresenter!!.fragment?.activity as? IAttachmentPicker,
                configuration.mPresenter!!.errorHandler,
                configuration.mPresenter!!.chatDataProvider,
                configuration.mPresenter!!.filtersChangesListener
            )
        }
        else {
            // Unknown view types fall through to the containers factory, mirroring the fallback in
            // getViewType.
            configuration.mContainersFactory!!.provideViewHolder(viewGroup!!, viewType)
        }
        // Every ISetupViewHolderDelegate registered on the presenter runs on each new holder,
        // whichever branch built it.
        presenter.getDelegates(ISetupViewHolderDelegate::class.java)
            .forEach(StructuredTableViewTypeViewHolderSetupRunner(result))
        // Only the BaseViewHolder class is checked at run time, because the Any type argument is
        // erased; this lets each branch's specific holder be returned as the factory's type.
        return result as BaseViewHolder<Any>
    }
}

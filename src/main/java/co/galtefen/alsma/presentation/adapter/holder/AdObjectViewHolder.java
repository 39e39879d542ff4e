/*
 * Wraps one of four inner row holders (banner, list item, mosaic links or structured list) so that
 * an ad idea can sit in a RecyclerView next to other rows under its own view type ids. getViewType
 * picks the inner holder type from the wrapped model and maps it to a private id held in static
 * state shared by every instance. newInstance turns that id back into the inner holder type and
 * builds the holder. newInstance reads the map without a null check, so getViewType must have run
 * before any holder is created. Binding and click listeners are passed through to the inner
 * holder, and pick mode is ignored.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.model.BannerItem;
import co.galtefen.alsma.data.model.IExploreListModel;
import co.galtefen.alsma.data.model.LinksItem;
import co.galtefen.alsma.data.model.ListItem;
import co.galtefen.alsma.data.model.ad.ObjectAdIdea;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IPickViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.mosaic.BannerViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicLinksViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.view.DividerItemDecoration;
import co.galtefen.alsma.utils.ResourcesUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class AdObjectViewHolder extends BaseViewHolder<ObjectAdIdea> implements IPickViewHolder, DividerItemDecoration.INoRequireDividerHolder
{

    /**
     * Maps each generated id (key) to an inner holder's view type (value); it is created lazily by
     * getViewType and holds at most one id per inner type.
     */
    private static SparseIntArray sIdsMap;
    /**
     * Counts the ids handed out; incrementAndGet makes the first id 1.
     */
    private static AtomicInteger sNextId;
    private final RecyclerView.ViewHolder mViewHolder;

    public static AdObjectViewHolder newInstance(ViewGroup parent, int viewType)
    {
        BaseViewHolder viewHolder = null;

        // SparseIntArray.get returns 0 for a key that was never registered, and that value is then
        // reported in the exception below if no branch matches it.
        int mapViewType = sIdsMap.get(viewType);
        if (mapViewType == BannerViewHolder.getViewType())
        {
            viewHolder = BannerViewHolder.newInstance(parent);
        } else if (mapViewType == ListItemViewHolder.getViewType())
        {
            viewHolder = ListItemViewHolder.newInstance(parent);
        } else if (mapViewType == MosaicLinksViewHolder.getViewType())
        {
            viewHolder = MosaicLinksViewHolder.newInstance(parent, 2);
        } else if (mapViewType == StructuredListViewHolder.getViewType())
        {
            viewHolder = StructuredListViewHolder.newInstance(parent);
        }

        if (viewHolder == null)
            throw new IllegalArgumentException("Unknown viewholder type error. Type " + mapViewType);

        // The inner holder owns the views; this wrapper only adds styling and forwards calls to
        // it.
        return new AdObjectViewHolder(viewHolder);
    }

    public AdObjectViewHolder(RecyclerView.ViewHolder holder)
    {
        // Reuses the inner holder's itemView so the RecyclerView lays out the inner view directly.
        super(holder.itemView);

        mViewHolder = holder;

        final Context context = holder.itemView.getContext();
        holder.itemView.setBackgroundDrawable(ResourcesUtils.getDrawableCompat(context, R.drawable.ad_serp_view_bg));

        // The cast requires the inner view to carry margin layout params, and the margins are
        // written into that existing params object in place.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        lp.topMargin = lp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.item_ad_idea_vert_margin);
        lp.leftMargin = lp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.item_ad_idea_side_margin);
    }

    @Override
    public void setClickListener(IClickableClickListener clickListener)
    {
        // Listeners reach only inner holders that are BaseViewHolder instances; any other holder
        // gets none.
        if (mViewHolder instanceof BaseViewHolder)
            ((BaseViewHolder) mViewHolder).setClickListener(clickListener);
    }

    @Override
    public void setIsPickMode(boolean isPickMode)
    {

    }

    @Override
    public void setPickableViewClickListener(IPickableClickListener iPickableClickListener)
    {

    }

    @Override
    public void setActivityClickListener(IActivityClickListener activityClickListener)
    {
        if (mViewHolder instanceof BaseViewHolder)
            ((BaseViewHolder) mViewHolder).setActivityClickListener(activityClickListener);
    }

    @Override
    public void bind(ObjectAdIdea item)
    {
        ((IBindableHolder) mViewHolder).bind(item.getItem());
    }

    /**
     * Example: the first banner item finds no banner type in the map, so it gets id 1 and the map
     * becomes {1: banner type}. A later list item gets id 2, and every banner item after that
     * finds the banner type and gets 1 again.
     */
    public static int getViewType(ObjectAdIdea item)
    {
        if (sIdsMap == null)
        {
            sIdsMap = new SparseIntArray();
            sNextId = new AtomicInteger();
        }

        final IExploreListModel model = item.getItem();

        int viewType;
        if (model instanceof BannerItem)
            viewType = BannerViewHolder.getViewType();

        else if (model instanceof ListItem)
            viewType = ListItemViewHolder.getViewType();

        else if (model instanceof LinksItem)
            viewType = MosaicLinksViewHolder.getViewType();

        else
            viewType = StructuredListViewHolder.getViewType();

        int nextId;
        // indexOfValue searches the values linearly; the map holds at most four entries.
        final int index = sIdsMap.indexOfValue(viewType);
        if (index < 0)
        {
            nextId = sNextId.incrementAndGet();
            sIdsMap.put(nextId, viewType);
        } else
        {
            nextId = sIdsMap.keyAt(index);
        }

        return nextId;
    }

    public static boolean isViewType(int viewType)
    {
        // Returns false before the first getViewType call and for ids this class never produced.
        return sIdsMap != null && sIdsMap.indexOfKey(viewType) >= 0;
    }
}

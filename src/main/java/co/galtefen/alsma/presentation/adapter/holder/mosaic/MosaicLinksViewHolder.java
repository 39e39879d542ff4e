/*
 * Renders a titled block of links as a nested grid. newInstance inflates the layout, and the
 * constructor wires an inner RecyclerView to a GridLayoutManager and a LinksAdapter. bind hands
 * the LinksItem's links to that adapter and colours the title and backgrounds. The grid caps how
 * many links it shows: on every layout change the holder divides the list's usable height by the
 * fixed row height and passes rows × spanCount to the adapter, which posts a deferred refresh
 * through UpdateAdapterTask. Only two-column grids get a decoration that spaces the columns.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.model.LinksItem;
import co.galtefen.alsma.data.model.MosaicLinkItem;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.databinding.ItemMosaicLinksItemBinding;

import java.lang.ref.WeakReference;
import java.util.List;

public class MosaicLinksViewHolder extends BaseViewHolder<LinksItem> {
    public static MosaicLinksViewHolder newInstance(ViewGroup parent, int spanCount) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_mosaic_links, parent, false);
        return new MosaicLinksViewHolder(v, spanCount);
    }

    private TextView mTitle;
    private final LinksAdapter mAdapter;

    private MosaicLinksViewHolder(View itemView, int spanCount) {
        super(itemView);
        mTitle = (TextView) itemView.findViewById(android.R.id.title);
        final RecyclerView list = (RecyclerView) itemView.findViewById(android.R.id.list);
        GridLayoutManager manager = new GridLayoutManager(list.getContext(), spanCount);

        // With false, the grid does not recycle its child views when the list is detached from the
        // window.
        manager.setRecycleChildrenOnDetach(false);
        mAdapter = new LinksAdapter();

        list.setLayoutManager(manager);
        list.setHasFixedSize(true);
        list.setNestedScrollingEnabled(true);
        list.setAdapter(mAdapter);
        // LinksDecoration splits positions by even and odd, so it only fits exactly two columns,
        // and only that span count gets it.
        if (spanCount == 2) {
            list.addItemDecoration(new LinksDecoration(itemView.getContext()));
        }

        // Fixed row height, in pixels, used to work out how many whole rows fit in the list.
        final int heightItems = itemView.getResources().getDimensionPixelSize(R.dimen.item_mosaic_links_item_height);

        list.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Integer division drops a partial row. For example, height 500 with padding 10 and 10
            // gives 480 / 120 = 4 rows, and with spanCount 2 the cap becomes 8 links.
            int maxRows = (list.getHeight()
                - list.getPaddingTop()
                - list.getPaddingBottom()) / heightItems;
            // setMaxItemsCount only posts a refresh when the cap actually changes, so repeated
            // layouts at the same height do not keep re-notifying.
            mAdapter.setMaxItemsCount(maxRows * spanCount);
        });
    }

    @Override
    public void setClickListener(IClickableClickListener listener) {
        mAdapter.setClickableClickListener(listener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener mActivityClickListener) {

    }

    @Override
    public void bind(LinksItem item) {
        Resources resources = mTitle.getResources();

        // The cap from the last layout still applies to the new links; setItems notifies the
        // adapter straight away.
        mAdapter.setItems(item);
        mTitle.setText(item.getHeader());
        mTitle.setTextColor(item.getFontColor());

        // Only a LayerDrawable background is recoloured: the layer with id links_bg_solid gets the
        // item's background colour if it is a GradientDrawable. Any other background is left as
        // inflated.
        Drawable background = itemView.getBackground();
        if (background == null || !(background instanceof LayerDrawable)) {
            // do nothing
        } else {
            // mutate() gives this view its own drawable state, so the colour change does not
            // spread to other views that load the same drawable resource.
            background.mutate();
            for (int i = 0; i < ((LayerDrawable) background).getNumberOfLayers(); i++) {
                if (((LayerDrawable) background).getId(i) == R.id.links_bg_solid) {
                    Drawable drw = ((LayerDrawable) background).getDrawable(i);
                    if (drw != null) {
                        if (drw instanceof GradientDrawable) {
                            ((GradientDrawable) drw).setColor(item.getBgColor());
                            drw.invalidateSelf();
                        }
                    }
                }
            }
        }
        background = mTitle.getBackground();
        if (background == null || !(background instanceof LayerDrawable)) {

        } else {
            background.mutate();
            for (int i = 0; i < ((LayerDrawable) background).getNumberOfLayers(); i++) {
                if (((LayerDrawable) background).getId(i) == R.id.title_view) {
                    Drawable drw = ((LayerDrawable) background).getDrawable(i);
                    if (drw != null) {
                        if (drw instanceof GradientDrawable) {
                            // getFraction scales a value written relative to the parent base (%p)
                            // against 256, so 25%p gives alpha 64. A plain % value scales base 0
                            // instead.
                            int alpha = (int) resources.getFraction(R.fraction.item_links_title_underline_transparency, 0, 256);

                            // The title underline uses the item's font colour with that alpha
                            // replacing its own.
                            int transparentColor = ColorUtils.setAlphaComponent(
                                item.getFontColor(),
                                alpha
                            );

                            int strokeWidth = resources.getDimensionPixelSize(R.dimen.item_mosaic_links_title_underline_width);

                            ((GradientDrawable) drw).setStroke(strokeWidth, transparentColor);
                            drw.invalidateSelf();
                        }
                    }
                }
            }
        }
    }

    public static int getViewType() {
        return R.layout.item_mosaic_links;
    }

    /**
     * Holds the adapter weakly, so a runnable still queued on the view does not keep the adapter
     * alive. If the adapter has been collected, run does nothing.
     */
    private static class UpdateAdapterTask implements Runnable {
        private final WeakReference<RecyclerView.Adapter> mAdapter;

        public UpdateAdapterTask(RecyclerView.Adapter adapter) {
            this.mAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void run() {
            RecyclerView.Adapter adapter = mAdapter.get();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Even adapter positions get a right margin and odd positions a left margin, so the two
     * columns sit 2 × betweenMargin apart. For example, 8px becomes a 16px gap, with no extra
     * space at the outer edges.
     */
    static class LinksDecoration extends RecyclerView.ItemDecoration {
        int betweenMargin;

        public LinksDecoration(Context context) {
            betweenMargin = context.getResources().getDimensionPixelSize(R.dimen.item_mosaic_links_column_between_margin);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.right = betweenMargin;
            } else {
                outRect.left = betweenMargin;
            }
        }
    }

    static class LinksViewHolder extends RecyclerView.ViewHolder implements IBindableHolder<MosaicLinkItem> {
        private final ItemMosaicLinksItemBinding mBinding;

        public LinksViewHolder(ItemMosaicLinksItemBinding binding,
                               IClickableClickListener clickableClickListener,
                               LinksItem linksItem) {
            super(binding.getRoot());
            mBinding = binding;
            // The parent item and click listener are set when the holder is created and set again
            // on each bind, so a reused holder follows the current values.
            mBinding.setParentItem(linksItem);
            mBinding.setClickListener(clickableClickListener);
        }

        @Override
        public void bind(MosaicLinkItem item) {
            mBinding.setItem(item);
            // Applies the new item to the views immediately rather than on the next frame, so the
            // row is measured with its current data.
            mBinding.executePendingBindings();
        }
    }

    /**
     * Shows the current LinksItem's links, up to maxItemsCount. It keeps the RecyclerView it is
     * attached to so that a cap change can post its refresh there.
     */
    static class LinksAdapter extends RecyclerView.Adapter<LinksViewHolder> {
        private RecyclerView mRecyclerView;
        private IClickableClickListener mClickableClickListener;
        private LinksItem mLinksItem;

        /**
         * Unlimited until the first layout pass computes a real cap from the list height.
         */
        private int maxItemsCount = Integer.MAX_VALUE;
        /**
         * A single shared instance, so onDetachedFromRecyclerView can remove a refresh that is
         * still pending.
         */
        private final Runnable updateRunnable = new UpdateAdapterTask(this);

        private List<MosaicLinkItem> items;

        public void setItems(LinksItem linksItem) {
            this.items = linksItem.getLinks();
            mLinksItem = linksItem;
            notifyDataSetChanged();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mRecyclerView = null;
            recyclerView.removeCallbacks(updateRunnable);
        }

        /**
         * Returns true when the cap changed and a refresh was posted. Posting runs
         * notifyDataSetChanged on a later turn of the message loop instead of inside the
         * layout-change callback that calls this method.
         */
        public boolean setMaxItemsCount(int maxItemsCount) {
            if (this.maxItemsCount != maxItemsCount) {
                this.maxItemsCount = maxItemsCount;
                this.mRecyclerView.post(updateRunnable);
                return true;
            }
            return false;
        }

        public void setClickableClickListener(IClickableClickListener clickableClickListener) {
            this.mClickableClickListener = clickableClickListener;
        }

        @Override
        public LinksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LinksViewHolder(ItemMosaicLinksItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                mClickableClickListener,
                mLinksItem
            );
        }

        @Override
        public void onBindViewHolder(LinksViewHolder holder, int position) {
            // The holder may have been created for an earlier LinksItem or listener, so both are
            // set again before each bind.
            holder.mBinding.setParentItem(mLinksItem);
            holder.mBinding.setClickListener(mClickableClickListener);
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            // With no links set yet, the grid is empty. Otherwise the count is min(size, cap): 10
            // links with cap 8 show 8, and a cap of 0 (list shorter than one row) shows none.
            if (items == null) {
                return 0;
            } else {
                int listSize = items.size();
                return listSize > maxItemsCount ? maxItemsCount : items.size();
            }
        }
    }
}

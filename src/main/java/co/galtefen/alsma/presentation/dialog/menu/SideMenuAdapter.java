/*
 * Supplies side-menu rows to a RecyclerView: the adapter reports the size of the view-model list
 * and creates SideMenuItem holders, each inflating its own row binding and handing it the shared
 * click listener. A holder loads its icon through Glide and tints the drawable once loading
 * succeeds. When RecyclerView recycles a holder, the adapter clears that holder's image request,
 * so a reused row cannot show a late icon from its earlier item.
 */
package co.galtefen.alsma.presentation.dialog.menu;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;
import co.galtefen.alsma.presentation.controllers.IMenuItemClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.databinding.ItemSideMenuBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

@Deprecated
class SideMenuAdapter extends RecyclerView.Adapter<SideMenuAdapter.SideMenuItem> {
    /**
     * Only its size is read here. The list is held by reference, so the count RecyclerView sees
     * follows any outside changes to it.
     */
    private final List<SideMenuItemViewModel> mMenuItems;
    private final IMenuItemClickListener mClickListener;

    public SideMenuAdapter(List<SideMenuItemViewModel> menuItems,
                           IMenuItemClickListener clickListener) {
        mMenuItems = menuItems;
        mClickListener = clickListener;
    }

    @Override
    public SideMenuItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // The single listener given to the adapter is shared by every holder it creates.
        return SideMenuItem.newInstance(parent, mClickListener);
    }

    @Override
    public void onBindViewHolder(SideMenuItem holder, int position) {

    }

    @Override
    public void onViewRecycled(SideMenuItem holder) {
        super.onViewRecycled(holder);
        // Runs after the superclass call and cancels the holder's Glide request, so the image view
        // is empty before the row is used again.
        holder.clear();
    }

    @Override
    public int getItemCount() {
        return mMenuItems.size();
    }

    @Deprecated
    public static class SideMenuItem extends RecyclerView.ViewHolder implements IBindableHolder<MenuItem>, Clearable {
        private final ItemSideMenuBinding mBinding;
        /**
         * Resolved once per holder from the app's color resources and applied to every icon this
         * holder loads.
         */
        private int mTintColor;

        static SideMenuItem newInstance(ViewGroup parent, IMenuItemClickListener clickListener) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Passing false leaves the row detached from parent, because RecyclerView attaches
            // item views itself.
            return new SideMenuItem(ItemSideMenuBinding.inflate(inflater, parent, false), clickListener);
        }

        private SideMenuItem(ItemSideMenuBinding binding, IMenuItemClickListener clickListener) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.setClickListener(clickListener);

            mTintColor = App.getApplication(binding.getRoot().getContext())
                    .getColorResources()
                    .getColorInt(CR.side_menu_items_icon_tint_color);
        }

        @Override
        public void bind(MenuItem item) {
            // The tint goes directly onto the loaded drawable with SRC_ATOP, so its drawn pixels
            // take the tint color. Returning false from both callbacks lets Glide go on to set the
            // drawable or handle the failure as usual.
            Glide.with(mBinding.getRoot().getContext())
                .load(ImageData.ofImaginable(item.getIcon()))
                .listener(new RequestListener<ImageData, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource,
                                                   ImageData model,
                                                   Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache,
                                                   boolean isFirstResource) {
                        resource.setColorFilter(mTintColor, PorterDuff.Mode.SRC_ATOP);
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e,
                                               ImageData model,
                                               Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        return false;
                    }
                })
                .into(mBinding.image);
            // Applies pending binding expressions now instead of on the next frame, so the row is
            // complete when bind returns.
            mBinding.executePendingBindings();
        }

        @Override
        public void clear() {
            Glide.clear(mBinding.image);
        }
    }
}

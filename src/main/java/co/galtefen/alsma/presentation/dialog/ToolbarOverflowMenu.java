/*
 * Shows a popup list of menu items just below an anchor view and reports which item was tapped.
 * The constructor inflates the binding once and wraps the caller's listener so each callback also
 * receives this menu. show builds a fresh adapter on every call, sets up the window and positions
 * it. A tapped row passes its adapter position to the adapter, which maps it to a MenuItem and
 * sends it to the caller through the inner listener. The window is not dismissed here; the
 * listener gets the menu and can close it.
 */
package co.galtefen.alsma.presentation.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.transition.Fade;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.drawable.DrawablePlaceholder;
import co.galtefen.alsma.utils.ResourcesUtils;
import co.galtefen.databinding.DialogToolbarOverflowBinding;
import co.galtefen.databinding.ItemToolbarMenuOverflowBinding;

import java.util.List;

import rx.functions.Action1;

public class ToolbarOverflowMenu extends PopupWindow {
    private final ItemSelectionListener mSelectionListener;
    private final InnerItemsSelectionListener mInnerSelectionListener;
    private DialogToolbarOverflowBinding mBinding;
    /**
     * Marks a MenuItem with no icon, so no drawable is looked up for that item.
     */
    public final static int EMPTY = -1;

    public ToolbarOverflowMenu(Context context, ItemSelectionListener listener){
        mSelectionListener = listener;
        // The adapter only knows this narrower listener; the wrapper adds the menu so the caller
        // can dismiss it.
        mInnerSelectionListener = item -> mSelectionListener.onItemSelected(ToolbarOverflowMenu.this, item);
        mBinding = DialogToolbarOverflowBinding.inflate(LayoutInflater.from(context), null);

        // Fade transitions are set only from API 23 on, the level at which PopupWindow gained
        // setEnterTransition and setExitTransition.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Fade fade = new Fade();

            setEnterTransition(fade);
            setExitTransition(fade);
        }
    }

    public void show(View view, List<MenuItem> items){
        Context context = view.getContext();
        ItemsAdapter adapter = new ItemsAdapter(items, mInnerSelectionListener);
        mBinding.setAdapter(adapter);
        mBinding.setLayoutManager(new LinearLayoutManager(context));
        ColorDrawable background = new ColorDrawable(Color.WHITE);

        // Focusable plus outside-touchable lets a tap outside the popup or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(background);
        setContentView(mBinding.getRoot());


        // Applies the adapter and layout manager right away instead of on the next frame, so the
        // list content is in place before the window is measured and shown.
        mBinding.executePendingBindings();

        // With NO_GRAVITY these window coordinates become the popup's top-left corner. For
        // example, an anchor at (40, 100) with a measured height of 56 places the popup at (40,
        // 156), flush under the anchor.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getMeasuredHeight());
    }

    /**
     * menuId is returned to the caller to identify the item, icon is a drawable resource id or
     * EMPTY, and text is resolved through IStringResources when the row is bound.
     */
    public static class MenuItem {
        public int icon, menuId;
        public SR text;

        public MenuItem(int menuId, int icon, SR text){
            this.menuId = menuId;
            this.icon = icon;
            this.text = text;
        }
    }

    public interface ItemSelectionListener {
        void onItemSelected(ToolbarOverflowMenu menu, MenuItem item);
    }

    private interface InnerItemsSelectionListener {
        void onItemSelected(MenuItem id);
    }

    private static class ItemsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private final InnerItemsSelectionListener mSelectListener;
        private final List<MenuItem> mMenuItems;

        public ItemsAdapter(List<MenuItem> items, InnerItemsSelectionListener selectionListener){
            mSelectListener = selectionListener;
            mMenuItems = items;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The position is mapped to an item only when the click happens, so the lookup uses
            // the list's contents at that moment.
            return ItemViewHolder.newInstance(parent, integer -> mSelectListener.onItemSelected(mMenuItems.get(integer)));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            holder.bind(mMenuItems.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty menu.
            return mMenuItems == null ? 0 : mMenuItems.size();
        }

    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder{
        private final ItemToolbarMenuOverflowBinding mBinding;
        private final IStringResources mStringResources;

        private ItemViewHolder(ItemToolbarMenuOverflowBinding binding, Action1<Integer> selectListener) {
            super(binding.getRoot());
            mBinding = binding;
            // The position is read at click time rather than at bind time, so a recycled holder
            // reports the row it currently shows.
            mBinding.getRoot().setOnClickListener(v -> selectListener.call(getAdapterPosition()));
            // Each holder resolves the application's string resources once and reuses them for
            // every bind.
            mStringResources = App.getApplication(binding.getRoot().getContext()).getStringResources();
        }

        public static ItemViewHolder newInstance(ViewGroup parent, Action1<Integer> selectListener){
            return new ItemViewHolder(ItemToolbarMenuOverflowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), selectListener);
        }

        public void bind(MenuItem item){
            mBinding.setTitle(mStringResources.getString(item.text));

            Context context = mBinding.getRoot().getContext();
            Drawable icon = item.icon != EMPTY ? ResourcesUtils.getDrawableCompat(context, item.icon) : null;

            if(icon != null){
                // mutate gives this drawable its own state, so the tint does not change other
                // users of the same resource.
                icon.mutate();
                icon.setColorFilter(ResourcesUtils.getColorCompat(context, R.color.item_toolbar_menu_content_color), PorterDuff.Mode.SRC_ATOP);
                int size = context.getResources().getDimensionPixelSize(R.dimen.item_toolbar_overflow_menu_icon_size);
                // The tinted icon is wrapped to a square whose side is the overflow icon size
                // dimension.
                icon = new DrawablePlaceholder(size, size, icon);
            }

            // For EMPTY items the icon binding is left as it is and not set to null.
            if(item.icon != EMPTY){
                mBinding.setIcon(icon);
            }
            mBinding.executePendingBindings();
        }
    }

}

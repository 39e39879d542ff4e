/*
 * Renders a horizontal row of thread tabs, one per agenda item, with dividers between them and the
 * selected item checked. bind rebuilds the container on every call, reusing tab bindings from the
 * previous call before inflating new ones. It keeps the current bindings so a tap can re-check
 * every tab locally before notifying the ItemClickListener given at creation. The single-argument
 * bind and the listener setters inherited from BaseViewHolder do nothing, so callers must use the
 * two-argument bind.
 */
package co.galtefen.alsma.presentation.adapter.holder.agenda;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.utils.Preconditions;
import co.galtefen.alsma.utils.ResourcesUtils;
import co.galtefen.databinding.ItemAgendaThreadTabBinding;

import java.util.LinkedList;
import java.util.List;

public class AgendaThreadsTabsViewHolder extends BaseViewHolder {

    private final ItemClickListener mClickListener;
    private LinkedList<ItemAgendaThreadTabBinding> mBindings;
    private ViewGroup mContainer;
    /**
     * One tinted drawable is shared as the checked background of every tab.
     */
    private Drawable mCheckedTabBg;

    public static AgendaThreadsTabsViewHolder newInstance(ViewGroup parent, ItemClickListener clickListener) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agenda_threads_tabs_container, parent, false);
        return new AgendaThreadsTabsViewHolder(v, clickListener);
    }

    private AgendaThreadsTabsViewHolder(View v, ItemClickListener clickListener) {
        super(v);
        mContainer = (ViewGroup) v.findViewById(R.id.items_container);
        mClickListener = Preconditions.checkNotNull(clickListener, "ItemClickListener is null");

        mCheckedTabBg = ResourcesUtils.getDrawableCompat(v.getContext(), R.drawable.menu_arrow);
        // mutate gives this drawable its own state, so the color filter does not tint other
        // drawables loaded from the same resource.
        mCheckedTabBg.mutate();
        mCheckedTabBg.setColorFilter(App.getApplication(v.getContext()).getColorResources().getColorInt(CR.colorPrimary), PorterDuff.Mode.SRC_ATOP);
    }

    public void bind(List<IItemAgendaItem> items, IItemAgendaItem selectedItem) {
        // Removes tabs and dividers alike; dividers are always inflated anew while tab bindings
        // are reused.
        mContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(mContainer.getContext());
        ItemAgendaThreadTabBinding tabBinding;

        // Bindings from the previous bind are reused before inflating new ones
        LinkedList<ItemAgendaThreadTabBinding> oldBindings = mBindings;
        // Rebuilt below and left null when items is empty, in which case there are no tabs to tap.
        mBindings = null;

        for (int i = 0; i < items.size(); i++) {
            // A divider precedes every tab but the first: 3 items give tab, divider, tab, divider,
            // tab, which is 5 children.
            if (i != 0) {
                inflater.inflate(R.layout.item_agenda_thread_tabs_divider, mContainer, true);
            }

            // poll takes from the head, so old bindings are reused in their earlier order; any
            // left over beyond items.size() are dropped by the clear at the end.
            tabBinding = oldBindings == null ? null : oldBindings.poll();
            if (tabBinding == null) {
                tabBinding = ItemAgendaThreadTabBinding.inflate(inflater, mContainer, false);
                tabBinding.setCheckedBg(mCheckedTabBg);
            }


            IItemAgendaItem item = items.get(i);
            tabBinding.setItem(item);
            // Selection is by identity, not equals.
            tabBinding.setChecked(item == selectedItem);
            tabBinding.setClickListener(this::onItemClick);
            tabBinding.executePendingBindings();

            if (mBindings == null) {
                mBindings = new LinkedList<>();
            }
            mBindings.add(tabBinding);
            mContainer.addView(tabBinding.getRoot());
        }

        if (oldBindings != null) {
            oldBindings.clear();
        }
    }

    private void onItemClick(IItemAgendaItem item) {
        // Updates check marks in place without rebuilding the row, then notifies the outer
        // listener.
        for (ItemAgendaThreadTabBinding binding : mBindings) {
            binding.setChecked(binding.getItem() == item);
            binding.executePendingBindings();
        }

        mClickListener.onThreadTabItemClick(item);
    }

    @Override
    public void bind(Object item) {
    }

    @Override
    public void setClickListener(IClickableClickListener clickListener) {

    }

    @Override
    public void setActivityClickListener(IActivityClickListener activityClickListener) {

    }

    public static int getViewType() {
        return R.layout.item_agenda_threads_tabs_container;
    }

    public interface ItemClickListener {
        void onThreadTabItemClick(IItemAgendaItem item);
    }


}

/*
 * Anchored modal list popups for two kinds of choice: activities, which are passed back with a
 * caller-supplied argument, and calendar activity statuses. Each static show builds the popup
 * through the matching private constructor and shows it at once. Both constructors install an
 * adapter that binds one data-binding row per element, take the content width from a dimension
 * resource and anchor to the given view. On a row click they report the chosen element to the
 * listener and then dismiss.
 */
package co.galtefen.alsma.presentation.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import co.galtefen.R;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.ICalendarActivityStatusClickListener;
import co.galtefen.databinding.ItemCalendarActionOverflowItemBinding;
import co.galtefen.databinding.ItemMosaicMenuOverflowItemBinding;

import java.util.List;

public class MenuOverflowPopup
        extends ListPopupWindow
{
    public static void show(View anchorView, final List<AlsmaActivity> items, final Object arg, final IActivityClickListener listener)
    {
        MenuOverflowPopup popup = new MenuOverflowPopup(anchorView, items, arg, listener);
        popup.show();
    }

    private MenuOverflowPopup(View anchorView, final List<AlsmaActivity> items, final Object arg, final IActivityClickListener listener)
    {
        super(anchorView.getContext());
        // Modal, so the popup receives the touch and key input while it is shown.
        setModal(true);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                ItemMosaicMenuOverflowItemBinding binding;
                // Rows are recycled: a new row stores its binding in the view tag, and a reused
                // convertView gives that binding back instead of being inflated again.
                if(convertView == null){
                    binding = ItemMosaicMenuOverflowItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                    binding.getRoot().setTag(binding);
                }else{
                    binding = (ItemMosaicMenuOverflowItemBinding) convertView.getTag();
                }

                binding.setItem(items.get(position));
                // Applies the new item at once, so a recycled row never shows the previous
                // element's values when it is returned.
                binding.executePendingBindings();
                return binding.getRoot();
            }
        });
        // The width comes from a fixed dimension, not from the anchor's width.
        setContentWidth(anchorView.getContext().getResources().getDimensionPixelSize(R.dimen.dialog_content_type_width));
        setAnchorView(anchorView);
        setOnItemClickListener((parent, view, position, id) -> {
            // id can index items because getItemId returns the position itself; for example, a
            // click on the third row gives id 2 and items.get(2).
            listener.onActionClick(arg, items.get((int) id));
            // The popup closes after each selection, so one show yields at most one callback.
            dismiss();
        });
    }

    public static void show(
            View anchorView,
            final List<AlsmaActivityParams.ParamStatus> statuses,
            final ICalendarActivityStatusClickListener listener)
    {
        new MenuOverflowPopup(anchorView, statuses, listener).show();
    }

    private MenuOverflowPopup(
            View anchorView,
            final List<AlsmaActivityParams.ParamStatus> statuses,
            final ICalendarActivityStatusClickListener listener)
    {
        super(anchorView.getContext());
        setModal(true);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return statuses.size();
            }

            @Override
            public Object getItem(int position) {
                return statuses.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                ItemCalendarActionOverflowItemBinding binding;
                if(convertView == null){
                    binding = ItemCalendarActionOverflowItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                    binding.getRoot().setTag(binding);
                }else{
                    binding = (ItemCalendarActionOverflowItemBinding) convertView.getTag();
                }

                binding.setItem(statuses.get(position));
                binding.executePendingBindings();
                return binding.getRoot();
            }
        });
        setContentWidth(anchorView.getContext().getResources().getDimensionPixelSize(R.dimen.dialog_content_type_width));
        setAnchorView(anchorView);
        setOnItemClickListener((parent, view, position, id) -> {
            // Uses the same position-as-id lookup as the activity popup; no extra argument is
            // passed along with a status.
            listener.onActionClick(statuses.get((int) id));
            dismiss();
        });
    }
}

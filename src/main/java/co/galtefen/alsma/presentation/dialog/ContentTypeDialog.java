/*
 * Modal popup list for picking a content type, using a fixed width taken from
 * dialog_content_type_width. Each row shows one ContentType and is checked when that item is the
 * very object passed as current. The constructor only sets the popup up. Handling clicks and
 * showing the popup are left to the caller through ListPopupWindow's own methods.
 */
package co.galtefen.alsma.presentation.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import co.galtefen.R;
import co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate.ContentType;
import co.galtefen.databinding.ItemDropdownMenuBinding;

import java.util.List;

public class ContentTypeDialog extends ListPopupWindow {

    public ContentTypeDialog(Context context,
                             List<ContentType> items,
                             ContentType current) {
        super(context);

        setModal(true);
        setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                // The row count comes straight from the list passed in, and getView also indexes
                // that list directly rather than going through getItem.
                return items.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                // The position doubles as the item id.
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ItemDropdownMenuBinding binding;
                // A newly inflated row keeps its binding as the view tag, so a recycled row reuses
                // that binding.
                if (view == null) {
                    binding = ItemDropdownMenuBinding.inflate(
                            LayoutInflater.from(viewGroup.getContext()),
                            viewGroup, false);
                    binding.getRoot().setTag(binding);
                } else {
                    binding = (ItemDropdownMenuBinding) view.getTag();
                }
                binding.setItem(items.get(i));
                // Reference comparison: a row is checked only for the same object as current, so
                // an equal but distinct instance shows as unchecked.
                binding.setChecked(binding.getItem() == current);
                binding.executePendingBindings();
                return binding.getRoot();
            }
        });
        setContentWidth(context.getResources().getDimensionPixelSize(R.dimen.dialog_content_type_width));
    }
}

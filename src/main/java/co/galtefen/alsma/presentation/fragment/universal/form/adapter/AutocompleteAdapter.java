/*
 * Supplies the rows of an autocomplete list. getView reuses a data-binding row per view and binds
 * the item to it. When the item's fields hold a location entry for the configured data name, the
 * row shows that entry's name, with the first case-sensitive match of the search string in bold,
 * plus a subline. Items, language, search string and data name are plain setters that do not
 * refresh the list themselves. getCount reads the item list directly, so setItems must be called
 * before the list asks for rows.
 */
package co.galtefen.alsma.presentation.fragment.universal.form.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import co.galtefen.alsma.data.model.AutocompleteListItem;
import co.galtefen.alsma.data.model.ExploreItemField;
import co.galtefen.databinding.AutocompleteListItemBinding;

import java.util.List;

public class AutocompleteAdapter extends BaseAdapter {

    private List<AutocompleteListItem> mItems;
    /**
     * Null means no language was chosen, and getView then uses the entry's default name.
     */
    private Long mCurrentLanguage;
    private String mSearchString;
    private String mRequiredDataName;

    public void setItems(List<AutocompleteListItem> items) {
        mItems = items;
    }

    public void setCurrentLanguage(long language) {
        mCurrentLanguage = language;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public AutocompleteListItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change meaning whenever a new item list is set.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        AutocompleteListItemBinding binding;

        if (v == null) {
            binding = AutocompleteListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The binding is kept as the root view's tag so a recycled view can be rebound without
            // inflating again; the cast below relies on every recycled view having been created
            // here.
            binding.getRoot().setTag(binding);
        } else {
            binding = (AutocompleteListItemBinding) v.getTag();
        }
        AutocompleteListItem item = getItem(position);
        binding.setItem(item);
        ExploreItemField fields = item.getFields();
        ExploreItemField.LocationEntry locationEntry = fields.getLocationEntryByDataName(mRequiredDataName);
        // Without a matching entry, text and subline are not set at all.
        if (locationEntry != null) {
            String locationName = mCurrentLanguage == null ? locationEntry.getName() : locationEntry.getName(mCurrentLanguage);
            SpannableString s = new SpannableString(locationName);
            // Highlight the first occurrence of the search string in bold
            if (!TextUtils.isEmpty(mSearchString)) {
                // indexOf is case-sensitive: for the name "Berlin", the search "erl" gives index 1
                // and bolds characters 1 to 3, while "ber" finds nothing and no span is added.
                int index = locationName.indexOf(mSearchString);
                if (index != -1) {
                    s.setSpan(new StyleSpan(Typeface.BOLD), index, index + mSearchString.length(), 0);
                }
            }

            binding.text.setText(s);
            binding.subline.setText(fields.getSublineByDataName(mRequiredDataName, mCurrentLanguage));
        }

        // Applies the bound values now, so the returned view is complete before the list lays it
        // out.
        binding.executePendingBindings();

        return binding.getRoot();
    }

    public void setSearchString(String searchString) {
        mSearchString = searchString;
    }

    public void setRequiredDataName(String requiredDataName) {
        mRequiredDataName = requiredDataName;
    }

    public String getSearchString() {
        return mSearchString;
    }
}

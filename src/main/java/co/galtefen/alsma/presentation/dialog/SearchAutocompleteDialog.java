/*
 * Popup listing autocomplete suggestions for a search key, one row per value of each matching
 * filter. The constructor inflates the layout and wires a list adapter to the required click
 * listener. It also makes a press outside the list close the popup and hide the keyboard.
 * setFiltersAutocomplete replaces the adapter's data, and ItemsAdapter flattens the filters into
 * consecutive rows. TitleViewHolder renders each row as the search key, a highlighted phrase with
 * the filter name, and the value title, and it passes the filter and value to the listener when
 * tapped.
 */
package co.galtefen.alsma.presentation.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.DividerItemDecoration;
import co.galtefen.alsma.utils.AndroidVersionHelper;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.Preconditions;
import co.galtefen.alsma.utils.ResourcesUtils;
import co.galtefen.databinding.DialogAutocompleteFiltersBinding;

import com.annimon.stream.Stream;

import java.util.List;

public class SearchAutocompleteDialog extends PopupWindow
{

    private DialogAutocompleteFiltersBinding mBinding;
    private ItemsAdapter mItemsAdapter;

    public SearchAutocompleteDialog(Context context, OnAutocompleteItemClickListener clickListener)
    {
        super(context);
        mBinding = DialogAutocompleteFiltersBinding.inflate(LayoutInflater.from(context), null);
        // A null listener fails here, at construction, rather than on the first row tap.
        mItemsAdapter = new ItemsAdapter(Preconditions.checkNotNull(clickListener, "OnAutocompleteItemClickListener must not be null"));
        mBinding.setLayoutManager(new LinearLayoutManager(context));
        mBinding.setAdapter(mItemsAdapter);
        mBinding.setDecoration(new DividerItemDecoration(context));
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        // INPUT_METHOD_NEEDED keeps the popup working alongside the soft keyboard, and
        // ADJUST_RESIZE lets the content resize for it.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Nougat and later wrap the content height; earlier versions fill the available height.
        setHeight(AndroidVersionHelper.hasNougat() ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(mBinding.getRoot());

        // A press on the container around the list dismisses the popup and hides the keyboard. The
        // context must be an Activity, or the cast throws. Returning false leaves the event
        // unconsumed.
        mBinding.container.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.performClick();
                dismiss();
                DeviceUtils.hideSoftKeyboard((Activity) context);
            }
            return false;
        });

        // A press on the list itself only hides the keyboard, keeping the popup open so that a row
        // can still be tapped.
        mBinding.list.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.performClick();
                DeviceUtils.hideSoftKeyboard((Activity) context);
            }

            return false;
        });
    }


    public boolean isHidden(){
        // Reports the content visibility set by hide, not whether the popup window is showing;
        // hide never dismisses the window.
        return mBinding.getRoot().getVisibility() == View.GONE;
    }

    public void setFiltersAutocomplete(String searchKey, List<FilterAutocompleteItem> items)
    {
        mItemsAdapter.setItems(searchKey, items);
    }

    public void hide(boolean hide) {
        mBinding.getRoot().setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    private static class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {

        private List<FilterAutocompleteItem> items;
        private String mSearchKey;
        private OnAutocompleteItemClickListener mClickListener;

        public ItemsAdapter(OnAutocompleteItemClickListener clickListener) {
            mClickListener = clickListener;
        }

        public void setItems(String searchKey, List<FilterAutocompleteItem> items) {
            mSearchKey = searchKey;
            this.items = items;
            // Each call rebinds the whole list; items may be null, which getItemCount treats as
            // empty.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             return TitleViewHolder.newInstance(parent, mClickListener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            Pair<FilterAutocompleteItem, StructuredListItem> item = getItem(position);
            ((TitleViewHolder)holder).bind(mSearchKey, item);
        }

        // Maps a flat adapter position onto a filter and one of its values
        private Pair<FilterAutocompleteItem, StructuredListItem> getItem(int position)
        {
            // startItemPosition is the first row of the current filter. With counts 2 and 3,
            // position 3 gives valueIndex 3 in the first filter, which is too large, so the start
            // moves to 2. It then gives valueIndex 1 in the second filter, and the second filter's
            // value 1 is returned.
            int startItemPosition = 0;
            for (int i = 0; i < items.size(); i++) {
                FilterAutocompleteItem item = items.get(i);
                int valueIndex = position - startItemPosition;

                // A filter with count 0 never matches here, because valueIndex is never negative;
                // the advance below skips past it.
                if(valueIndex <= item.count() - 1){
                    return new Pair<>(item, item.getValues().get(valueIndex));
                }

                startItemPosition += item.count();
            }

            // Reached only for a position at or beyond the total row count.
            throw new IllegalArgumentException("Can't find item with position " + position);
        }

        @Override
        public int getItemCount() {
            // The row total is the sum of all filter counts; zero-count filters are dropped before
            // summing, and an empty or null list gives 0.
            return items != null ?
                    Stream.of(items)
                            .filter(v -> v.count() > 0)
                            .map(FilterAutocompleteItem::count)
                            .reduce((sum, count) -> sum + count)
                            .orElse(0) : 0;
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder
    {
        private TextView mNameView;
        private Pair<FilterAutocompleteItem, StructuredListItem> mItem;
        private String mAddition;
        private ForegroundColorSpan mColorSpan;

        public static TitleViewHolder newInstance(ViewGroup parent, OnAutocompleteItemClickListener clickListener) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_autocomplete_title, parent, false);
            return new TitleViewHolder(view, clickListener);
        }

        public static int getViewType() {
            return R.layout.item_autocomplete_title;
        }

        public TitleViewHolder(View itemView, OnAutocompleteItemClickListener clickListener) {
            super(itemView);
            mNameView = (TextView) itemView.findViewById(android.R.id.text1);
            // mItem is read at tap time, so a recycled holder reports whatever bind last stored.
            itemView.setOnClickListener(v -> clickListener.onAutocompleteItemClick(mItem.first, mItem.second));
            mAddition = App.getString(itemView.getContext(), SR.was_found_in_text).toString();
            mColorSpan = new ForegroundColorSpan(ResourcesUtils.getColorCompat(itemView.getContext(), R.color.item_autocomplete_filter_name));

        }

        public void bind(String searchKey, Pair<FilterAutocompleteItem, StructuredListItem> data)
        {
            mItem = data;
            SpannableStringBuilder builder = new SpannableStringBuilder(searchKey).append(" ");
            int nameStart = builder.length();
            String filterName = data.first.getName();
            int filterNameLength = filterName != null ? filterName.length() : 0;
            // The highlighted range starts just after the search key and its space, and it covers
            // the addition text, one space and the filter name. For example, a key of length 2, an
            // addition of length 8 and a name of length 5 give nameStart 3 and nameEnd 17. The
            // trailing space and the value title stay uncoloured.
            int nameEnd = nameStart + filterNameLength + mAddition.length() + 1;
            builder.append(mAddition)
                    .append(" ")
                    .append(filterName != null ? filterName : "")
                    .append(" ")
                    .append(data.second.getTitle());
            builder.setSpan(mColorSpan, nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mNameView.setText(builder);
        }
    }


    public interface OnAutocompleteItemClickListener
    {
        void onAutocompleteItemClick(FilterAutocompleteItem filters, IItemIdentificable targetItem);
    }

}

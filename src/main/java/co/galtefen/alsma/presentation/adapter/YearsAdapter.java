/*
 * Presents a scrolling list of years as a single RecyclerView item type whose rows are Title,
 * Month or Cap models. Each row holds both a year label and a CalendarView. onBindViewHolder shows
 * one, the other or neither depending on the model's runtime type. Row clicks go through a private
 * position callback, and only Month rows reach the OnMonthClickListener. getCurrentMonth and
 * getCurrentDay scan the same list to find today's entries.
 */
package co.galtefen.alsma.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.model.Base;
import co.galtefen.alsma.presentation.model.Cap;
import co.galtefen.alsma.presentation.model.Day;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.presentation.model.Title;
import co.galtefen.alsma.presentation.view.CalendarView;

import java.util.Calendar;
import java.util.List;

public class YearsAdapter extends RecyclerView.Adapter<YearsAdapter.Holder> {

    private final List<? extends Base> mItems;
    private final OnMonthClickListener mClickListener;

    public YearsAdapter(List<? extends Base> items, OnMonthClickListener clickListener) {
        mItems = items;
        mClickListener = clickListener;
    }

    public List<? extends Base> getItems() {
        return mItems;
    }

    /**
     * Matches against the GMT year and zero-based Calendar.MONTH, so March is id 2. It returns the
     * first Month with that year and id, or null when the list has no such month, for example when
     * today lies outside the loaded years.
     */
    public Month getCurrentMonth() {
        Calendar cal = DateTimeUtils.getNewGMTCalendarInstance();
        int targetYear = cal.get(Calendar.YEAR);
        int targetMonth = cal.get(Calendar.MONTH);
        Month tmp;
        for (Base base : mItems) {
            if (base instanceof Month) {
                if ((tmp = (Month) base).getYear() == targetYear && base.id == targetMonth) {

                    return tmp;
                }
            }
        }

        return null;
    }

    /**
     * Delegates to getCurrentMonth and keeps its null result. The day number comes from a
     * default-time-zone Calendar rather than the GMT one used for the month.
     */
    public Day getCurrentDay() {
        Month currentMonth = getCurrentMonth();
        if (currentMonth == null) {
            return null;
        } else {
            int targetDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            return currentMonth.getDay(targetDay);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.years_item_layout, parent, false), position -> {
            // getAdapterPosition gives NO_POSITION while a row is being removed or before layout
            // settles. Returning early avoids calling mItems.get(-1).
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Base base = mItems.get(position);
            // Clicks on Title and Cap rows are ignored.
            if (base instanceof Month) {
                mClickListener.onMonthClick((Month) base);
            }
        });
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Holders are recycled across all model types, so each branch sets both views' visibility
        // explicitly. Any other Base subtype changes nothing and keeps whatever the holder last
        // showed.
        Base base = mItems.get(position);

        if (base instanceof Month) {
            holder.mYearTextView.setVisibility(View.GONE);
            holder.mMonthView.setVisibility(View.VISIBLE);
            Month month = (Month) base;
            holder.mMonthView.setCurrentMonth(month.year, month.id);
        } else if (base instanceof Title) {
            holder.mYearTextView.setVisibility(View.VISIBLE);
            holder.mMonthView.setVisibility(View.GONE);
            Title title = (Title) base;
            // A Title's id is the year number shown as text, e.g. id 2024 displays "2024".
            holder.mYearTextView.setText(String.valueOf(title.id));
        } else if (base instanceof Cap) {
            holder.mYearTextView.setVisibility(View.GONE);
            holder.mMonthView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        TextView mYearTextView;

        CalendarView mMonthView;

        /**
         * Shortened month display is set once at creation, because every CalendarView in this list
         * uses it. The click lambda looks up the current position at click time, so rows moved
         * after binding still report the right item.
         */
        Holder(View itemView, Holder.ClickListener clickListener) {
            super(itemView);
            mYearTextView = itemView.findViewById(R.id.year);
            mMonthView = itemView.findViewById(R.id.month);
            mMonthView.setShortMonth(true);
            itemView.setOnClickListener(view -> clickListener.onItemClick(getAdapterPosition()));
        }

        private interface ClickListener {
            void onItemClick(int position);
        }
    }

    public interface OnMonthClickListener {
        void onMonthClick(Month month);

    }
}

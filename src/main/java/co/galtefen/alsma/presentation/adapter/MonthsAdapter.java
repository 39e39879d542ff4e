/*
 * Shows a list of months, each in a CalendarView, and passes a tapped day on through onAdapterData
 * as a Bundle holding year, month and day. Binding draws the month at once. It then asks
 * IMonthEventsProvider for that month's events and redraws with the month it returns, if the
 * holder still shows the same month. MonthDiffCallback counts two months as the same item when
 * their year and id match, and as unchanged when equals says so.
 */
package co.galtefen.alsma.presentation.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.adapter.base.AbsRAdapter;
import co.galtefen.alsma.presentation.model.Base;
import co.galtefen.alsma.presentation.model.Day;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.presentation.router.IRouter;
import co.galtefen.alsma.presentation.view.CalendarView;
import co.galtefen.alsma.utils.Utils;

import java.util.List;

public class MonthsAdapter<E extends Base, H extends MonthsAdapter.Holder>

        extends AbsRAdapter<E, H> {

    private final IMonthEventsProvider mMonthsProvider;

    public MonthsAdapter(Context context, List<E> items, IRouter iRouter, IMonthEventsProvider monthsProvider) {

        super(context, items, iRouter);

        mMonthsProvider = monthsProvider;
    }

    public void update(List<Month> months) {
        // The cast goes through the raw List type, so no element is checked.
        setItems((List<E>) (List) months, true);
    }

    @Override
    protected void onView(H holder, E entity, int position) {
        // Only entities that Utils.isSameClass matches to Month are drawn; any other entity leaves
        // the holder as it was.
        if (Utils.isSameClass(entity, Month.class)) {

            final Month month = (Month) entity;
            // The callback compares by reference, so it needs the same object, not just an equal
            // one.
            holder.mBoundMonth = month;

            showView(holder, month);

            // If the provider calls back at once, the events are drawn before onView returns.
            mMonthsProvider.getMonthEvents(month, month1 -> {
                // The holder may have been recycled for another month by the time events return,
                // so events are drawn only while the holder is still bound to this month.
                if (holder.mBoundMonth == month) {
                    showView(holder, month1);
                }
            });
        }
    }

    private void showView(H holder, Month month) {
        holder.mMonthView.setVisibility(View.VISIBLE);
        holder.mMonthView.setMonthModel(month);
        holder.mMonthView.setCurrentMonth(month.year, month.id);
        // Each showView replaces the listener, so a tap reports the month that was drawn last.
        // Receivers must read the keys "year", "month" (month.id) and "day".
        holder.mMonthView.setSelectionListener((firstIndex, secondIndex, dayIndex) -> {
            Day selectedDay = holder.mMonthView.getSelectedDay(dayIndex);
            Bundle bundle = new Bundle();
            bundle.putInt("year", month.year);
            bundle.putInt("month", month.id);
            bundle.putParcelable("day", selectedDay);
            onAdapterData(bundle);
        });
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter's onClick is passed in, but Holder does not attach it.
        return (H) new Holder(inflate(R.layout.months_item_layout, parent), onClick);
    }

    static class Holder extends RecyclerView.ViewHolder {

        CalendarView mMonthView;

        Month mBoundMonth;

        Holder(View itemView, View.OnClickListener onClickListener) {

            super(itemView);
            mMonthView = (CalendarView) itemView.findViewById(R.id.month);
            // Dots are turned on once, when the view is created, not on each bind.
            mMonthView.setDotsEnabled(true);
        }
    }

    public interface OnEventsReady {

        void onEvents(Month model);
    }

    public interface IMonthEventsProvider {

        void getMonthEvents(Month o, OnEventsReady onEventsReady);
    }

    static class MonthDiffCallback extends DiffUtil.Callback {

        private List<Month> oldList;
        private List<Month> newList;

        public MonthDiffCallback(List<Month> oldList, List<Month> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Months with equal year and id are the same item even if their events differ;
            // areContentsTheSame then decides whether the row is rebound.
            return oldList.get(oldItemPosition).year == newList.get(newItemPosition).year
                    && oldList.get(oldItemPosition).id == newList.get(newItemPosition).id;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }
}

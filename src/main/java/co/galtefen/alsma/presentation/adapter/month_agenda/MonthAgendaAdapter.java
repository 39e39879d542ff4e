/*
 * Adapter for one month's agenda: a flat list of day headers (Title) and events sorted by start
 * time. Data comes either from the constructor's items or through CalendarLoadDelegate, which
 * pulls pages from the data provider and calls onData. onData appends the page, keeps only
 * StructuredListItems with distinct ids, sorts them, puts a Title before each new day, and
 * replaces the list; it may also ask IScrollAfterData to scroll. update() merges changed items
 * without reloading. Status clicks come back from StructuredListItemHolder through
 * onSubmitActivityClick, which redraws the row and forwards the call to the outer listener.
 */
package co.galtefen.alsma.presentation.adapter.month_agenda;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import co.galtefen.R;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.models.schedule.AlsmSchedule;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.data.response.StructuredListExploreResponse;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.adapter.IAdapterDataProvider;
import co.galtefen.alsma.presentation.adapter.ILoadDelegateCallback;
import co.galtefen.alsma.presentation.adapter.ILoadMore;
import co.galtefen.alsma.presentation.adapter.base.AbsRAdapter;
import co.galtefen.alsma.presentation.adapter.month_agenda.MonthAdapterHolder.Holder;
import co.galtefen.alsma.presentation.adapter.month_agenda.MonthAdapterHolder.StructuredListItemHolder;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.presentation.model.Title;
import co.galtefen.alsma.presentation.router.IRouter;
import co.galtefen.alsma.utils.CollectionsUtil;
import co.galtefen.alsma.utils.Comparators;
import co.galtefen.alsma.utils.StreamUtils;
import co.galtefen.alsma.utils.Utils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

import timber.log.Timber;

public class MonthAgendaAdapter<E, H extends MonthAdapterHolder>
        extends AbsRAdapter<E, H>
        implements
        ILoadMore,
        ILoadDelegateCallback<StructuredListExploreResponse>,
        MonthAdapterHolder.StructuredListItemHolder.IStatusSubmitListenerAdapter
{
    /**
     * Passed unchanged to DateTimeUtils.formatInTimeZone for every start and end time shown.
     */
    private static final int FORMAT_FLAGS = 1;
    /**
     * View type returned for StructuredListItem rows and matched in onCreateViewHolder to build
     * StructuredListItemHolder.
     */
    private static final int STRUCTURED_LIST_ITEM = 43342;

    private CalendarLoadDelegate mLoadDelegate;
    private IScrollAfterData mScrollAfterData;
    private MonthAdapterHolder.StructuredListItemHolder.IStatusSubmitListener mSubmitListener;

    /**
     * Supplies the year and month id that sortAndCreateHeaders passes to isSameDay when deciding
     * on headers.
     */
    private Month mMonth;

    public MonthAgendaAdapter(Context context,
                              List<E> items,
                              IRouter router,
                              MonthAdapterHolder.StructuredListItemHolder.IStatusSubmitListener statusSubmitListener,
                              IAdapterDataProvider<BaseExploreResponse<?>> dataProvider, Month month) {
        super(context, items, router);

        mSubmitListener = statusSubmitListener;
        mLoadDelegate = new CalendarLoadDelegate(dataProvider, this);
        mMonth = month;
        // Non-empty items are wrapped in a synthetic response and run through onData, so they are
        // sorted and headed like loaded data; mScrollAfterData is still null here, so no scroll
        // request fires.
        if (CollectionsUtil.isNotEmpty(items)) {
            StructuredListExploreResponse initResponse = new StructuredListExploreResponse();
            initResponse.exploreItemList = (List) items;
            onData(initResponse, true);
        } else {
            // With no items, loading starts at once; onData may then run after
            // setScrollAfterDataCallback has been called.
            mLoadDelegate.loadData();
        }
    }

    /**
     * Only later onData calls see this callback, because the constructor's initial pass has
     * already run.
     */
    public void setScrollAfterDataCallback(IScrollAfterData callback) {
        mScrollAfterData = callback;
    }

    @Override
    protected void onView(H vh, E item, int position) {
        // Headers hide the event container and are checked when sortAndCreateHeaders marked them
        // as today's.
        if (Utils.isSameClass(item, Title.class)) {
            Holder holder = (Holder) vh;
            holder.mHeaderTextView.setVisibility(View.VISIBLE);
            holder.mEventContainerLayout.setVisibility(View.GONE);

            holder.mHeaderTextView.setText(((Title) item).title);
            holder.mHeaderTextView.setChecked(((Title<?>) item).isSelected);
        } else if (Utils.isSameClass(item, AlsmSchedule.class)) {
            Holder holder = (Holder) vh;
            holder.mHeaderTextView.setVisibility(View.GONE);
            holder.mEventContainerLayout.setVisibility(View.VISIBLE);

            AlsmSchedule alsmSchedule = (AlsmSchedule) item;

            Calendar fromCalendar = alsmSchedule.getFromCalendar();
            Calendar toCalendar = alsmSchedule.getToCalendar();

            // The end time is formatted in the start calendar's time zone, so both times read in
            // one zone.
            holder.mStartTimeTextView.setText(DateTimeUtils.formatInTimeZone(getContext(), fromCalendar.getTimeInMillis(), fromCalendar.getTimeZone(), FORMAT_FLAGS));
            holder.mEndTimeTextView.setText(DateTimeUtils.formatInTimeZone(getContext(), toCalendar.getTimeInMillis(), fromCalendar.getTimeZone(), FORMAT_FLAGS));
            // getColorRGB() must be a string that Color.parseColor accepts, such as "#RRGGBB", or
            // it throws IllegalArgumentException.
            holder.mDividerView.setBackgroundColor(Color.parseColor(alsmSchedule.getColorRGB()));

            holder.mTextTextView.setText(alsmSchedule.getName());
        } else if (Utils.isSameClass(item, StructuredListItem.class)) {
            Holder holder = (Holder) vh;
            holder.mHeaderTextView.setVisibility(View.GONE);
            holder.mEventContainerLayout.setVisibility(View.VISIBLE);

            // The cast relies on getItemViewType having routed this class to STRUCTURED_LIST_ITEM.
            StructuredListItemHolder structuredListItemHolder = (StructuredListItemHolder) vh;
            StructuredListItem structuredListItem = (StructuredListItem) item;

            // Times come from the first subline's period, so each item needs at least one subline.
            Calendar fromCalendar = structuredListItem.getSublines().get(0).getPeriod().getFromCalendar();
            Calendar toCalendar = structuredListItem.getSublines().get(0).getPeriod().getToCalendar();

            holder.mStartTimeTextView.setText(DateTimeUtils.formatInTimeZone(getContext(), fromCalendar.getTimeInMillis(), fromCalendar.getTimeZone(), FORMAT_FLAGS));
            holder.mEndTimeTextView.setText(DateTimeUtils.formatInTimeZone(getContext(), toCalendar.getTimeInMillis(), fromCalendar.getTimeZone(), FORMAT_FLAGS));
            // Only structured rows hide the separator; Title and schedule rows leave it as
            // inflated.
            holder.mBottomSeparator.setVisibility(View.GONE);

            holder.mTextTextView.setText(structuredListItem.getTitle());
            structuredListItemHolder.bind(structuredListItem);
        }
    }


    @Override
    public void onSubmitActivityClick(AlsmaActivity activity, AlsmaActivityParams.ParamStatus status, StructuredListItem item, int position) {
        // The rebind lets handleActions show the new state. Example: clicking maybe flips its
        // flag, and the maybe icon replaces the buttons. If the flags were not changed, the same
        // buttons reappear.
        notifyItemChanged(position);
        mSubmitListener.onSubmitActivityClick(activity, status, item);
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == STRUCTURED_LIST_ITEM) {
            // Both holders are cast unchecked to H, so H must be a supertype of the holder classes
            // built here.
            return (H) new StructuredListItemHolder(inflate(R.layout.item_schedule_structured, parent), onClick, this);
        }

        return (H) new Holder(inflate(R.layout.month_agenda_item_layout, parent), onClick);
    }

    @Override
    public int getItemViewType(int position) {
        int superType = super.getItemViewType(position);

        // The second if is the body of the first, so the class check runs only when the base type
        // is 0 or 1 and the position lies inside the item list.
        if ((superType == 0 || superType == 1) && getItems().size() > position)
        if (Utils.isSameClass(getItems().get(position), StructuredListItem.class))
            return STRUCTURED_LIST_ITEM;

        return superType;
    }

    @Override
    public void loadMore() {
        // Ignored while a request is still running or after an empty page.
        mLoadDelegate.loadData();
    }

    @Override
    public void onData(@NonNull StructuredListExploreResponse response, boolean isFirstPage) {
        // Appends the new page to the current items before the whole list is rebuilt.
        addItems((Collection<E>) response.getItems(), false);

        // Only StructuredListItems survive this filter, so old Title headers and other item kinds
        // are dropped and the headers are rebuilt from scratch.
        List<StructuredListItem> structuredListItems = Stream.of(getItems())
                .filter(item -> item instanceof StructuredListItem)
                .map(item -> (StructuredListItem) item)
                // remove duplicates by id
                .custom(new StreamUtils.DistinctBy<>(StructuredListItem::getId))
                .collect(ArrayList::new, ArrayList::add);

        // true lets sortAndCreateHeaders notify mScrollAfterData; that call happens before
        // setItems, so the reported positions belong to the list about to be set.
        List<Object> sortedItemList = sortAndCreateHeaders(structuredListItems, true);

        setItems((List<E>) sortedItemList, true);
    }

    /**
     * Updates ADAPTER WITHOUT PARSING ITEMS, OTHERWISE USE onData()
     */
    public void update(List<StructuredListItem> structuredListItems) {
        // Titles are filtered out, so only StructuredListItems take part in the merge.
        List<StructuredListItem> currentItems = Stream.of(getItems())
                .filter(item -> item instanceof StructuredListItem)
                .map(item -> (StructuredListItem) item)
                .collect(ArrayList::new, ArrayList::add);


        // Keeps the incoming items whose id the adapter already holds; only these cause removals
        // below.
        List<StructuredListItem> items = Stream.of(structuredListItems)
                .filter(isAvailable())
                .map(item -> item)
                .collect(ArrayList::new, ArrayList::add);

        // The loop walks backwards so remove(i) never shifts an index it has not visited yet.
        // Example: current A1, B1 with incoming B2, C1 gives items B2, current A1, then A1, B2, C1
        // after addAll.
        for (int i = currentItems.size() - 1; i >= 0; i--) {
            search: for (StructuredListItem newItem : items) {
                if (currentItems.get(i).getId().equals(newItem.getId())) {
                    currentItems.remove(i);
                    break search;
                }
            }
        }

        // All incoming items are added, including ids the adapter did not hold before.
        currentItems.addAll(structuredListItems);

        // distinct() drops only entries that are equal by equals; the list is then sorted and
        // headed without a scroll request.
        List<Object> sortedItemList = sortAndCreateHeaders(
                Stream.of(currentItems)
                    .distinct()
                    .collect(ArrayList::new, ArrayList::add),
                false);

        setItems((List<E>) sortedItemList, true);

    }

    /**
     * Scans the adapter's items linearly on each test, so update's cost grows with current size
     * times incoming count.
     */
    private Predicate<StructuredListItem> isAvailable() {
        return item -> Stream.of(getItems())
                .filter(newItem -> newItem instanceof StructuredListItem)
                .filter(newItem -> ((StructuredListItem) newItem).getId().equals(item.getId()))
                .findFirst().isPresent();
    }

    public void reload() {
        // hasMore is reset because an earlier empty page would otherwise block loadData; a request
        // already in flight still makes loadData return early.
        clear(false);
        mLoadDelegate.hasMore = true;
        mLoadDelegate.loadData();
    }

    /**
     * Sort items by periodDate and add headers (Title classes for easy implementation)
     */
    private List<Object> sortAndCreateHeaders(List<StructuredListItem> structuredListItems, boolean scrollable) {
        // Sorts the given list in place by the first subline's start millis; Collections.sort is
        // stable, so items with equal start times keep their incoming order.
        Collections.sort(structuredListItems, (s1, s2) -> {
            long time1 = s1.getSublines().get(0).getPeriod().getFromCalendar().getTimeInMillis();
            long time2 = s2.getSublines().get(0).getPeriod().getFromCalendar().getTimeInMillis();

            return Comparators.compare(time1, time2);
        });

        List<Object> result = new ArrayList<>();

        // No DAY_OF_MONTH is -1, so for the first item the day comparison always passes.
        int lastDay = -1;
        // currentDay decides which header is checked, while todayDay feeds hasToday and the scroll
        // callback.
        int currentDay = DateTimeUtils.currentDayOfMonth();
        Calendar today = Calendar.getInstance();
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        boolean hasToday = false;

        // Maps day of month to the header's index in result; because it is keyed by day only, a
        // later header with the same day number overwrites an earlier one.
        Map<Integer, Integer> dayToPositionMap = new HashMap<>();

        for (StructuredListItem structuredListItem : structuredListItems) {
            Calendar fromCalendar = structuredListItem.getSublines().get(0).getPeriod().getFromCalendar();
            Calendar toCalendar = structuredListItem.getSublines().get(0).getPeriod().getFromCalendar();

            // The day is only taken as today when its month and year match the current ones too.
            boolean isCurrentMonth = today.get(Calendar.YEAR) == fromCalendar.get(Calendar.YEAR)
                    && today.get(Calendar.MONTH) == fromCalendar.get(Calendar.MONTH);
            // Set once any item starts on today's date.
            if (isCurrentMonth && todayDay == fromCalendar.get(Calendar.DAY_OF_MONTH))
                hasToday = true;

            int fromDay = fromCalendar.get(Calendar.DAY_OF_MONTH);

            // A header is added when the day differs from the last header's day and isSameDay is
            // false. Example: items on days 3, 3, 5 give T3, item, item, T5, item and the map
            // {3=0, 5=3}, provided isSameDay is false each time.
            if (lastDay != fromDay && !structuredListItem.getSublines().get(0).getPeriod().isSameDay(mMonth.getYear(), mMonth.id, lastDay)) {

                Title<?> title = new Title<>();
                title.title = DateTimeUtils.formatDateRangeInTimeZone(getContext(), fromCalendar.getTimeInMillis(), toCalendar.getTimeInMillis(), null, 98322);

                // Only the header for today's day in the current month and year is selected.
                title.isSelected = isCurrentMonth && fromDay == currentDay;

                // Recorded before the add, so the value is the header's own index.
                dayToPositionMap.put(fromDay, result.size());

                result.add(title);

                lastDay = fromDay;
            }

            result.add(structuredListItem);
        }

        // Fires only when a callback is set and the caller asked for it: onData does, update does
        // not.
        if (mScrollAfterData != null && scrollable) {
            mScrollAfterData.onScroll(hasToday, dayToPositionMap, todayDay);
        }

        return result;
    }

    @Override
    public void onError(Throwable e) {
        // Load failures are only logged, and the item list stays as it was.
        Timber.e(e);
    }

    /**
     * Runs one request at a time and stops after a page with no items, until reload resets
     * hasMore.
     */
    private static class CalendarLoadDelegate {
        private boolean hasMore = true;
        private final IAdapterDataProvider<BaseExploreResponse<?>> mDataProvider;
        private Subscription mSubscription;
        private final ILoadDelegateCallback<StructuredListExploreResponse> mLoadCallback;

        public CalendarLoadDelegate(IAdapterDataProvider<BaseExploreResponse<?>> dp, ILoadDelegateCallback<StructuredListExploreResponse> callback) {
            mDataProvider = dp;
            mLoadCallback = callback;
        }

        void loadData() {
            // A live subscription means a page is still loading, so overlapping loads are skipped.
            if (mSubscription != null && !mSubscription.isUnsubscribed())
                return;

            if (!hasMore)
                return;

            // doOnNext records hasMore before filter drops null or empty pages, so an empty page
            // ends paging without calling onData; emitted responses are cast to
            // StructuredListExploreResponse.
            mSubscription = mDataProvider
                    .getDataProvider(0)
                    .doOnNext(i -> hasMore = i.getItems() != null && !i.getItems().isEmpty())
                    .filter(i -> i.getItems() != null && !i.getItems().isEmpty())
                    .subscribe(d -> {
                        mLoadCallback.onData((StructuredListExploreResponse) d, false);
                    }, mLoadCallback::onError);
        }
    }

    /**
     * Receives whether any item falls on today, the day-to-header-index map, and today's day of
     * month.
     */
    public interface IScrollAfterData {
        void onScroll(boolean hasToday, Map<Integer, Integer> dayToPositionMap, int todayDay);
    }
}

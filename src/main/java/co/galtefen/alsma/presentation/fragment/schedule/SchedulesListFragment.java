/*
 * Shows one day's schedule items in a MonthAgendaAdapter that pages through explore requests
 * filtered by a date period. Item clicks go to the router, and activity status changes are
 * submitted after an auth check and then trigger a refresh that uses the item's date. After data
 * arrives, onScroll moves the list to the requested day or to the nearest day with events. The
 * shared nextPage field drives paging: 1 restarts it, and -1 stops further loads. mErrorView is
 * the empty state, shown whenever the list has nothing to display.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.filter.OutgoingDateFilterItem;
import co.galtefen.alsma.data.model.filter.OutgoingDatePeriodFilterItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.request.models.SubmitActivityRequest;
import co.galtefen.alsma.data.response.StructuredListExploreResponse;
import co.galtefen.alsma.data.response.SubmitResponse;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.presentation.adapter.IAdapterDataProvider;
import co.galtefen.alsma.presentation.adapter.month_agenda.MonthAgendaAdapter;
import co.galtefen.alsma.presentation.model.Day;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.CollectionsUtil;
import co.galtefen.alsma.utils.Comparators;
import co.galtefen.alsma.utils.Utils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SchedulesListFragment extends BaseScheduleFragment<SchedulesListFragment.IScheduleListRouter> implements IAdapterDataProvider<BaseExploreResponse<?>>, MonthAgendaAdapter.IScrollAfterData {
    /**
     * Created in onViewCreated and null before that; reloadList checks for this.
     */
    MonthAgendaAdapter mAdapter;

    /**
     * Its schedules seed the adapter, and updateMonth looks it up again by id in the new month.
     */
    Day mDay;

    Month<Day> mMonth;

    /**
     * This and mEndFilterDate are passed unchanged as the bounds of the date-period filter in
     * getDataProvider.
     */
    String mStartFilterDate;

    String mEndFilterDate;

    /**
     * The empty-state view, shown only while neither the adapter nor the latest response has
     * items.
     */
    View mErrorView;

    RecyclerView mRecyclerView;

    /**
     * The page to request next. -1 means the server reported no more pages, and getDataProvider
     * then returns an empty stream.
     */
    private int nextPage = 1;

    /**
     * Stores the month under "data", the day under "day" and the filter bounds under
     * "start_filter" and "end_filter", and instantiates SchedulesListFragment_ rather than this
     * class.
     */
    public static SchedulesListFragment newInstance(Month month, Day day, String startFilterDate, String endFilterDate) {
        Bundle args = new Bundle();
        args.putParcelable("data", month);
        args.putParcelable("day", day);
        args.putString("start_filter", startFilterDate);
        args.putString("end_filter", endFilterDate);

        SchedulesListFragment fragment = new SchedulesListFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets paging to the first page. mDay, mMonth, mRecyclerView and mErrorView must already be
     * set, because each is used here without a null check.
     */
    void onViewCreated() {
        nextPage = 1;

        // The day's schedules are copied into a new list, so the adapter works on its own list
        // rather than the one held by mDay.
        List<StructuredListItem> schedules = Stream.of(mDay.getSchedules()).collect(ArrayList::new, ArrayList::add);
        mAdapter = new MonthAgendaAdapter<>(getContext(), schedules, (clickedObj -> {
            // Only click objects that pass the isSameClass check against StructuredListItem open
            // details; any other clicked object is ignored.
            if (Utils.isSameClass(clickedObj, StructuredListItem.class)) {
                StructuredListItem scheduleItem = (StructuredListItem) clickedObj;
                getScheduleRouter().showEventDetails(scheduleItem, new SingleSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isNeedRefresh) {
                        // The router reports whether the event changed. Only true reloads the
                        // list, and errors are just logged.
                        if (isNeedRefresh) {
                            reloadList();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.e(error);
                    }
                });
            }
        }), (activity, paramsStatus, structuredListItem) -> submitActivityWithAuthCheck(activity, paramsStatus, structuredListItem), this, mMonth);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setScrollAfterDataCallback(this);

        ((AbsTextView) mErrorView.findViewById(R.id.title)).setTextCompat(SR.no_events_today_title);
        ((AbsTextView) mErrorView.findViewById(R.id.subtitle)).setTextCompat(SR.no_events_text);
        ((AbsTextView) mErrorView.findViewById(R.id.button_text)).setTextCompat(SR.create_new_event_btn);

        // The empty-state button routes to the router's event creation.
        mErrorView.findViewById(R.id.create_event_button)
                .setOnClickListener(v -> {
                    getScheduleRouter().addNewEvent();
                });
    }

    /**
     * The activity is emitted through the auth watcher's transformer, and submitActivity runs only
     * if it comes out the other side; any error is logged. The subscription is tracked through
     * addSubscription.
     */
    private void submitActivityWithAuthCheck(
            AlsmaActivity activity,
            AlsmaActivityParams.ParamStatus paramStatus,
            StructuredListItem structuredListItem
    ) {
        addSubscription(
                Observable.just(activity)
                        .compose(getAuthWatcher().withAuthChecking())
                        .subscribe(
                                alsmaActivity -> submitActivity(activity, paramStatus, structuredListItem),
                                Timber::e
                        )
        );
    }

    /**
     * All four field keys are always present. Missing ids become JSON null, and the item and view
     * ids come from the router's parent info.
     */
    private void submitActivity(AlsmaActivity activity, AlsmaActivityParams.ParamStatus paramStatus, StructuredListItem structuredListItem) {
        Map<String, JsonElement> params = new HashMap<>();
        String calendarItemId = activity.getParams().getCalendarItemId();
        String eventId = activity.getParams().getEventId();
        String eventParticipantId = activity.getParams().getEventParticipantId();
        // Example: a null calendar item id is sent as "calendar_item_id": null, and "42" is sent
        // as the JSON string "42".
        JsonElement calendarItemIdRepresentation = calendarItemId == null ? JsonNull.INSTANCE : new JsonPrimitive(calendarItemId);
        JsonElement eventIdRepresentation = eventId == null ? JsonNull.INSTANCE : new JsonPrimitive(eventId);
        JsonElement participantRepresentation = eventParticipantId == null ? JsonNull.INSTANCE : new JsonPrimitive(eventParticipantId);
        params.put("calendar_item_id", calendarItemIdRepresentation);
        params.put("event_id", eventIdRepresentation);
        params.put("event_participant_id", participantRepresentation);
        params.put("status", new JsonPrimitive(paramStatus.getSymbolicName()));
        SubmitActivityRequest request = SubmitActivityRequest.newBuilder()
                .activity(activity.getTypeName())
                .itemId(getScheduleRouter().getParentInfo().getItemId())
                .viewId(getScheduleRouter().getParentInfo().getViewId())
                .fields(params)
                .build();
        // The request runs on the io scheduler and its result is handled on the main thread.
        // Progress shows on subscribe and hides on unsubscribe, and a successful response
        // refreshes the data around the same item.
        addSubscription(
                AlsmSDK.getInstance()
                        .submitActivity(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showProgress)
                        .doOnUnsubscribe(this::cancelProgress)
                        .subscribe(
                                (SubmitResponse response) -> updateData(getScheduleRouter().getParentInfo(), structuredListItem),
                                Timber::e
                        )
        );
    }

    /**
     * Refreshes the adapter after a submit, using the first date-type filter of the parent, if
     * there is one, set to the item's date.
     */
    private void updateData(ParentInfo info, StructuredListItem item) {
        Optional<FilterItem> filterItemOptional = Stream.of(info.getFilters())
                .filter((FilterItem::isDateType))
                .findFirst();

        List preparedList = new ArrayList<>();
        if (filterItemOptional.isPresent()) {
            // When a date filter exists, the item must have at least one subline, because get(0)
            // throws on an empty list.
            String date = item.getSublines().get(0)
                    .getPeriod()
                    .getDtFromForFilter();
            preparedList.add(new OutgoingDateFilterItem(filterItemOptional.get(), date));
        }
        // With no date filter, preparedList stays empty and the request carries no filters. No
        // page is set and nextPage is left untouched.
        ExploreRequest request = ExploreRequest.newBuilder()
                .setDisplayType(DisplayType.LIST)
                .setSelectorName(info.getSelectorName())
                .setViewId(info.getViewId())
                .setFilters(preparedList)
                .build();
        addSubscription(
                AlsmSDK.getInstance()
                        .<StructuredListExploreResponse>explore(request, StructuredListExploreResponse.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnUnsubscribe(this::cancelProgress)
                        .doOnSubscribe(this::showProgress)
                        .subscribe(
                                (StructuredListExploreResponse response) -> mAdapter.update(response.getItems()),
                                Timber::e
                        )
        );
    }

    /**
     * Returns the smallest event day at or after currentDay, the largest event day if none
     * qualifies, or -1 when the list is empty. Example: currentDay 10 with [3, 12, 15] gives 12,
     * while currentDay 20 gives 15.
     */
    private int findNearestNextEventDay(int currentDay, List<Integer> eventDays) {
        if (eventDays.isEmpty()) { return -1; }
        Optional<Integer> maxDay = Stream.of(eventDays).max(Comparators.intComparator());
        int nearestEventDayPosition = 0;
        // This holds a distance, not a day; -1 means no qualifying day has been found yet.
        int nearestEventDay = -1;
        for (int i = 0; i < eventDays.size(); i++) {
            if (currentDay <= eventDays.get(i)) {
                int distance = eventDays.get(i) - currentDay;
                // The comparison is strict, so between equal distances the earlier index is kept.
                if (distance < nearestEventDay || nearestEventDay == -1) {
                    nearestEventDay = distance;
                    nearestEventDayPosition = i;
                }
            }
        }
        // no event day at or after the current day: fall back to the latest one
        if (nearestEventDay == -1) { return maxDay.get(); }

        return eventDays.get(nearestEventDayPosition);
    }

    @Override
    public Observable<BaseExploreResponse<?>> getDataProvider(int page) {
        if (nextPage == -1) { return Observable.empty(); }
        // Only the first date-period filter of the parent is sent, with this fragment's start and
        // end bounds.
        Optional<FilterItem> dateFilter = Stream.of(getScheduleRouter().getParentInfo().getFilters())
                .filter((FilterItem::isDatePeriodType))
                .findFirst();
        List preparedList = new ArrayList<>();
        if (dateFilter.isPresent()) {
            preparedList.add(new OutgoingDatePeriodFilterItem(dateFilter.get(), mStartFilterDate, mEndFilterDate));
        }
        ExploreRequest request = ExploreRequest.newBuilder()
                .setFilters(preparedList)
                .page(nextPage)
                .setDisplayType(DisplayType.LIST)
                .setSelectorName(getScheduleRouter().getParentInfo().getSelectorName())
                .setViewId(getScheduleRouter().getParentInfo().getViewId())
                .build();
        return AlsmSDK.getInstance()
                .explore(request, StructuredListExploreResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doOnUnsubscribe(this::cancelProgress)
                .toObservable()
                .doOnNext(r -> {
                    // The empty state is shown only when this page is empty and nothing is loaded
                    // yet, so an empty later page keeps the earlier items visible.
                    if (CollectionsUtil.isEmpty(r.getItems()) && mAdapter.isEmpty()) {
                        mErrorView.setVisibility(View.VISIBLE);
                    } else {
                        mErrorView.setVisibility(View.GONE);
                    }
                })
                .doOnNext((BaseExploreResponse response) -> nextPage = response.hasMore() ? response.nextPage() : -1);
    }

    @Override
    public void onScroll(boolean isScoreNewData, Map<Integer, Integer> daysScrollInfo, int dayToScroll) {
        Integer scrollPosition = -1;
        if (!isScoreNewData) {
            List<Integer> eventDays = new ArrayList<>(daysScrollInfo.keySet());
            // With no keys, the helper returns -1 and the lookup is for key -1, which normally
            // finds nothing, so no scroll happens.
            scrollPosition = daysScrollInfo.get(findNearestNextEventDay(dayToScroll, eventDays));
        } else {
            scrollPosition = daysScrollInfo.get(dayToScroll);
        }
        // A day with no mapped position gives null here, and the scroll is skipped.
        if (scrollPosition != null && scrollPosition != -1) {
            final int pos = scrollPosition;
            // Posting defers the scroll until the RecyclerView has processed its pending layout.
            // Offset 0 puts the day's row at the top, and only a LinearLayoutManager is scrolled.
            mRecyclerView.post(() -> {
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(pos, 0);
                }
            });
        }
        // Runs whether or not a scroll happened, so the empty state and the progress indicator
        // always settle once data arrives.
        mErrorView.setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        cancelProgress();
    }

    void updateMonth(Month month) {
        mMonth = month;
        // The day is looked up in the new month by the old day's id, so mDay must already be set.
        mDay = mMonth.getDay(mDay.id);
        reloadList();
    }

    void reloadList() {
        // Does nothing before onViewCreated has built the adapter.
        if (mAdapter == null) { return; }
        // Reset before the reload so that paging does not stay stuck at -1 from an earlier
        // exhausted load.
        nextPage = 1;
        mAdapter.reload();
    }

    /**
     * The host routes event creation and event details here; the Boolean passed to the details
     * callback decides whether the list reloads.
     */
    public interface IScheduleListRouter extends IScheduleRouter {
        void addNewEvent();
        void showEventDetails(StructuredListItem item, SingleSubscriber<Boolean> callback);
    }
}

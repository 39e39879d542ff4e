/*
 * Shows one month's schedule as a calendar with dots above a paged list of structured items.
 * create() computes the month's start and end filter bounds and builds the adapter from the
 * schedules already held by each Day. fill() binds the calendar, the empty-state view and the
 * adapter. The adapter pages through getDataProvider, which requests explore pages limited to the
 * month's span, tracks the next page and toggles the empty view. A status change on an item passes
 * an auth check, submits an activity and then refreshes the list, while navigation and parent data
 * go through the host's router.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.filter.IFilterItem;
import co.galtefen.alsma.data.model.filter.OutgoingDateFilterItem;
import co.galtefen.alsma.data.model.filter.OutgoingDatePeriodFilterItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.request.models.SubmitActivityRequest;
import co.galtefen.alsma.data.response.StructuredListExploreResponse;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.adapter.IAdapterDataProvider;
import co.galtefen.alsma.presentation.adapter.month_agenda.MonthAgendaAdapter;
import co.galtefen.alsma.presentation.model.CalendarHolder;
import co.galtefen.alsma.presentation.model.Day;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.CalendarView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.Utils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The fragment passes itself to the adapter as its data provider and also answers the day-agenda
 * router calls.
 */
public class MonthAgendaFragment extends BaseScheduleFragment<MonthAgendaFragment.IMonthAgendaRouter> implements DayAgendaFragment.IDayAgendaRouter, IAdapterDataProvider<BaseExploreResponse<?>> {
    /**
     * Set from the "data" argument. It must hold at least one Day, because updateDateTimePeriod
     * reads the first and last entries.
     */
    Month<Day> mMonth;

    CalendarView mCalendarView;

    RecyclerView mRecyclerView;

    View mErrorView;

    MonthAgendaAdapter mAdapter;

    /**
     * The page number the next getDataProvider call requests. It starts at 1, is set from each
     * response, becomes -1 after the last page, and is reset by reloadList.
     */
    private int nextPage = 1;
    /**
     * The formatted filter bounds from updateDateTimePeriod, which getDataProvider sends with the
     * date-period filter.
     */
    private String mStartFilterDate;
    private String mEndFilterDate;

    /**
     * Stores the month under "data", the same key MonthAgendaFragment_ reads, and creates the
     * subclass so the argument is injected.
     */
    public static MonthAgendaFragment newInstance(Month mCurrentMonth) {
        Bundle args = new Bundle();
        args.putParcelable("data", mCurrentMonth);
        MonthAgendaFragment fragment = new MonthAgendaFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the Month's year and id to Calendar.set as year and month. For example, if the first
     * day id is 1 and the last is 30, the bounds are day 1 at 00:00:00 and day 30 at 23:59:59 in
     * the default time zone.
     */
    private void updateDateTimePeriod() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeZone(TimeZone.getDefault());
        // The five-argument set leaves the seconds field as it was, so the next line sets seconds
        // explicitly.
        calendar.set(mMonth.getYear(), mMonth.id, mMonth.getDays().get(0).id, 0, 0);
        calendar.set(Calendar.SECOND, 0);
        mStartFilterDate = DateTimeUtils.getInstance().formatWithPattern(calendar.getTime(), "yyyy-MM-dd HH:mm:ss.SSSSZ", true);

        calendar.set(mMonth.getYear(), mMonth.id, mMonth.getDays().get(mMonth.getDays().size() - 1).id, 23, 59);
        calendar.set(Calendar.SECOND, 59);
        mEndFilterDate = DateTimeUtils.getInstance().formatWithPattern(calendar.getTime(), "yyyy-MM-dd HH:mm:ss.SSSSZ", true);
    }

    /**
     * Runs from init_ during onCreate, before any view exists. It flattens the schedules of all
     * days into one list, in day order.
     */
    void create() {
        updateDateTimePeriod();
        List<StructuredListItem> listItems = Stream.of(mMonth.getDays()).flatMap(day -> Stream.of(day.getSchedules())).collect(ArrayList::new, ArrayList::add);

        // Only a selected item that Utils.isSameClass matches to StructuredListItem opens details.
        // A true result then reloads the list.
        mAdapter = new MonthAgendaAdapter<>(getContext(), listItems, selected -> {
            if (Utils.isSameClass(selected, StructuredListItem.class)) {
                StructuredListItem listItem = (StructuredListItem) selected;
                getScheduleRouter().showEventDetails(listItem, new SingleSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccessfully) {
                        if (isSuccessfully && mAdapter != null) {
                            reloadList();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.e(error);
                    }
                });
            }
        }, ((activity, status, item) -> {
            // Status changes from a list row go through the auth check before being submitted.
            submitActivityWithAuthCheck(activity, status, item);
        }), this, mMonth);
    }

    /**
     * Runs from onViewChanged after create(), so mAdapter already exists when it is queried here.
     */
    void fill() {
        mCalendarView.setDotsEnabled(true);
        mCalendarView.setMonthModel(mMonth);
        mCalendarView.setCurrentMonth(mMonth.year, mMonth.id);
        // Calls onData(false, false), takes the day for endDay from the calendar, and asks the
        // router to show that day of this month.
        mCalendarView.setSelectionListener((day, startDay, endDay) -> {
            onData(false, false);
            Day selectedDay = mCalendarView.getSelectedDay(endDay);
            Bundle args = new Bundle();
            args.putInt(DayAgendaFragment_.M_YEAR_ARG, mMonth.year);
            args.putInt(DayAgendaFragment_.M_MONTH_ARG, mMonth.id);
            args.putParcelable(DayAgendaFragment_.M_DAY_ARG, selectedDay);
            getScheduleRouter().showDay(mMonth.year, mMonth.id, selectedDay);
        });


        ((AbsTextView)mErrorView.findViewById(R.id.title)).setTextCompat(SR.no_events_today_title);
        ((AbsTextView)mErrorView.findViewById(R.id.subtitle)).setTextCompat(SR.no_events_text);
        ((AbsTextView)mErrorView.findViewById(R.id.button_text)).setTextCompat(SR.create_new_event_btn);

        // The empty view's first state comes from the items supplied to the adapter.
        // getDataProvider updates it once pages arrive.
        mErrorView.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        mErrorView.findViewById(R.id.create_event_button).setOnClickListener(v -> getScheduleRouter().addNewEvent());

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * submitActivity runs only if the auth watcher's transformer lets the activity through. Errors
     * are only logged.
     */
    private void submitActivityWithAuthCheck(AlsmaActivity activity, AlsmaActivityParams.ParamStatus status, StructuredListItem item) {
        addSubscription(Observable.just(activity)
                .compose(this.getAuthWatcher().withAuthChecking())
                .subscribe(a -> submitActivity(activity, status, item), Timber::e));
    }

    /**
     * A null id is sent as JSON null rather than left out, so the request always carries all four
     * keys.
     */
    private void submitActivity(AlsmaActivity activity, AlsmaActivityParams.ParamStatus status, StructuredListItem item) {
        Map<String, JsonElement> fields = new HashMap<>();
        final String calendarItemId = activity.getParams().getCalendarItemId();
        final String eventId = activity.getParams().getEventId();
        final String eventParticipantId = activity.getParams().getEventParticipantId();

        JsonElement calendarItemIdEl = calendarItemId == null ? JsonNull.INSTANCE : new JsonPrimitive(calendarItemId);
        JsonElement eventIdEl = eventId == null ? JsonNull.INSTANCE : new JsonPrimitive(eventId);
        JsonElement eventParticipantIdEl = eventParticipantId == null ? JsonNull.INSTANCE : new JsonPrimitive(eventParticipantId);

        fields.put("calendar_item_id", calendarItemIdEl);
        fields.put("event_id", eventIdEl);
        fields.put("event_participant_id", eventParticipantIdEl);
        fields.put("status", new JsonPrimitive(status.getSymbolicName()));

        // ParentInfo is captured once and reused in updateData, so the refresh targets the same
        // view and selector as the submit.
        ParentInfo info = getParentInfo();
        SubmitActivityRequest request = SubmitActivityRequest.newBuilder()
                .activity(activity.getTypeName())
                .itemId(info.getItemId())
                .viewId(info.getViewId())
                .fields(fields)
                .build();

        // Progress is shown on subscribe and cancelled on unsubscribe. Success triggers
        // updateData, and failures are only logged.
        addSubscription(AlsmSDK.getInstance()
                .submitActivity(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doOnUnsubscribe(this::cancelProgress)
                .subscribe(response -> updateData(info, item), Timber::e));

    }

    /**
     * If the parent filters contain a date filter, the refresh is narrowed to the date of the
     * item's first subline, which must then exist. Otherwise no filter is sent. The response items
     * are then handed to mAdapter.update.
     */
    private void updateData(ParentInfo info, StructuredListItem item) {
        Optional<FilterItem> dateFilter = Stream.of(info.getFilters()).filter(FilterItem::isDateType).findFirst();
        List<IFilterItem> filtersOutgoing = new ArrayList<>();
        if (dateFilter.isPresent()) {
            String date = item.getSublines().get(0).getPeriod().getDtFromForFilter();
            filtersOutgoing.add(new OutgoingDateFilterItem(dateFilter.get(), date));
        }

        ExploreRequest request = ExploreRequest.newBuilder()
                .setDisplayType(DisplayType.LIST)
                .setSelectorName(info.getSelectorName())
                .setViewId(info.getViewId())
                .setFilters(filtersOutgoing)
                .build();

        addSubscription(AlsmSDK.getInstance()
                .explore(request, StructuredListExploreResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(this::cancelProgress)
                .doOnSubscribe(this::showProgress)
                .subscribe(response -> {
                    mAdapter.update(((StructuredListExploreResponse) response).getItems());
                }, Timber::e));
    }

    /**
     * pageToLoad is ignored, and the page comes from nextPage.
     */
    @Override
    public Observable<BaseExploreResponse<?>> getDataProvider(int pageToLoad) {
        // -1 marks that no further pages are available
        if (nextPage == -1) {
            return Observable.empty();
        }
        // Only the first date-period filter is used, filled with the month's start and end bounds.
        Optional<FilterItem> datePeriodFilter = Stream.of(getParentInfo().getFilters()).filter(FilterItem::isDatePeriodType).findFirst();

        List<IFilterItem> filtersOutgoing = new ArrayList<>();

        if (datePeriodFilter.isPresent()) {
            filtersOutgoing.add(new OutgoingDatePeriodFilterItem(datePeriodFilter.get(), mStartFilterDate, mEndFilterDate));
        }

        ExploreRequest request = ExploreRequest.newBuilder()
                .setFilters(filtersOutgoing)
                .page(nextPage)
                .setDisplayType(DisplayType.LIST)
                .setSelectorName(getParentInfo().getSelectorName())
                .setViewId(getParentInfo().getViewId())
                .build();

        return AlsmSDK.getInstance()
                .explore(request, StructuredListExploreResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(this::cancelProgress)
                .doOnSubscribe(this::showProgress)
                .toObservable()
                .doOnNext(response -> nextPage = response.hasMore() ? response.nextPage() : -1)
                .doOnNext(response -> {
                    // The empty view is hidden if this page has items or the adapter already holds
                    // some, so an empty later page does not show it.
                    boolean hideErrorView = (response != null && response.getItems() != null && !response.getItems().isEmpty()) || mAdapter.getItemCount() != 0;
                    mErrorView.setVisibility(hideErrorView ? View.GONE : View.VISIBLE);
                });
    }

    @Override
    public ParentInfo getParentInfo() {
        return getScheduleRouter().getParentInfo();
    }

    /**
     * nextPage is reset before reload, so reloading after the last page starts again at page 1
     * instead of getting an empty Observable.
     */
    final void reloadList() {
        nextPage = 1;
        mAdapter.reload();
    }

    /**
     * Opens details through the router in the same way as the selection callback in create(), and
     * reloads the list when the result is true.
     */
    @Override
    public void showEventDetails(StructuredListItem item) {
        getScheduleRouter().showEventDetails(item, new SingleSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccessfully) {
                if (isSuccessfully) {
                    reloadList();
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error);
            }
        });
    }

    @Override
    public CalendarHolder getCalendarHolder() {
        return getScheduleRouter().getCalendarHolder();
    }

    /**
     * The host must supply this router. getParentInfo and getCalendarHolder here delegate to it
     * through getScheduleRouter.
     */
    public interface IMonthAgendaRouter extends IScheduleRouter {
        void addNewEvent();

        void showDay(int year, int month, Day day);

        void showEventDetails(StructuredListItem item, SingleSubscriber<Boolean> info);
    }
}

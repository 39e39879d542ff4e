/*
 * Shows one year of months in a scrolling list and loads the schedule events that fill each
 * month's days. The starting Month comes from the fragment arguments. onViewCreated then builds
 * the adapter for that month's year, applies colours and weekday labels, attaches the adapter and
 * scrolls to the month, in that order, because fill and scrollTo need the adapter and resources
 * that create prepares. The adapter asks for each month's events through a callback that is served
 * from mLoadedMonths or from a per-month explore request. callGetSchedules reloads the whole year
 * after the router reports a true result, or after today() switches years. Navigation, event
 * creation and event details are handed to the schedule router, and the embedded month agenda
 * reaches back through the IMonthAgendaRouter methods.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.filter.OutgoingDatePeriodFilterItem;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.device.ConnectionChange;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.StructuredListExploreResponse;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.AbsConstants;
import co.galtefen.alsma.presentation.adapter.MonthsAdapter;
import co.galtefen.alsma.presentation.fragment.content.layout.delegate.StatusBarDelegate;
import co.galtefen.alsma.presentation.model.Base;
import co.galtefen.alsma.presentation.model.CalendarHolder;
import co.galtefen.alsma.presentation.model.Day;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.AbsToolbar;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.NetworkUtil;
import co.galtefen.alsma.utils.RecyclerViewUtils;
import co.galtefen.databinding.MonthFragmentLayoutBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MonthFragment extends BaseScheduleFragment<MonthFragment.IMonthFragmentRouter> implements MonthAgendaFragment.IMonthAgendaRouter, AbsConstants {

    /**
     * Rebuilt by initAdapter for each year shown; fill and today() attach the current instance to
     * mRecyclerView.
     */
    MonthsAdapter mAdapter;
    /**
     * Months whose events were already fetched, keyed by month id. Ids repeat across years, so the
     * loader also compares the year, and today() clears the map when it switches years.
     */
    private Map<Integer, Month> mLoadedMonths = new HashMap<>();
    private static final String PARAM_MONTH = "month";

    private MonthFragmentLayoutBinding mBinding;

    AbsTextView mBackView;
    ImageButton mAgendaButton;
    AbsToolbar mToolbar;
    RecyclerView mRecyclerView;
    View mBarBorder;
    ImageButton mAdd;
    AbsTextView mTodayLabel;
    private MonthAgendaFragment mMonthAgenda;
    List<AbsTextView> mDaysTextViewArray;
    private IStringResources mStringResources;
    private IColorResources mColorResources;

    /**
     * Stays null until a day is tapped; add() then passes it on as the preset date of the new
     * event.
     */
    private Calendar mCurrentSelectedDay;

    /**
     * The month the screen is positioned on. It starts as the argument month and is replaced by
     * scrollTo, agenda and today(), from what is visible or from the current date.
     */
    Month mMonth;
    private StatusBarDelegate mStatusBarDelegate;

    /**
     * Navigation that the hosting screen supplies for this fragment. The methods taking a
     * SingleSubscriber report back a Boolean, and true makes this fragment reload the year's
     * schedules.
     */
    public interface IMonthFragmentRouter extends IScheduleRouter {
        void onBackFromMonthsFragment();

        void showDayAgenda(int year, int month, Day day);

        void addNewEvent(Parameters params, SingleSubscriber<Boolean> completedSubscriber);

        void showEventDetails(StructuredListItem item, SingleSubscriber<Boolean> completedSubscriber);
    }

    public MonthFragment() {
    }

    /**
     * Stores the month as a parcelable argument so onCreate can read it back, including when the
     * system recreates the fragment from its arguments.
     */
    public static MonthFragment newInstance(Month month) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_MONTH, month);

        MonthFragment fragment = new MonthFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be built through
        // newInstance or otherwise be given arguments.
        mMonth = getArguments().getParcelable(PARAM_MONTH);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mBinding = MonthFragmentLayoutBinding.inflate(inflater, container, false);

        mBackView = mBinding.back;
        mAgendaButton = mBinding.agenda;
        mRecyclerView = (RecyclerView) mBinding.list;
        mToolbar = mBinding.toolbar;
        mBarBorder = mBinding.barBottomBorder;
        mAdd = mBinding.add;
        mTodayLabel = mBinding.today;

        // The labels are added Monday to Sunday, and setStrings fills them by index from the
        // ordered week names, so this order must match that array.
        mDaysTextViewArray = new ArrayList<>();
        mDaysTextViewArray.add(mBinding.mondayShortLabel);
        mDaysTextViewArray.add(mBinding.tuesdayShortLabel);
        mDaysTextViewArray.add(mBinding.wednesdayShortLabel);
        mDaysTextViewArray.add(mBinding.thursdayShortLabel);
        mDaysTextViewArray.add(mBinding.fridayShortLabel);
        mDaysTextViewArray.add(mBinding.saturdayShortLabel);
        mDaysTextViewArray.add(mBinding.sundayShortLabel);

        mStatusBarDelegate = new StatusBarDelegate(mBinding.statusBar);
        mStatusBarDelegate.setYOffset(DeviceUtils.convertDpToPixel(-18.f, mBinding.getRoot().getContext()));

        mBackView.setOnClickListener((view) -> back());
        mAgendaButton.setOnClickListener(this::agenda);
        mAdd.setOnClickListener((view) -> add());
        mTodayLabel.setOnClickListener((view) -> today());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // create must run first, because setStrings and fill read the resources it fetches and
        // fill attaches the adapter it builds. Passing null to onConnectionChanged sets the status
        // bar from the current network state without waiting for an event.
        create();
        setStrings();
        fill();
        onConnectionChanged(null);
    }

    void create() {
        mStringResources = App.getApplication(getContext()).getStringResources();
        mColorResources = App.getApplication(getContext()).getColorResources();

        initAdapter(mMonth.year);

        setCurrentScreenName(getClass());
    }

    /**
     * Builds the adapter over the holder's months for the given year, with two callbacks: one for
     * a day tap and one that loads a month's events.
     */
    private void initAdapter(int year) {
        mAdapter = new MonthsAdapter<>(getContext(), getScheduleRouter().getCalendarHolder().getMonthsByYear(year), item -> {
            // A tapped day arrives as a Bundle with "year", "month" and "day" entries, and the
            // day's id serves as the day of month for the selected timestamp.
            Bundle dateBundled = (Bundle) item;

            int selectedYear = dateBundled.getInt("year");
            int selectedMonth = dateBundled.getInt("month");
            Day selectedDay = dateBundled.getParcelable("day");
            mCurrentSelectedDay = Calendar.getInstance();
            long selected = DateTimeUtils.fullDateTimestamp(selectedYear, selectedMonth, selectedDay.id);
            mCurrentSelectedDay.setTimeInMillis(selected);

            ((MonthFragment.IMonthFragmentRouter) getScheduleRouter()).showDayAgenda(year, selectedMonth, selectedDay);
        }, (month, callback) -> {
            Month preloaded = mLoadedMonths.get(month.id);
            // A cached month is reused only when its year also matches. Otherwise the events are
            // fetched and cached before the callback runs.
            boolean isMonthSaved = preloaded != null && month.year == preloaded.year;
            if (isMonthSaved) {
                callback.onEvents(preloaded);
            } else {
                fetchAndSaveMonth(month, callback);
            }
        });
    }

    void setStrings() {
        mTodayLabel.setText(mStringResources.getString(SR.today_text));

        DateTimeUtils utils = DateTimeUtils.getInstance();
        // The seven labels take the first seven names of this array, in order.
        String[] weekNames = utils.getWeekNamesOrdered(2);
        int contentColor = mColorResources.getColorInt(CR.toolbar_content_color);
        mToolbar.setBackgroundColor(mColorResources.getColorInt(CR.colorPrimary));

        for (int i = 0; i < mDaysTextViewArray.size(); i++) {
            mDaysTextViewArray.get(i).setText(weekNames[i]);
            mDaysTextViewArray.get(i).setTextColor(contentColor);
        }

        InstancePreferences currentInstance = InstanceManager.getCurrentInstancePreferences();
        // Without instance preferences or a bar colour, the primary colour set above stays on the
        // toolbar.
        if (currentInstance == null || currentInstance.getMobileNavigationBarColor() == null) {
            return;
        }
        String barColor = currentInstance.getMobileNavigationBarColor();
        String barBorderColor = currentInstance.getMobileNavigationBarBorderColor();

        int navigationBarColor = Color.parseColor(barColor);
        // A missing border colour becomes 0, a fully transparent colour int. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        int topBorderColor = barBorderColor != null ? Color.parseColor(barBorderColor) : 0;

        mToolbar.setBackgroundColor(navigationBarColor);
        mBarBorder.setBackgroundColor(topBorderColor);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens before the view exists, so events can arrive while mBinding is
        // still null; onConnectionChanged checks for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionChanged(final ConnectionChange event) {
        // The event's contents are never read, and the state always comes from NetworkUtil, so a
        // null event works.
        if (mBinding == null) return;
        if (NetworkUtil.isConnected(getContext())) {
            mStatusBarDelegate.setOnline();
        } else {
            mStatusBarDelegate.setOffline();
        }
    }


    void fill() {
        mBackView.setText(String.valueOf(mMonth.year));
        mBackView.setTextColor(mColorResources.getColorInt(CR.toolbar_content_color));
        mAgendaButton.setColorFilter(mColorResources.getColorInt(CR.toolbar_content_color));
        mTodayLabel.setTextColor(mColorResources.getColorInt(CR.toolbar_content_color));
        mAdd.setColorFilter(mColorResources.getColorInt(CR.toolbar_content_color));

        // scrollTo below needs the adapter attached to find the month's position.
        mRecyclerView.setAdapter(mAdapter);

        // With fromToday false, the month comes from the first fully visible list item if there is
        // one, otherwise from mMonth itself.
        scrollTo(false, false);
    }

    void back() {
        getScheduleRouter().onBackFromMonthsFragment();
    }

    /**
     * Uses the button's selected state as a toggle. Selecting it opens a MonthAgendaFragment for
     * the month currently visible, in the monthAgenda container; deselecting removes it.
     */
    void agenda(View view) {
        view.setSelected(!view.isSelected());

        if (view.isSelected()) {
            mMonth = provideUpdatedMonth(false);
            mMonthAgenda = MonthAgendaFragment.newInstance(mMonth);
            showFragment(mMonthAgenda, null, false, R.id.monthAgenda);
        } else {
            mMonthAgenda = null;
            removeFragmentById(R.id.monthAgenda);
        }
    }

    /**
     * Within the displayed year this only scrolls. For another year it switches the whole list:
     * mMonth becomes the current month of that year, the cache is cleared and a new adapter is
     * attached.
     */
    void today() {
        Calendar calendar = Calendar.getInstance();
        final int currentYear = calendar.get(Calendar.YEAR);
        final int currentMonth = calendar.get(Calendar.MONTH);
        if (currentYear == mMonth.year) {
            scrollToMonth(currentMonth);
        } else {
            // The holder's list for the year is read by month index, so entry n must be the month
            // whose id is n.
            mMonth = (Month) getCalendarHolder().getMonthsByYear(currentYear).get(currentMonth);
            mLoadedMonths.clear();
            mBackView.setText(String.valueOf(mMonth.year));
            initAdapter(currentYear);
            mRecyclerView.setAdapter(mAdapter);
            // Posting defers the scroll and the reload until after the new adapter has been set on
            // the list.
            mRecyclerView.post(() -> {
                if (mRecyclerView != null) {
                    scrollToMonth(currentMonth);
                    callGetSchedules();
                }

            });
        }
    }

    /**
     * Scans the adapter items for the month with the given 0-based id (as in Calendar.MONTH) and
     * smooth-scrolls to the first match. Nothing happens if the year has no such month.
     */
    private void scrollToMonth(int monthId) {
        int size = mAdapter.getItems().size();
        for (int i = 0; i < size; i++) {
            Month month = (Month) mAdapter.getItem(i);
            if (month.id == monthId) {
                mRecyclerView.smoothScrollToPosition(i);
                break;
            }
        }
    }


    void add() {
        Bundle bundle = new Bundle();
        if (mCurrentSelectedDay != null) {
            // Without a tapped day the "KEY_EXTRA_DATE" entry is left out.
            String formatted = DateTimeUtils.getInstance().formatWithPattern(mCurrentSelectedDay.getTime(), "yyyy-MM-dd'T'HH:mm:ssZ", false);
            bundle.putString("KEY_EXTRA_DATE", formatted);
        }

        TimeZone tz = TimeZone.getDefault();

        // The device's default time zone is looked up by its ID in the time zone dictionary and is
        // added only when a match exists.
        AlsmSDK.getInstance().getTimeZonesDictDAO()
                .getTimeZoneBySymbolicName(tz.getID()).executeIfPresent(dbData -> {
                    bundle.putParcelable("KEY_EXTRA_TZ", dbData);
        });

        Parameters params = Parameters.newBuilder()
                .specificData(bundle)
                .setViewState(ViewState.ADD)
                .build();

        // A true result reloads the whole year so the new event appears; errors are only logged.
        getScheduleRouter().addNewEvent(params, new SingleSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                if (value) {
                    callGetSchedules();
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error);
            }
        });
    }

    /**
     * smooth chooses an animated scroll, and fromToday takes the month from the current date
     * rather than from the list. If no month is found, mMonth becomes null and nothing scrolls.
     */
    public void scrollTo(boolean smooth, boolean fromToday) {
        mMonth = provideUpdatedMonth(fromToday);

        if (mMonth == null) return;

        List items = mAdapter.getItems();
        if (smooth) {
            mRecyclerView.smoothScrollToPosition(items.indexOf(mMonth));
        } else {
            mRecyclerView.scrollToPosition(items.indexOf(mMonth));
        }
    }

    /**
     * Unless fromToday is set, the first fully visible list item wins. Otherwise it returns the
     * month of c, where c is now when fromToday is set or mMonth is null, and the 1st of mMonth in
     * the remaining case.
     */
    private Month provideUpdatedMonth(boolean fromToday) {
        Calendar c;
        if (mMonth == null || fromToday) {
            c = Calendar.getInstance();
        } else {
            c = new GregorianCalendar(mMonth.year, mMonth.id, 1);
        }

        if (!fromToday) {
            int firstCompletelyVisibleItemPosition = RecyclerViewUtils.findFirstFullyVisiblePostion(mRecyclerView.getLayoutManager());
            if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
                return (Month) mAdapter.getItem(firstCompletelyVisibleItemPosition);
            }
        }

        return getMonthForCalendar(c);
    }

    /**
     * Searches the holder's months for the calendar's year for one whose id equals Calendar.MONTH
     * (0 for January), and returns null when the list has none.
     */
    private Month getMonthForCalendar(Calendar calendar) {
        Month currentMonth = null;
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonthId = calendar.get(Calendar.MONTH);
        for (Base month : getCalendarHolder().getMonthsByYear(currentYear)) {
            if (month instanceof Month && month.id == currentMonthId) {
                currentMonth = (Month) month;
                break;
            }
        }
        return currentMonth;
    }

    /**
     * Reloads the events of every month of mMonth's year with one request, redistributes them over
     * the days, then hands the months to the adapter.
     */
    void callGetSchedules() {
        int year = mMonth.getYear();
        Calendar startDateCalendar = new GregorianCalendar(Locale.getDefault());
        startDateCalendar.setTimeZone(TimeZone.getDefault());
        // The range starts in January, at the day number of mMonth's first day entry, at 00:00:00
        // local time, and ends 31 December at 23:59:59. Month indexes 0 and 11 are Calendar's
        // January and December.
        startDateCalendar.set(mMonth.getYear(), 0, ((Day) mMonth.getDays().get(0)).id, 0, 0);
        startDateCalendar.set(Calendar.SECOND, 0);
        String startDate = DateTimeUtils.getInstance().formatWithPattern(startDateCalendar.getTime(), "yyyy-MM-dd HH:mm:ss.SSSSZ", true);
        startDateCalendar.set(mMonth.getYear(), 11, 31, 23, 59);
        startDateCalendar.set(Calendar.SECOND, 59);
        String endDate = DateTimeUtils.getInstance().formatWithPattern(startDateCalendar.getTime(), "yyyy-MM-dd HH:mm:ss.SSSSZ", true);
        // The range is sent only when the parent filters include a date-period filter, wrapped
        // with both formatted bounds. Without such a filter the request carries no filters.
        Optional<FilterItem> filter = Stream.of(getParentInfo().getFilters()).filter(FilterItem::isDatePeriodType).findFirst();
        List filters = new ArrayList<>();
        if (filter.isPresent()) {
            filters.add(new OutgoingDatePeriodFilterItem(filter.get(), startDate, endDate));
        }
        ExploreRequest exploreRequest = ExploreRequest.newBuilder()
                .setFilters(filters)
                .setDisplayType(DisplayType.LIST)
                .setSelectorName(getParentInfo().getSelectorName())
                .setViewId(getParentInfo().getViewId())
                .build();
        // showProgress runs on subscription and cancelProgress on unsubscribe. The result replaces
        // the adapter's months through update, and errors are only logged.
        addSubscription(AlsmSDK.getInstance().explore(exploreRequest, StructuredListExploreResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(res -> {
                    // Runs on the main thread because of the observeOn before it. Every day of the
                    // year is cleared and refilled from the response, using only the period of
                    // each item's first subline.
                    Calendar itemCal = new GregorianCalendar();
                    List<Month> monthsByYear = (List<Month>) (List) getCalendarHolder().getMonthsByYear(year);
                    for (Month month : monthsByYear) {
                        for (Day day : (List<Day>) month.items) {
                            day.items.clear();
                            // Resetting to epoch zero clears the millisecond field, which set()
                            // below leaves untouched, so the comparison uses exact midnight.
                            itemCal.setTimeInMillis(0);
                            for (StructuredListItem listItem : (List<StructuredListItem>) res.getItems()) {
                                Calendar start = listItem.getSublines().get(0).getPeriod().getFromCalendar();
                                Calendar end = listItem.getSublines().get(0).getPeriod().getToCalendar();
                                itemCal.set(year, month.id, day.id, 0, 0, 0);
                                // An item that starts before the day's midnight counts if it ends
                                // after that midnight. One starting at or after midnight counts if
                                // it starts before 23:59:59. Example: 10 March 22:00 to 11 March
                                // 02:00 lands on the 10th by the second rule and on the 11th by
                                // the first, but not on the 12th, since it ended before that
                                // midnight.
                                if (start.before(itemCal)) {
                                    if (end.after(itemCal)) {
                                        day.items.add(listItem);
                                    }
                                } else {
                                    // The end-of-day time applies to this item only, because the
                                    // next item sets itemCal back to midnight above.
                                    itemCal.set(Calendar.HOUR_OF_DAY, 23);
                                    itemCal.set(Calendar.MINUTE, 59);
                                    itemCal.set(Calendar.SECOND, 59);
                                    if (start.before(itemCal)) {
                                        day.items.add(listItem);
                                    }
                                }
                            }
                        }

                        // Copies the refreshed day list onto mMonth, which may be a separate
                        // object from the holder's month with the same id, so both show the same
                        // events.
                        if (month.id == mMonth.id) {
                            mMonth.items = month.items;
                        }
                    }
                    return monthsByYear;
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doOnUnsubscribe(this::cancelProgress)
                .subscribe(mAdapter::update, Timber::e));
    }

    /**
     * Returns one month's bounds as {from, to}: the 1st at 00:00:00 and the last day, taken as the
     * size of the day list, at 23:59:59. A month with 30 day entries ends on the 30th at 23:59:59.
     */
    private String[] getStartAndEndFilterByMonth(Month month) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.set(month.year, month.id, 1, 0, 0);
        calendar.set(Calendar.SECOND, 0);

        String from = DateTimeUtils.getInstance().formatWithPattern(calendar.getTime(), "yyyy-MM-dd HH:mm:ss.SSSSZ", true);

        calendar.set(month.year, month.id, month.getDays().size(), 23, 59);
        calendar.set(Calendar.SECOND, 59);

        String to = DateTimeUtils.getInstance().formatWithPattern(calendar.getTime(), "yyyy-MM-dd HH:mm:ss.SSSSZ", true);

        return new String[]{from, to};
    }

    /**
     * Fetches one month's events, limited to that month when a date-period filter exists, then
     * adds them to the month, caches it and calls back. On error the failure is only logged and
     * the callback never runs.
     */
    private void fetchAndSaveMonth(Month month, MonthsAdapter.OnEventsReady callback) {
        Optional<FilterItem> filter = Stream.of(getScheduleRouter().getParentInfo().getFilters()).filter(FilterItem::isDatePeriodType).findFirst();
        List filters = new ArrayList<>();
        if (filter.isPresent()) {
            String[] startAndEnd = getStartAndEndFilterByMonth(month);
            filters.add(new OutgoingDatePeriodFilterItem(filter.get(), startAndEnd[0], startAndEnd[1]));
        }
        ExploreRequest exploreRequest = ExploreRequest.newBuilder()
                .setFilters(filters)
                .setDisplayType(DisplayType.LIST)
                .setSelectorName(getScheduleRouter().getParentInfo().getSelectorName())
                .setViewId(getScheduleRouter().getParentInfo().getViewId())
                .build();
        addSubscription(AlsmSDK.getInstance().explore(exploreRequest, StructuredListExploreResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(res -> {
                    CalendarHolder.addAllEventsToMonth(month, (List<StructuredListItem>) res.getItems());
                    mLoadedMonths.put(month.id, month);
                    callback.onEvents(month);
                }, Timber::e));
    }

    @Override
    public void showEventDetails(StructuredListItem item, SingleSubscriber<Boolean> singleSubscriber) {
        // Forwards the result to the caller first, then reloads the year when the result is true.
        SingleSubscriber<Boolean> completedSubscriber = new SingleSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                singleSubscriber.onSuccess(value);
                if (value) {
                    callGetSchedules();
                }
            }

            @Override
            public void onError(Throwable error) {
                singleSubscriber.onError(error);
            }
        };

        getScheduleRouter().showEventDetails(item, completedSubscriber);
    }

    /**
     * The remaining overrides serve the embedded month agenda, passing its requests to add() or to
     * the schedule router.
     */
    @Override
    public void addNewEvent() {
        add();
    }

    @Override
    public void showDay(int year, int month, Day day) {
        getScheduleRouter().showDayAgenda(year, month, day);
    }

    @Override
    public ParentInfo getParentInfo() {
        return getScheduleRouter().getParentInfo();
    }

    @Override
    public CalendarHolder getCalendarHolder() {
        return getScheduleRouter().getCalendarHolder();
    }
}

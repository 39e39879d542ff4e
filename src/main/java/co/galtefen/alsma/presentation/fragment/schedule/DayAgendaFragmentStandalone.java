/*
 * Shows one schedule day and swaps between two child fragments: an hourly agenda and a list of
 * events. Each child is created on first use and kept in a field. When the view is created, it
 * reads year, month, day and mode from the arguments and requests the whole month's events through
 * AlsmSDK.explore. It stores those events into the month via CalendarHolder and pushes the month
 * to whichever children exist. Adding an event or opening its details goes through the schedule
 * router; a true result calls updateDay, which fetches only the current day and refreshes the
 * children. Between attach and detach it listens on EventBus for connectivity changes to update a
 * status bar.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.filter.OutgoingDatePeriodFilterItem;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.device.ConnectionChange;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.response.StructuredListExploreResponse;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.fragment.content.layout.delegate.StatusBarDelegate;
import co.galtefen.alsma.presentation.model.CalendarHolder;
import co.galtefen.alsma.presentation.model.Day;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.utils.CollectionsUtil;
import co.galtefen.alsma.utils.NetworkUtil;
import co.galtefen.databinding.DayAgendaFragmentLayoutStandaloneBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Acts as router for both children, so they reach parent info, the calendar and event actions
 * through this host rather than the outer router.
 */
public class DayAgendaFragmentStandalone extends BaseScheduleFragment<DayAgendaFragmentStandalone.IDayAgendaStandaloneRouter> implements SchedulesListFragment.IScheduleListRouter, DayAgendaFragment.IDayAgendaRouter {

	/**
	 * Each method taking a SingleSubscriber reports a Boolean; this fragment reloads the current
	 * day only when that value is true.
	 */
	public interface IDayAgendaStandaloneRouter extends IScheduleRouter {
		/**
		 * Method calls when back button clicked
		 */
		void onBackFromDayAgenda();

		void addNewEvent(Parameters parameters, SingleSubscriber<Boolean> childResult);

		void showEventDetails(StructuredListItem item, SingleSubscriber<Boolean> childResult);
	}

	private static final String OPEN_AGENDA_KEY = "open_agenda";
	private static final String YEAR_KEY = "year";
	private static final String MONTH_KEY = "month";
	private static final String DAY_KEY = "day";
	private DayAgendaFragmentLayoutStandaloneBinding mBinding;
	/**
	 * When true, the event list child is shown first and the toggle button starts selected; when
	 * false, the hourly agenda is shown.
	 */
	private boolean openDayAgenda;
	private int mYear;
	private Month mMonth;
	private Day mDay;
	/**
	 * Null until first shown, and every update path checks for null, so refreshes reach only
	 * children that have been created.
	 */
	private DayAgendaFragment mAgendaFragment;
	private SchedulesListFragment mScheduleList;
	private StatusBarDelegate mStatusBarDelegate;

	/**
	 * DayAgendaFragmentStandalone use this instead of constructor
	 *
	 * @param year       - Year of current month in {@link Month}
	 * @param month      - current month, e.g. {@link Month}
	 * @param day        - day, which will open after Fragment creation
	 * @param openAgenda - if {@code true} then list of events will be open else hourly agenda
	 * @return Fragment instance
	 */
	public static DayAgendaFragmentStandalone newInstance(int year, Month month, Day day, boolean openAgenda) {
		// All four values travel in the arguments Bundle so they survive fragment recreation;
		// onCreateView reads them back, and Month and Day must be Parcelable for putParcelable.
		Bundle args = new Bundle();
		args.putParcelable(DAY_KEY, day);
		args.putParcelable(MONTH_KEY, month);
		args.putInt(YEAR_KEY, year);
		args.putBoolean(OPEN_AGENDA_KEY, openAgenda);
		DayAgendaFragmentStandalone fragment = new DayAgendaFragmentStandalone();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mBinding = DayAgendaFragmentLayoutStandaloneBinding.inflate(inflater, container, false);
		// Reading the arguments on every view creation resets mYear, mMonth, mDay and the mode to
		// the values given to newInstance.
		mYear = getArguments().getInt(YEAR_KEY);
		mMonth = getArguments().getParcelable(MONTH_KEY);
		mDay = getArguments().getParcelable(DAY_KEY);
		openDayAgenda = getArguments().getBoolean(OPEN_AGENDA_KEY);
		// The fetch is asynchronous; its result arrives later on the main thread, after the
		// children may already be shown.
		fetchAndSaveMonth(mMonth);
		Calendar calendar = Calendar.getInstance();
		// Month.id is used as Calendar's zero-based month index and Day.id as the one-based day of
		// month; the title becomes the year followed by the localized full month name.
		calendar.set(mYear, mMonth.id, mDay.id);
		mBinding.title.setText(mYear + " " + calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
		mBinding.setToolbarBg(getRouter()
				.getExplorableRouter()
				.getToolbarStyle()
				.getBackgroundColor());
		mBinding.backArrow.setOnClickListener((v) -> getScheduleRouter().onBackFromDayAgenda());
		mBinding.title.setOnClickListener((v) -> getScheduleRouter().onBackFromDayAgenda());
		mBinding.todayText.setOnClickListener((v) -> scrollToToday());
		mBinding.addEvent.setOnClickListener((v) -> addEvent());
		// Each click flips the selection first, so selected means the list is shown and unselected
		// means the agenda; both children are cached, so switching back keeps their state.
		mBinding.agendaBtn.setOnClickListener((v) -> {
			v.setSelected(!v.isSelected());
			showFragment(!v.isSelected() ? getDayAgendaFragment() : getScheduleListFragment(), null, false, R.id.content);
		});
		mStatusBarDelegate = new StatusBarDelegate(mBinding.statusBar);
		return mBinding.getRoot();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Registration here is paired with unregister in onDetach; events can arrive before the
		// view exists, hence the binding check in onConnectionChange.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetach() {
		EventBus.getDefault().unregister(this);
		super.onDetach();
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onConnectionChange(ConnectionChange change) {
		// mBinding and mStatusBarDelegate are both set in onCreateView, so a non-null binding
		// means the delegate is ready.
		if (mBinding == null) {
			return;
		}
		if (NetworkUtil.isConnected(getContext())) {
			mStatusBarDelegate.setOnline();
		} else {
			mStatusBarDelegate.setOffline();
		}
	}

	private void addEvent() {
		Bundle extraAdd = new Bundle();
		// The selected day's date and time, with zone offset, is handed to the add screen under
		// KEY_EXTRA_DATE.
		String dateCreate = DateTimeUtils.getInstance().formatWithPattern(getSelectedDay(), "yyyy-MM-dd'T'HH:mm:ssZ", false);
		extraAdd.putString("KEY_EXTRA_DATE", dateCreate);
		TimeZone td = TimeZone.getDefault();
		// If the time zone dictionary has no entry for the device zone ID, KEY_EXTRA_TZ is simply
		// left out of the extras.
		AlsmSDK.getInstance()
				.getTimeZonesDictDAO()
				.getTimeZoneBySymbolicName(td.getID())
				.executeIfPresent(timeZone -> extraAdd.putParcelable("KEY_EXTRA_TZ", timeZone));

		Parameters addEventParams = Parameters
				.newBuilder()
				.specificData(extraAdd)
				.setViewState(ViewState.ADD)
				.build();
		getScheduleRouter().addNewEvent(addEventParams, new SingleSubscriber<Boolean>() {
			@Override
			public void onSuccess(Boolean ok) {
				// Only a true result triggers a day reload; false means nothing changed.
				if (ok) {
					updateDay((day) -> updateDayInChildren(day));
				}
			}

			@Override
			public void onError(Throwable e) {
				Timber.e(e);
			}
		});
	}

	private void fetchAndSaveMonth(Month month) {

		// Only the first date-period filter from the parent is narrowed to this month; without
		// one, the request is sent with no filters.
		Optional<FilterItem> filterOptional = Stream.of(getScheduleRouter().getParentInfo()
				.getFilters())
				.filter(FilterItem::isDatePeriodType)
				.findFirst();

		List filters = new ArrayList<>();

		if (filterOptional.isPresent()) {
			String[] filterArr = getStartAndEndFilterByMonth(mMonth);
			filters.add(new OutgoingDatePeriodFilterItem(filterOptional.get(),
					filterArr[0], filterArr[1]));
		}

		ExploreRequest request = ExploreRequest
				.newBuilder()
				.setFilters(filters)
				.setDisplayType(DisplayType.LIST)
				.setSelectorName(getScheduleRouter().getParentInfo().getSelectorName())
				.setViewId(getScheduleRouter().getParentInfo().getViewId())
				.build();

		// Progress appears on subscribe and is cancelled on unsubscribe; a response with an empty
		// item list is dropped, so an empty month leaves the children untouched.
		addSubscription(AlsmSDK.getInstance()
				.explore(request, StructuredListExploreResponse.class)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(this::showProgress)
				.doOnUnsubscribe(this::cancelProgress)
				.toObservable()
				.filter(response -> CollectionsUtil.isNotEmpty(response.getItems()))
				.subscribe((response) -> {
					CalendarHolder.addAllEventsToMonth(month, (List<StructuredListItem>) response.getItems());
					mMonth = month;
					// If the agenda child exists, its day replaces mDay; otherwise mDay keeps its
					// value.
					mDay = getCurrentDay();
					if (mAgendaFragment != null) {
						mAgendaFragment.updateMonth(mMonth);
					}
					if (mScheduleList != null) {
						mScheduleList.updateMonth(mMonth);
					}
				}, Timber::e));

	}

	/**
	 * Fetches events for the current day only, then runs the action with the refreshed day. Unlike
	 * the month fetch, an empty list still passes the filter, so deleting a day's last event
	 * empties the day.
	 */
	private void updateDay(Action1<Day> action) {
		Optional<FilterItem> filterOptional = Stream.of(getScheduleRouter().getParentInfo()
				.getFilters())
				.filter(FilterItem::isDatePeriodType)
				.findFirst();

		List filters = new ArrayList<>();

		if (filterOptional.isPresent()) {
			String[] filterArr = getStartAndEndFilterByDay(getCurrentDay());
			filters.add(new OutgoingDatePeriodFilterItem(filterOptional.get(),
					filterArr[0], filterArr[1]));
		}

		ExploreRequest request = ExploreRequest
				.newBuilder()
				.setFilters(filters)
				.setDisplayType(DisplayType.LIST)
				.setSelectorName(getScheduleRouter().getParentInfo().getSelectorName())
				.setViewId(getScheduleRouter().getParentInfo().getViewId())
				.build();

		addSubscription(AlsmSDK.getInstance()
				.explore(request, StructuredListExploreResponse.class)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(this::showProgress)
				.doOnUnsubscribe(this::cancelProgress)
				.toObservable()
				.filter(response -> response.getItems() != null)
				.subscribe((response) -> {
					mDay = getCurrentDay();
					// Clearing happens only after a response with an item list passes the filter,
					// so a failed fetch leaves the day's old items in place.
					mDay.items.clear();
					mDay.items.addAll(response.getItems());
					action.call(mDay);
					// Writes the refreshed list into the CalendarHolder's Month so other views see
					// it; the months list is indexed by Day.month, and day ids are one-based,
					// hence id - 1.
					Month month = (Month) getCalendarHolder().getMonthsByYear(mDay.year)
							.get(mDay.month);
					month.getDay(mDay.id - 1).items = mDay.items;
				}, Timber::e));
	}

	/**
	 * Works only once the agenda child exists; if the holder has no Month for today's year and
	 * month, nothing happens.
	 */
	private void scrollToToday() {
		Calendar calendar = Calendar.getInstance();
		int todayYear = calendar.get(Calendar.YEAR);
		int todayMonthId = calendar.get(Calendar.MONTH);
		int todayDayId = calendar.get(Calendar.DAY_OF_MONTH);
		if (mAgendaFragment != null) {
			Stream.of(getCalendarHolder().getMonthsByYear(todayYear))
					.filter((elem) -> elem instanceof Month)
					.filter((elem) -> elem.id == todayMonthId)
					.map((elem) -> (Month) elem)
					.findFirst()
					.executeIfPresent(month -> {
						Day today = month.getDay(todayDayId - 1);
						mAgendaFragment.setDay(today.year, today.month, today);
						mAgendaFragment.scrollToNow();
					});
		}
	}

	/**
	 * The agenda child's day wins because the user may have moved to another day there; without
	 * it, the day from the arguments or the last fetch is used.
	 */
	private Day getCurrentDay() {
		if (mAgendaFragment != null) {
			return mAgendaFragment.getDay();
		}
		return mDay;
	}

	/**
	 * Without the agenda child, the date is rebuilt from the stored year, month id and day id via
	 * DateTimeUtils.
	 */
	private Date getSelectedDay() {
		if (mAgendaFragment != null) {
			return mAgendaFragment.getSelectedDay();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(DateTimeUtils.fullDateTimestamp(mYear, mMonth.id, mDay.id));
		return calendar.getTime();
	}

	/**
	 * Created once and then reused, so month updates and day changes reach the same instance.
	 */
	private DayAgendaFragment getDayAgendaFragment() {
		if (mAgendaFragment != null) {
			return mAgendaFragment;
		}
		mAgendaFragment = DayAgendaFragment.newInstance(mYear, mMonth.id, mDay);
		return mAgendaFragment;
	}

	/**
	 * @param day - Day which will be used for getting time interval
	 * @return String {@Link String[]} - with elements of start and end filters
	 */
	private String[] getStartAndEndFilterByDay(Day day) {
		// The range covers local time 00:00:00 to 23:59:59 of the given day; for example, day id 5
		// gives the 5th at 00:00:00 through the 5th at 23:59:59.
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTimeZone(TimeZone.getDefault());
		calendar.set(day.year, day.month, day.id, 0, 0);
		calendar.set(Calendar.SECOND, 0);
		String startFilter = DateTimeUtils.getInstance().formatWithPattern(calendar.getTime(), "yyyy-MM-dd HH:mm:ss.SSSSZ", true);

		calendar.set(day.year, day.month, day.id, 23, 59);
		calendar.set(Calendar.SECOND, 59);
		String endFilter = DateTimeUtils.getInstance().formatWithPattern(calendar.getTime(), "yyyy-MM-dd HH:mm:ss.SSSSZ", true);
		return new String[]{startFilter, endFilter};
	}
	/**
	 * @param month - Month which will be used for getting time interval
	 * @return String {@Link String[]} - with elements of start and end filters
	 */
	private String[] getStartAndEndFilterByMonth(Month month) {
		// The last day is taken from month.getDays().size(), so a month holding 30 days yields day
		// 1 at 00:00:00 through day 30 at 23:59:59.
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTimeZone(TimeZone.getDefault());
		calendar.set(month.year, month.id, 1, 0, 0);
		calendar.set(Calendar.SECOND, 0);
		String startFilter = DateTimeUtils.getInstance()
				.formatWithPattern(calendar.getTime(), "yyyy-MM-dd HH:mm:ss.SSSSZ", true);

		calendar.set(month.year, month.id, month.getDays()
				.size(), 23, 59);
		calendar.set(Calendar.SECOND, 59);
		String endFilter = DateTimeUtils.getInstance()
				.formatWithPattern(calendar.getTime(), "yyyy-MM-dd HH:mm:ss.SSSSZ", true);
		return new String[]{startFilter, endFilter};
	}

	/**
	 * The list child starts filtered to mDay's range; later day changes reach it through
	 * updateDayInChildren.
	 */
	private SchedulesListFragment getScheduleListFragment() {
		if (mScheduleList != null) {
			return mScheduleList;
		}

		String[] stabdartFilter = getStartAndEndFilterByDay(mDay);

		mScheduleList = SchedulesListFragment.newInstance(mMonth,
				mDay,
				stabdartFilter[0], stabdartFilter[1]);
		return mScheduleList;
	}

	/**
	 * In its callers, the day passed in is mDay from updateDay, so both children receive the same
	 * refreshed day.
	 */
	private void updateDayInChildren(Day day) {
		if (mAgendaFragment != null) {
			mAgendaFragment.setDay(mDay.year, mDay.month, mDay);
		}
		if (mScheduleList != null) {
			String[] stabdartFilter = getStartAndEndFilterByDay(day);
			// The filter fields are set before reloadList so the reload queries the new range.
			mScheduleList.mStartFilterDate = stabdartFilter[0];
			mScheduleList.mEndFilterDate = stabdartFilter[1];
			mScheduleList.reloadList();
		}
	}

	/**
	 * Lets the children read the parent's selector, view and filters through this host.
	 */
	@Override
	public ParentInfo getParentInfo() {
		return getScheduleRouter().getParentInfo();
	}

	/**
	 * A child's add request follows the same path as the toolbar button, including the reload on
	 * success.
	 */
	@Override
	public void addNewEvent() {
		addEvent();
	}

	@Override
	public CalendarHolder getCalendarHolder() {
		return getScheduleRouter().getCalendarHolder();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mBinding.agendaBtn.setSelected(openDayAgenda);
		// The chosen child fills R.id.content; onConnectionChange ignores its argument, so passing
		// null sets the current online state at once.
		showFragment(openDayAgenda ? getScheduleListFragment() : getDayAgendaFragment(), null, false, R.id.content);
		onConnectionChange(null);
	}

	@Override
	public void showEventDetails(StructuredListItem item, SingleSubscriber<Boolean> childResult) {
		// The child's callback, which may be null, is told the outcome first; then a true result
		// reloads the current day here as well.
		SingleSubscriber<Boolean> result = new SingleSubscriber<Boolean>() {
			@Override
			public void onSuccess(Boolean ok) {
				if (childResult != null) {
					childResult.onSuccess(ok);
				}
				if (ok) {
					updateDay((day) -> updateDayInChildren(day));
				}
			}

			@Override
			public void onError(Throwable error) {
				if (childResult != null) {
					childResult.onError(error);
				}
				Timber.e(error);
			}
		};
		getScheduleRouter().showEventDetails(item, result);
	}

	@Override
	public void showEventDetails(StructuredListItem item) {
		// Variant for callers without their own callback; only this fragment reacts to the result.
		getScheduleRouter().showEventDetails(item, new SingleSubscriber<Boolean>() {
			@Override
			public void onSuccess(Boolean ok) {
				if (ok) {
					updateDay((day) -> updateDayInChildren(day));
				}
			}

			@Override
			public void onError(Throwable error) {
				Timber.e(error);
			}

		});
	}

}

/*
 * Presenter for the schedule screen. It sits between the ScheduleContentFragment, the year, month
 * and day-agenda child fragments that route back to it, and an outer IExplorableRouter. The
 * constructor copies the fragment's view type into a ParentInfo once, and builds a CalendarHolder
 * that both this class and the children read. Back navigation pops the fragment's child back
 * stack, or shows the year or month fragment when the stack is empty. A year's events are loaded
 * with an explore request and sorted into the Day items of that year's months. Most other router
 * calls are passed straight to mRouter.
 */
package co.galtefen.alsma.presentation.controllers;

import android.view.View;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.filter.OutgoingDatePeriodFilterItem;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.data.response.StructuredListExploreResponse;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.fragment.AuthWatcher;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.schedule.DayAgendaFragmentStandalone;
import co.galtefen.alsma.presentation.fragment.schedule.MonthFragment;
import co.galtefen.alsma.presentation.fragment.schedule.ParentInfo;
import co.galtefen.alsma.presentation.fragment.schedule.ScheduleContentFragment;
import co.galtefen.alsma.presentation.fragment.schedule.YearsFragment;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.model.CalendarHolder;
import co.galtefen.alsma.presentation.model.Day;
import co.galtefen.alsma.presentation.model.MenuStyle;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.router.INestedChild;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScheduleContentPresenter implements
        YearsFragment.IYearsFragmentRouter,
        IExplorableRouter,
        DayAgendaFragmentStandalone.IDayAgendaStandaloneRouter,
        MonthFragment.IMonthFragmentRouter {


    /**
     * Outer router that receives every IExplorableRouter call this presenter does not handle
     * itself.
     */
    private IExplorableRouter mRouter;
    private ScheduleContentFragment mFragment;
    /**
     * Holds subscriptions added through addSubscription. onDestroy sets it to null, so
     * addSubscription must not be called after onDestroy.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private final CalendarHolder mCalendarHolder;

    /**
     * Years recorded as loaded. onViewCreated seeds it with the current year.
     */
    private final Set<Integer> mYearsLoaded = new HashSet<>();

    private final ParentInfo mParentInfo;

    public ScheduleContentPresenter(
            ScheduleContentFragment fragment,
            IExplorableRouter router
    ) {
        mFragment = fragment;
        mRouter = router;
        mCalendarHolder = new CalendarHolder(fragment.getContext());
        // Taken once from the fragment's view type, so later changes to that view type are not
        // reflected here.
        mParentInfo = new ParentInfo(
                mFragment.getViewType().getViewId(),
                mFragment.getViewType().getSelectorName(),
                mFragment.getViewType().getId(),
                mFragment.getViewType().getNewableViewId(),
                mFragment.getViewType().getFilters()
        );
    }

    public void onViewCreated(){
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        mYearsLoaded.add(currentYear);

        // Calls get() on the holder's current-month Optional, so the holder must always supply a
        // current month. Today's Day is then found by its day-of-month, e.g. the 14th gives
        // getDay(14).
        Month currentMonth = (Month) mCalendarHolder.getCurrentMonth().get();
        Day currentDay = currentMonth.getDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        mFragment.showFirstTime(currentMonth.year, currentMonth, currentDay);
    }

    @Override
    public void onBackFromMonthsFragment() {
        // A non-empty child back stack is unwound one entry at a time. Only when it is empty does
        // the year fragment get shown directly.
        if(mFragment.getChildFragmentManager().getBackStackEntryCount()>=1){
            mFragment.getChildFragmentManager().popBackStack();
        } else {
            mFragment.showYearFragment(true);
        }
    }

    @Override
    public void onBackFromDayAgenda() {
        if(mFragment.getChildFragmentManager().getBackStackEntryCount()>=1){
            mFragment.getChildFragmentManager().popBackStack();
        } else {
            // With nothing to pop, the agenda falls back to the holder's current month rather than
            // to whichever month was last opened.
            mFragment.showMonthFragment((Month) mCalendarHolder.getCurrentMonth().get(), false);
        }
    }

    @Override
    public void showMonths(Month item) {
        mFragment.showMonthFragment(item, true);
    }

    @Override
    public void addNewEvent(Parameters parameters, SingleSubscriber<Boolean> subscriber) {
        // Forwards success and error to the caller's subscriber unchanged, so the caller learns
        // the result of the screen opened for the newable view id.
        SingleSubscriber onResultListener = new SingleSubscriber<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                subscriber.onSuccess(aBoolean);
            }

            @Override
            public void onError(Throwable error) {
                subscriber.onError(error);
            }
        };
        showScreen(mFragment.getViewType().getNewableViewId(), parameters, onResultListener);
    }

    @Override
    public void showEventDetails(StructuredListItem item, SingleSubscriber<Boolean> subscriber) {
        showScreen(
                item.getOnClickViewId(),
                Parameters.newBuilder()
                        .itemId(item.getItemId())
                        .setContext(item.getContext())
                        .build(),
                subscriber
        );
    }

    @Override
    public void showDayAgenda(int monthId, int id, Day item) {
        // Picks the first Month in the holder whose id equals id. monthId is passed through
        // unchanged. If no month matches, nothing is shown.
        Stream.of(mCalendarHolder.getMonths())
                .filter(base -> base instanceof Month)
                .filter(month -> month.id == id)
                .findFirst()
                .executeIfPresent(month ->
                        mFragment.showDayAgendaFragment(monthId, (Month) month, item, false, true)
                );
    }

    @Override
    public ParentInfo getParentInfo() {
        return mParentInfo;
    }

    @Override
    public CalendarHolder getCalendarHolder() {
        return mCalendarHolder;
    }

    /**
     * Builds, but does not subscribe to, a request for one year's events. On success, each Day of
     * that year in the CalendarHolder gets its item list rebuilt. The progress indicator is tied
     * to the subscription's lifetime.
     */
    private Single<BaseExploreResponse<?>> getDataForYearSingle(int year){

        Calendar cal = new GregorianCalendar(Locale.getDefault());
        cal.setTimeZone(TimeZone.getDefault());
        // Range start is 1 January of year at 00:00:00 in the default time zone. The range end
        // below is 31 December at 23:59:59.
        cal.set(year,Calendar.JANUARY,1,0,0);
        cal.set(Calendar.SECOND,0);
        String dateFrom = DateTimeUtils.getInstance()
                .formatWithPattern(cal.getTime(),"yyyy-MM-dd HH:mm:ss.SSSSZ",true);

        cal.set(year,Calendar.DECEMBER,31,23,59);
        cal.set(Calendar.SECOND,59);
        String dateTo = DateTimeUtils.getInstance()
                .formatWithPattern(cal.getTime(),"yyyy-MM-dd HH:mm:ss.SSSSZ",true);

        // Only the first date-period filter among the parent's filters is used. If there is none,
        // the request carries no filters at all, and the year range is not sent.
        Optional<FilterItem> mDateFilter = Stream.of(getParentInfo().getFilters())
                .filter(FilterItem::isDatePeriodType)
                .findFirst();

        List outgoingFilterItems = new ArrayList<>();
        if(mDateFilter.isPresent()){
            outgoingFilterItems.add(new OutgoingDatePeriodFilterItem(
                    mDateFilter.get(),
                    dateFrom,
                    dateTo
            ));
        }

        ExploreRequest request = ExploreRequest.newBuilder()
                .setFilters(outgoingFilterItems)
                .limit(0)
                .setDisplayType(DisplayType.LIST)
                .setSelectorName(getParentInfo().getSelectorName())
                .setViewId(getParentInfo().getViewId())
                .build();
        Single<BaseExploreResponse<?>> request1 = AlsmSDK.getInstance().explore(request, StructuredListExploreResponse.class);

        // The day sorting in doOnSuccess runs on an io thread, and the result is delivered on the
        // main thread only afterwards.
        return request1
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess(response -> {

                    StructuredListExploreResponse structuredListResponse =
                            ((StructuredListExploreResponse) response);
                    Calendar eventDateCalendarForCheck = new GregorianCalendar();
                    List<Month> monthsList = (List<Month>) (List) mCalendarHolder.getMonthsByYear(year);
                    for (Month month : monthsList) {
                        for(Object dayItem : month.items){
                            Day day = (Day) dayItem;
                            // Each day's list is cleared before it is rebuilt, so loading the same
                            // year again does not add duplicates.
                            day.items.clear();
                            // Zeroing the time first leaves milliseconds at 0, because the set
                            // calls below never touch MILLISECOND.
                            eventDateCalendarForCheck.setTimeInMillis(0);
                            for(StructuredListItem item : (List<StructuredListItem>) (List) structuredListResponse.getItems()){
                                // Only the period of the first subline is used to place an item.
                                Calendar from = item.getSublines().get(0).getPeriod().getFromCalendar();
                                Calendar to = item.getSublines().get(0).getPeriod().getToCalendar();

                                // month.id is used as the Calendar month, so month ids must be
                                // zero-based like Calendar.JANUARY. This resets the probe to
                                // midnight for every item.
                                eventDateCalendarForCheck.set(year,month.id,day.id,0,0,0);
                                // An item that starts before this day's midnight is added only if
                                // it is still running at midnight. Example: an event from 4 March
                                // 10:00 to 6 March 09:00 is added to 5 and 6 March by this branch,
                                // and not to 7 March.
                                if(from.before(eventDateCalendarForCheck)){
                                    if(to.after(eventDateCalendarForCheck)){
                                        day.items.add(item);
                                    }
                                } else {
                                    // An item that starts at or after midnight is added if it
                                    // starts before 23:59:59 of the same day. In the example above
                                    // this places the event on 4 March.
                                    eventDateCalendarForCheck.set(Calendar.HOUR_OF_DAY, 23);
                                    eventDateCalendarForCheck.set(Calendar.MINUTE, 59);
                                    eventDateCalendarForCheck.set(Calendar.SECOND, 59);
                                    if(from.before(eventDateCalendarForCheck)) {
                                        day.items.add(item);
                                    }
                                }
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> mFragment.showProgress())
                .doOnUnsubscribe(() -> mFragment.cancelProgress());
    }

    protected void addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    public void onDestroy(){
        // Unsubscribes everything added so far before the reference is dropped.
        mCompositeSubscription.clear();
        mCompositeSubscription = null;
    }


    @Override
    public MenuStyle getMenuStyle() {
        return mRouter.getMenuStyle();
    }

    @Override
    public ToolbarLayoutManager.ToolbarStyle getToolbarStyle() {
        return mRouter.getToolbarStyle();
    }

    @Override
    public AuthWatcher getAuthWatcher() {
        return mRouter.getAuthWatcher();
    }

    @Override
    public void performBackClick() {
        mRouter.performBackClick();
    }

    @Override
    public void showMainMenu(View sender, List<MenuItem> menuItems) {
        mRouter.showMainMenu(sender, menuItems);
    }

    @Override
    public void showEditModeScreen(View sender) {
        mRouter.showEditModeScreen(sender);
    }

    // Implement iexplore ///
    @Override
    public void showScreen(IMediaContainer container) {
        mRouter.showScreen(container);
    }

    @Override
    public void showScreen(List<IMediaContainer> containers, IMediaContainer selectedClickable) {
        mRouter.showScreen(containers, selectedClickable);
    }

    @Override
    public void showScreen(IClickable item) {
        mRouter.showScreen(item);
    }

    @Override
    public void showScreen(String viewId, Parameters parameters) {
        mRouter.showScreen(viewId, parameters);
    }

    @Override
    public void showScreen(String viewId, Parameters parameters, SingleSubscriber<Boolean> action) {
        mRouter.showScreen(viewId, parameters, action);
    }

    @Override
    public void showScreen(IViewType viewType, Parameters parameters) {
        mRouter.showScreen(viewType, parameters);
    }

    @Override
    public void showScreen(IViewType viewType, Parameters parameters, SingleSubscriber<Boolean> action) {
        mRouter.showScreen(viewType, parameters, action);
    }

    @Override
    public void showScreen(Fragment fragment) {
        mRouter.showScreen(fragment);
    }

    @Override
    public void showAppModeManageScreen() {
        mRouter.showAppModeManageScreen();
    }

    @Override
    public void handleAction(Object action, AlsmaActivity alsmaActivity) {
        mRouter.handleAction(action, alsmaActivity);
    }

    @Override
    public void showChatGroupScreen(SynergyStream synergyStream, ChatStreamsResponse chatGroupResponse) {
        mRouter.showChatGroupScreen(synergyStream, chatGroupResponse);
    }

    @Override
    public void showChatGroupScreen(String chatGroupId) {
        mRouter.showChatGroupScreen(chatGroupId);
    }

    @Override
    public void requestToolbarUpdate(ToolbarHandler toolbarHandler) {
        mRouter.requestToolbarUpdate(toolbarHandler);
    }

    @Override
    public void connectChildren(INestedChild child) {
        mRouter.connectChildren(child);
    }

    @Override
    public int getStackPosition(Fragment child) throws IllegalArgumentException {
        // Reports Integer.MAX_VALUE for any child without looking at it.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isRoot() {
        return false;
    }


}

/*
 * Shows a group of agenda items as one timeline row. The row has a date header, a time range, a
 * calendar or clock icon, and a ViewPager over the group's children with dot indicators, a
 * position label and left/right flags. newInstance inflates the scrolling container separately and
 * places it with RelativeLayout rules below the horizontal line and beside the clock image. While
 * the pager moves, the per-page action area is cleared. When it settles, showCurrentAction
 * rebuilds that area for the current child, using a calendar status button if the child's first
 * activity has type "calendar". ItemsAdapter builds pages from AgendaDetailsViewHolder and reuses
 * them through the view tag.
 */
package co.galtefen.alsma.presentation.adapter.holder.agenda;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.agenda.AgendaGroupItem;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.dialog.MenuOverflowPopup;
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.drawable.ClockDrawable;
import co.galtefen.alsma.utils.AndroidVersionHelper;
import co.galtefen.alsma.utils.ResourcesUtils;
import co.galtefen.alsma.utils.Utils;
import co.galtefen.alsma.utils.pager.RecyclingPagerAdapter;
import co.galtefen.databinding.ItemAgendaScrollingContainerBinding;
import co.galtefen.databinding.ItemTwoLevelsAgendaChildBinding;

import com.annimon.stream.Stream;

import java.util.Calendar;
import java.util.List;

public class GroupAgendaViewHolder extends AgendaChildViewHolder {

    // DateUtils flags: weekday, date and year, with abbreviated weekday and month
    private static final int GROUP_HEADER_FORMAT_FLAGS = 98326;

    private ItemTwoLevelsAgendaChildBinding mContainerBinding;
    private ItemAgendaScrollingContainerBinding mScrollingContainerBinding;
    private ItemsAdapter mItemsAdapter;
    /**
     * Created on first need and reused across binds; the clock is re-timed on each bind.
     */
    private ClockDrawable mClockDrawable;
    private Drawable mCalendarDrawable;

    /**
     * Display flags set by the four-argument bind and handed to ItemsAdapter; the plain bind
     * reuses whatever values were last stored.
     */
    private boolean mIsShowBrief, mIsShowSpeakers, mIsShowRating;


    public static GroupAgendaViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemTwoLevelsAgendaChildBinding containerBinding = ItemTwoLevelsAgendaChildBinding.inflate(inflater, parent, false);
        ItemAgendaScrollingContainerBinding scrollingContainerBinding = ItemAgendaScrollingContainerBinding.inflate(inflater, (ViewGroup) containerBinding.getRoot(), false);

        View scrollingContainer = scrollingContainerBinding.getRoot();
        // The sibling rules below refer to the container by id, so one is generated when the
        // layout gives none.
        if (scrollingContainer.getId() == View.NO_ID) {
            scrollingContainer.setId(Utils.generateViewId());
        }
        RelativeLayout.LayoutParams scrollParams = (RelativeLayout.LayoutParams) scrollingContainer.getLayoutParams();
        scrollParams.addRule(RelativeLayout.BELOW, R.id.horizontal_line);
        // The helper chooses between the end-relative rules and the older right-relative rules.
        scrollParams.addRule(AndroidVersionHelper.hasJellyBeanMr1() ? RelativeLayout.ALIGN_PARENT_END : RelativeLayout.ALIGN_PARENT_RIGHT);
        scrollParams.addRule(AndroidVersionHelper.hasJellyBeanMr1() ? RelativeLayout.END_OF : RelativeLayout.RIGHT_OF, R.id.time_line_image_clock);

        RelativeLayout.LayoutParams bottomLineParams = (RelativeLayout.LayoutParams) containerBinding.bottomTimelineLeft.getLayoutParams();
        // The bottom timeline line and the second-level connection end at the container's bottom,
        // so they follow its height.
        bottomLineParams.addRule(RelativeLayout.ALIGN_BOTTOM, scrollingContainer.getId());

        RelativeLayout.LayoutParams secondLevelConnectionParams = (RelativeLayout.LayoutParams) containerBinding.agendaSecondLevelConnection.getLayoutParams();
        secondLevelConnectionParams.addRule(RelativeLayout.ALIGN_BOTTOM, scrollingContainer.getId());

        ((ViewGroup) containerBinding.getRoot()).addView(scrollingContainerBinding.getRoot());

        return new GroupAgendaViewHolder(containerBinding, scrollingContainerBinding);
    }

    public GroupAgendaViewHolder(ItemTwoLevelsAgendaChildBinding containerBinding, ItemAgendaScrollingContainerBinding scrollingContainerBinding) {
        super(containerBinding.getRoot());
        mContainerBinding = containerBinding;
        mScrollingContainerBinding = scrollingContainerBinding;

        mItemsAdapter = new ItemsAdapter();
        // Set again in bind after new items are loaded.
        mScrollingContainerBinding.setAdapter(mItemsAdapter);

        mScrollingContainerBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // True while the action area is shown; it starts true because bind shows it right
            // away.
            boolean isActive = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indicators and label follow the selected page at once, while the action area
                // waits for the pager to go idle.
                invalidateSelection();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Example: a drag moves the state to dragging, which clears the area once and sets
                // the flag false; settling leaves it cleared; idle rebuilds it once. The flag
                // keeps each state change from clearing or rebuilding again.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (!isActive) {
                        showCurrentAction();
                        isActive = true;
                    }
                } else {
                    if (isActive) {
                        TransitionManager.beginDelayedTransition((ViewGroup) mScrollingContainerBinding.schedulabeImage.getRoot());
                        mScrollingContainerBinding.setActivity(null);
                        mScrollingContainerBinding.setCurrentItem(null);
                        isActive = false;
                    }
                }
            }
        });
    }

    private void showCurrentAction() {
        TransitionManager.beginDelayedTransition((ViewGroup) mScrollingContainerBinding.schedulabeImage.getRoot());
        // Reads the child on the pager's current page.
        int curentPosition = mScrollingContainerBinding.viewPager.getCurrentItem();

        IItemAgendaItem item = mItemsAdapter.getItems().get(curentPosition);
        AlsmaActivity activity = item.getActivities() != null && !item.getActivities().isEmpty() ? item.getActivities().get(0) : null;
        if (activity != null && activity.getTypeName().equals("calendar")) {
            mScrollingContainerBinding.setActivity(null);
            // Same status choice as in the description row: first active status, else "going",
            // else the button is hidden.
            activity.getParams().getStatuses().ifPresentOrElse(
                    statuses -> {
                        Stream.of(statuses).filter(AlsmaActivityParams.ParamStatus::isActive).findFirst()
                                .ifPresentOrElse(
                                        this::updateViewModel,
                                        () ->
                                                Stream.of(statuses).filter(status -> status.getSymbolicName().equals("participation_status_going")).findFirst()
                                                        .ifPresent(this::updateViewModel)
                                );

                    },
                    () -> mScrollingContainerBinding.statusIcon.getRoot().setVisibility(View.GONE)
            );

            mScrollingContainerBinding.statusIcon.clickableArea.setOnClickListener(view -> {
                        if (!activity.getTypeName().equals("calendar")) {
                            return;
                        }

                        // Reads the view model that updateViewModel last put into the binding.
                        if (mScrollingContainerBinding.getCalendarViewModel().getStatus().isActive()) {
                            MenuOverflowPopup.show(view, activity.getParams().getStatuses().get(), status -> {

                                // The listener is told first; then, if allowed, all statuses are
                                // cleared and the picked one, matched by identity, is set active.
                                mScrollingContainerBinding.getActionClickListener().onActionClick(status, activity);

                                if (!activity.needAuth() || AlsmSDK.getInstance().isLoggedIn()) {
                                    Stream.of(activity.getParams().getStatuses().get()).forEach(status1 -> status1.setActive(false));

                                    status.setActive(true);
                                    updateViewModel(status);
                                }
                            });
                        } else {

                            // Tapping an inactive status reports it first, then activates it
                            // locally when no auth is needed or the user is logged in.
                            mScrollingContainerBinding.getActionClickListener().onActionClick(mScrollingContainerBinding.getCalendarViewModel().getStatus(), activity);

                            if (!activity.needAuth() || AlsmSDK.getInstance().isLoggedIn()) {
                                mScrollingContainerBinding.getCalendarViewModel().getStatus().setActive(true);
                                updateViewModel(mScrollingContainerBinding.getCalendarViewModel().getStatus());
                            }
                        }
                    }
            );
        } else {
            mScrollingContainerBinding.setActivity(activity);
        }
        // Restores the current item that the scroll listener cleared.
        mScrollingContainerBinding.setCurrentItem(item);
    }

    private void updateViewModel(AlsmaActivityParams.ParamStatus status) {
        // A new view model on each call, so the binding always gets a fresh object.
        CalendarActivityButtonView.CalendarActivityButtonViewModel viewModel = new CalendarActivityButtonView.CalendarActivityButtonViewModel(status);
        mScrollingContainerBinding.setCalendarViewModel(viewModel);
        mScrollingContainerBinding.statusIcon.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void bind(IItemAgendaItem item) {
        // Only group items carry the children the pager needs; any other type is rejected.
        if (!(item instanceof AgendaGroupItem)) {
            throw new IllegalArgumentException("GroupAgendaViewHolder expect AgendaGroupItem but receive " + item.getClass().getName());
        }

        Context context = mContainerBinding.getRoot().getContext();
        mContainerBinding.setItem(item);

        String header = null;
        // The header appears only on the first item of a section, formatted in the item's own time
        // zone; otherwise it is null.
        if (item.isFirstInSection()) {
            Calendar c = item.getFromDt();
            header = c != null ? DateTimeUtils.formatInTimeZone(context, c.getTimeInMillis(), c.getTimeZone(), GROUP_HEADER_FORMAT_FLAGS) : null;
        }
        mContainerBinding.setGroupHeader(header);
        mContainerBinding.setEventTimeRange(getDateTimeRange(context, item));

        // The first item in the root shows a calendar icon; the others show a clock set to the
        // start time, for example 14:30 gives hour 14 and minute 30.
        if (item.isFirstInRoot()) {
            if (mCalendarDrawable == null) {
                mCalendarDrawable = ResourcesUtils.getDrawableCompat(context, R.drawable.ic_event_day);
            }
            mContainerBinding.setIconImage(mCalendarDrawable);
        } else {
            if (mClockDrawable == null) {
                mClockDrawable = new ClockDrawable(context);
            }

            Calendar c = item.getFromDt();
            mClockDrawable.setTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            mContainerBinding.setIconImage(mClockDrawable);
        }

        List<IItemAgendaItem> items = ((AgendaGroupItem) item).getItems();
        mItemsAdapter.setItems(items, mIsShowBrief, mIsShowSpeakers, mIsShowRating);

        if (items.size() > 0) {
            // A reused holder would otherwise stay on the previous group's page.
            mScrollingContainerBinding.viewPager.setCurrentItem(0);
        }

        // Indicators are rebuilt as one CheckBox per child, each a square of indSize with
        // indMargin on the left and right.
        mScrollingContainerBinding.indicatorContainer.removeAllViews();
        int indMargin = context.getResources().getDimensionPixelSize(R.dimen.item_two_levels_agenda_slider_indicator_margin);
        int indSize = context.getResources().getDimensionPixelSize(R.dimen.item_two_levels_agenda_slider_indicator_size);

        for (int i = 0; i < items.size(); i++) {
            CheckBox indIcon = new CheckBox(context);
            ResourcesUtils.setBackgroundCompat(indIcon, R.drawable.agenda_slider_indicator_bg);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indSize, indSize);
            params.rightMargin = params.leftMargin = indMargin;

            mScrollingContainerBinding.indicatorContainer.addView(indIcon, params);
        }
        mScrollingContainerBinding.setAdapter(mItemsAdapter);

        // Both are called directly so indicators and action area match the current page without
        // waiting for a pager event.
        invalidateSelection();
        showCurrentAction();

        // Flushes both bindings now, so a recycled row shows the new group at once.
        mScrollingContainerBinding.executePendingBindings();
        mContainerBinding.executePendingBindings();
    }

    /**
     * Stores the display flags before delegating, because the plain bind passes the stored flags
     * to the adapter.
     */
    public void bind(IItemAgendaItem item, boolean isShowBrief, boolean mIsShowSpeakers, boolean mIsShowRating) {
        mIsShowBrief = isShowBrief;
        this.mIsShowSpeakers = mIsShowSpeakers;
        this.mIsShowRating = mIsShowRating;

        bind(item);
    }

    /**
     * Example with 3 children on page 1: indicator 1 is checked, the label gets 2 and 3, hasLeft
     * is true, and hasRight is true since 3 - 1 = 2 > 1; on page 2, hasRight is false since 1 > 1
     * fails.
     */
    void invalidateSelection() {
        int currentPos = mScrollingContainerBinding.viewPager.getCurrentItem();
        int childCount = mScrollingContainerBinding.indicatorContainer.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View indicatorIcon = mScrollingContainerBinding.indicatorContainer.getChildAt(i);
            // Only Checkable children are toggled.
            if (indicatorIcon instanceof Checkable) {
                ((Checkable) indicatorIcon).setChecked(i == currentPos);
            }
        }

        mScrollingContainerBinding.setSliderSelectorText(App.getString(mContainerBinding.getRoot().getContext(), SR.item_agenda_group_position, (currentPos + 1), mItemsAdapter.getCount()));

        mScrollingContainerBinding.setHasLeft(currentPos > 0);
        mScrollingContainerBinding.setHasRight(mItemsAdapter.getCount() - currentPos > 1);
    }

    @Override
    public void setClickListener(IClickableClickListener clickListener) {
        // Stored in the adapter and applied only when a page holder is newly created, so pages
        // built earlier keep the listener they were given.
        mItemsAdapter.setClickListener(clickListener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener activityClickListener) {
        mItemsAdapter.setActivityClickListener(activityClickListener);
        // Also stored in the binding, where the status button taps in showCurrentAction read it.
        mScrollingContainerBinding.setActionClickListener(activityClickListener);
    }


    public static int getViewType() {
        return R.layout.item_agenda_scrolling_container;
    }

    /**
     * Pages come from AgendaDetailsViewHolder; a view handed back for reuse carries its holder in
     * its tag.
     */
    private static class ItemsAdapter extends RecyclingPagerAdapter {

        private IClickableClickListener mClickListener;
        private List<IItemAgendaItem> mItems;

        private IActivityClickListener mActivityClickListener;
        private boolean mIsShowBrief, mIsShowSpeakers, mIsShowRating;

        public ItemsAdapter() {
        }

        public void setItems(List<IItemAgendaItem> items, boolean isShowBrief, boolean mIsShowSpeakers, boolean mIsShowRating) {
            this.mItems = items;

            this.mIsShowBrief = isShowBrief;
            this.mIsShowSpeakers = mIsShowSpeakers;
            this.mIsShowRating = mIsShowRating;

            // Notifies the pager so the page count and pages reflect the new list.
            notifyDataSetChanged();
        }

        public List<IItemAgendaItem> getItems() {
            return mItems;
        }

        public void setClickListener(IClickableClickListener mClickListener) {
            this.mClickListener = mClickListener;
        }

        public void setActivityClickListener(IActivityClickListener mActivityClickListener) {
            this.mActivityClickListener = mActivityClickListener;
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            AgendaDetailsViewHolder holder;
            if (view == null) {
                holder = AgendaDetailsViewHolder.newInstance(container, false);
                holder.setClickListener(mClickListener);
                holder.setActivityClickListener(mActivityClickListener);
                // The tag lets a reused view give back its holder instead of inflating a new one.
                holder.getRoot().setTag(holder);
            } else {
                holder = (AgendaDetailsViewHolder) view.getTag();
            }
            holder.bind(mItems.get(position), mIsShowBrief, mIsShowSpeakers, mIsShowRating);
            return holder.getRoot();
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return mItems == null ? 0 : mItems.size();
        }
    }
}

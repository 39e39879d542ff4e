/*
 * Shows one day's agenda under a header of that week's dates and weekday names, and lets the user
 * switch days or open a schedule's details. Year, month and Day are held in fields and turned into
 * a timestamp that feeds the title and DayAgendaView. setDay changes those fields and redraws only
 * once the views exist. Tapping a date label reads the Date that fillDaysLabels stored in its tag,
 * finds the matching Day through the router's calendar holder, and passes it back to setDay.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.model.Day;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.view.DayAgendaView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.ColorStateListBuilder;

import com.annimon.stream.Stream;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@SuppressWarnings("unused")
public class DayAgendaFragment extends BaseScheduleFragment<DayAgendaFragment.IDayAgendaRouter> implements DayAgendaView.DayAgendaListener {

    /**
     * Arguments go under the keys year, month and day, with the Day as a parcelable; the instance
     * returned is a DayAgendaFragment_.
     */
    public static DayAgendaFragment newInstance(int year, int month, Day day) {
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putParcelable("day", day);
        DayAgendaFragment fragment = new DayAgendaFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    public interface IDayAgendaRouter extends IScheduleRouter {
        void showEventDetails(StructuredListItem schedule);
    }

    int mYear, mMonth;
    Day mDay;

    View mWeekDaysNamesContainer;
    AbsTextView mCurrentDayTitleTextView;
    LinearLayout mWeekDaysContainer;

    ScrollView mDayAgendaScrollView;
    DayAgendaView mDayAgendaView;

    List<AbsTextView> mDaysNamesTextViewArray;
    List<AbsTextView> mDaysTextViewArray;

    /**
     * Timestamp built from mYear, mMonth and mDay.id; onCreate and setDay recompute it, and any
     * other change to those fields needs the same step.
     */
    long mDayTimestamp;

    void onCreate() {
        mDayTimestamp = DateTimeUtils.fullDateTimestamp(mYear, mMonth, mDay.id);
    }

    void onViewCreated() {
        IColorResources colorResources = App.getApplication(getContext()).getColorResources();

        mWeekDaysContainer.setBackgroundColor(colorResources.getColorInt(CR.colorPrimary));
        mCurrentDayTitleTextView.setBackgroundColor(colorResources.getColorInt(CR.colorPrimary));
        mCurrentDayTitleTextView.setText(DateTimeUtils.fullDate(mDayTimestamp));
        mCurrentDayTitleTextView.setTextColor(colorResources.getColorInt(CR.toolbar_content_color));

        mDayAgendaView.setDate(mDayTimestamp);
        mDayAgendaView.setSchedules(mDay.getSchedules());
        mDayAgendaView.setDayAgendaListener(this);

        // Names start on Monday, and the loop below indexes this array by label position, so it
        // must hold at least as many names as there are name labels.
        String names[] = DateTimeUtils.getInstance().getWeekNamesOrdered(Calendar.MONDAY);

        int toolbarTextColor = colorResources.getColorInt(CR.toolbar_content_color);
        mWeekDaysNamesContainer.setBackgroundColor(colorResources.getColorInt(CR.colorPrimary));

        for (int i = 0; i <  mDaysNamesTextViewArray.size(); i++) {
            mDaysNamesTextViewArray.get(i).setText(names[i]);
            mDaysNamesTextViewArray.get(i).setTextColor(toolbarTextColor);
        }

        scrollToNow();

        setCurrentScreenName(getClass());
    }

    void scrollToNow() {
        if(mDayAgendaScrollView != null) {
            // Posted so the scroll runs after layout, when the measured heights are known; the
            // fields are checked again because the runnable runs later.
            mDayAgendaScrollView.post(() -> {
                if(mDayAgendaView != null &&
                        mWeekDaysContainer != null &&
                        mCurrentDayTitleTextView != null &&
                        mDayAgendaScrollView != null) {
                    // Subtracts the heights of the week row and the title, plus 50 more, from the
                    // current-time position before scrolling.
                    int currentTimePosition = mDayAgendaView.getCurrentTimePosition() -
                            (mWeekDaysContainer.getHeight() + mCurrentDayTitleTextView.getHeight()) - 50;

                    mDayAgendaScrollView.smoothScrollTo(0, currentTimePosition);
                }
            });
        }
    }

    void fillDaysLabels() {
        Date weekDays[] = DateTimeUtils.getWeekDays(DateTimeUtils.fullDateTimestamp(mYear, mMonth, mDay.id));

        IColorResources colorResources = App.getApplication(getContext()).getColorResources();

        // Checked labels, which mark the selected day, get black text; all others use the toolbar
        // content colour.
        ColorStateList colorStateList = ColorStateListBuilder.newBuilder()
                .addState(new int[]{android.R.attr.state_checked}, Color.BLACK)
                .addDefaultState(colorResources.getColorInt(CR.toolbar_content_color))
                .build();

        for (int i = 0; i < 7; i++) {
            // getDate gives the day of the month, compared with mDay.id to decide which label is
            // checked; the Date itself goes into the tag for onClick.
            int dayId = weekDays[i].getDate();

            mDaysTextViewArray.get(i).setText(String.valueOf(dayId));
            mDaysTextViewArray.get(i).setChecked(mDay.id == dayId);
            mDaysTextViewArray.get(i).setTag(weekDays[i]);
            mDaysTextViewArray.get(i).setTextColor(colorStateList);
        }
    }

    void onClick(View v) {
        // Relies on fillDaysLabels having put a Date in the tag; the year and month come from that
        // date, so a tap on a date in a neighbouring month or year resolves there.
        Date date = (Date) v.getTag();

        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(date.getTime());

        final int year = cal.get(Calendar.YEAR);
        final int month = cal.get(Calendar.MONTH);
        final int day = cal.get(Calendar.DATE);

        // Keeps only Month entries whose id equals the tapped month and takes that month's day; if
        // none matches, the tap does nothing.
        Stream.of(getScheduleRouter().getCalendarHolder().getMonthsByYear(year))
                .filter(value -> value instanceof Month)
                .filter(value -> value.id == month)
                .map(value -> (Month) value)
                .map(model -> model.getDay(day))
                .findFirst()
                .executeIfPresent(day1 -> setDay(year, month, day1));
    }

    @Override
    public void onScheduleSelected(StructuredListItem schedule) {
        // Goes through the router found on attach, so this depends on the fragment still being
        // attached.
        getScheduleRouter().showEventDetails(schedule);
    }

    public Date getSelectedDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateTimeUtils.fullDateTimestamp(mYear, mMonth, mDay.id));
        return calendar.getTime();
    }

    Day getDay() {
        return mDay;
    }

    public void updateMonth(Month month) {
        // A different month is ignored; for the current month, the stored day id picks the fresh
        // Day, so day 14 stays day 14 of the new Month object.
        if (month.id == mMonth) {
            setDay(month.year, month.id, month.getDay(mDay.id));
        }
    }

    public void setDay(int year, int month, Day day) {
        mYear = year;
        mMonth = month;
        mDay = day;
        mDayTimestamp = DateTimeUtils.fullDateTimestamp(mYear, mMonth, mDay.id);

        // Before the views exist only the fields change, and onViewCreated draws from them later.
        if (mCurrentDayTitleTextView == null) {
            return;
        }

        mCurrentDayTitleTextView.setText(DateTimeUtils.fullDate(mDayTimestamp));
        fillDaysLabels();
        mDayAgendaView.setDate(mDayTimestamp);
        mDayAgendaView.setSchedules(mDay.getSchedules());
    }
}

/*
 * Abstract base for agenda child rows, giving subclasses date helpers: whether an item starts a
 * section, a section title from its start date, and a start–end range whose detail depends on the
 * event's length. The title and range are formatted in the start calendar's time zone, and both
 * return null when a needed calendar is missing.
 */
package co.galtefen.alsma.presentation.adapter.holder.agenda;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.View;

import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;

import java.util.Calendar;

public abstract class AgendaChildViewHolder extends BaseViewHolder<IItemAgendaItem> {

    /**
     * Abbreviated weekday and month plus the year, with no time, for section headers.
     */
    private static final int GROUP_HEADER_FORMAT_FLAGS = DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH;

    public AgendaChildViewHolder(View itemView) {
        super(itemView);
    }

    protected boolean hasSectionHeader(IItemAgendaItem item) {
        return item.isFirstInSection();
    }

    @Nullable
    protected String getSectionTitle(Context context, IItemAgendaItem item) {
        // The event calendar's own time zone is used, so the header date follows the event's zone
        // rather than the device's.
        Calendar calendar = item.getFromDt();
        return calendar == null ? null : DateTimeUtils.formatInTimeZone(context, calendar.getTimeInMillis(), calendar.getTimeZone(), GROUP_HEADER_FORMAT_FLAGS);
    }

    @Nullable
    protected String getDateTimeRange(Context context, IItemAgendaItem item) {
        Calendar calendarFrom = item.getFromDt();
        Calendar calendarTo = item.getToDt();

        if (calendarFrom == null || calendarTo == null)
            return null;

        // Example: 10:00–12:00 spans 2 hours, which is not over DAY_IN_MILLIS, so only times show;
        // a three-day event also shows date and year. Exactly 24 hours still counts as short,
        // since the test is strictly greater.
        int flags = calendarTo.getTimeInMillis() - calendarFrom.getTimeInMillis() > DateUtils.DAY_IN_MILLIS ? DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_TIME;

        return DateTimeUtils.formatDateRangeInTimeZone(context, calendarFrom.getTimeInMillis(), calendarTo.getTimeInMillis(), calendarFrom.getTimeZone(), flags);
    }

}

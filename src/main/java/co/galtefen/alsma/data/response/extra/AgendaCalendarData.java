/*
 * Turns the agenda date range, sent as strings, into calendars and a list of filter ranges.
 * getFromDt and getToDt parse and cache the bounds in the offset from ensureTimeZone;
 * createFilters builds a whole-range entry followed by one entry per day; getCurrentFilter picks
 * the entry for the current day or the current from/to dates. getCurrentFilter calls getFilters
 * first because it reads the bounds and zone that step caches.
 */
package co.galtefen.alsma.data.response.extra;

import android.text.TextUtils;

import co.galtefen.alsma.data.model.agenda.AgendaFilterParameter;
import co.galtefen.alsma.data.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class AgendaCalendarData {
	@SuppressWarnings("SpellCheckingInspection")
	private static final String DATE_FORMAT1 = "yyyy-MM-dd'T'HH:mm:ssZ";

	private String from_dt;
	private String to_dt;
	private String cur_dt;
	private String cur_from_dt;
	private String cur_to_dt;
	private String event_tz;

	private transient GregorianCalendar __fromDate;
	private transient GregorianCalendar __toDate;
	private transient TimeZone __timeZone;

	private transient List<AgendaFilterParameter> __filters;
	private transient AgendaFilterParameter __receivedFilter;


	public Calendar getFromDt() {
		if(__fromDate == null) {
			ensureTimeZone();
			Date d = DateTimeUtils.getInstance().parse(from_dt, DATE_FORMAT1, __timeZone);
			if(d != null) {
				// When parse yields null the cache stays null and each later call parses again.
				__fromDate = new GregorianCalendar();
				__fromDate.setTimeInMillis(d.getTime());

				if(__timeZone != null)
					__fromDate.setTimeZone(__timeZone);
			}
		}
		return __fromDate;
	}

	public Calendar getToDt() {
		if(__toDate == null) {
			ensureTimeZone();
			Date d = DateTimeUtils.getInstance().parse(to_dt, DATE_FORMAT1, __timeZone);

			if(d != null){
				__toDate = new GregorianCalendar();
				__toDate.setTimeInMillis(d.getTime());

				if(__timeZone != null)
					__toDate.setTimeZone(__timeZone);

			}
		}
		return __toDate;
	}

	private void ensureTimeZone(){
		if (__timeZone == null) {
			// offsets without a sign are treated as positive
			if (event_tz == null) {
				event_tz = "";
			} else if (!event_tz.contains("+") && !event_tz.contains("-")) {
				event_tz = "+" + event_tz;
			}
			// Example: "3" becomes "+3" and zone GMT+3, "-5" stays GMT-5, null gives plain GMT;
			// TimeZone.getTimeZone returns GMT for any ID it cannot read.
			__timeZone = TimeZone.getTimeZone("GMT" + event_tz);
		}
	}

	public List<AgendaFilterParameter> getFilters(){
		if (__filters == null) {
			synchronized (this) {
				if (__filters == null) {
					createFilters();
				}
			}
		}

		return __filters;
	}

	private void createFilters() {
		Calendar start = getFromDt();
		Calendar end = getToDt();

		__filters = new ArrayList<>();
		// Entry 0 spans the whole range, so it is the only entry when start is after end or both
		// fall on the same date.
		__filters.add(new AgendaFilterParameter(0, start, end));

		if (start.getTimeInMillis() > end.getTimeInMillis()) {
			return;
		}

		if (DateTimeUtils.isSameDate(start, end)) {
			return;
		}

		// init end day
		long start_day = start.getTimeInMillis();
		Calendar end_day = new GregorianCalendar(start.getTimeZone());
		end_day.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH),  start.get(Calendar.DAY_OF_MONTH), 23, 59, 59);

		// Ends once end_day reaches end's date, which the checks above put after start. Example:
		// Mon 10:00 to Wed 15:00 passes Mon 10:00–23:59:59, then Tue 00:00:00–23:59:59, and the
		// call after the loop gets Wed 00:00:00–15:00.
		while (!DateTimeUtils.isSameDate(end, end_day)) {
			__filters.add(new AgendaFilterParameter(1, start, end_day));

			// move to next day
			start.add(Calendar.DAY_OF_MONTH, 1);
			start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH),  start.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

			// prepare new end day
			end_day.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH),  start.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
		}
		__filters.add(new AgendaFilterParameter(1, start, end));

		// restore start time
		start.setTimeInMillis(start_day);
	}

	public AgendaFilterParameter getCurrentFilter() {
		// initialize dates
		getFilters();

		if(__receivedFilter == null) {
			synchronized (this) {
				if(__receivedFilter == null) {
					Calendar curDay = null, currentFrom = null, currentTo = null;

					// Each current value is optional; an empty or unparsable one stays null and
					// falls back to the whole range.
					if(!TextUtils.isEmpty(cur_dt)) {
						Date d = DateTimeUtils.getInstance().parse(cur_dt, DATE_FORMAT1, __timeZone);
						if(d != null) {
							curDay = new GregorianCalendar();
							curDay.setTime(d);
						}
					}

					if(!TextUtils.isEmpty(cur_from_dt)) {
						Date d = DateTimeUtils.getInstance().parse(cur_from_dt, DATE_FORMAT1, __timeZone);
						if(d != null) {
							currentFrom = new GregorianCalendar();
							currentFrom.setTimeInMillis(d.getTime());
						}
					}

					if(!TextUtils.isEmpty(cur_to_dt)) {
						Date d = DateTimeUtils.getInstance().parse(cur_to_dt, DATE_FORMAT1, __timeZone);
						if(d != null) {
							currentTo = new GregorianCalendar();
							currentTo.setTimeInMillis(d.getTime());
						}
					}

					if(currentFrom == null) {
						currentFrom = __fromDate;
					}

					if(currentTo == null) {
						currentTo = __toDate;
					}

					// set same time zone
					if (__timeZone != null) {
						currentFrom.setTimeZone(__timeZone);
						currentTo.setTimeZone(__timeZone);

						if (curDay != null) {
							curDay.setTimeZone(__timeZone);
						}
					}

					// fix borders
					if(currentFrom.before(__fromDate) || currentFrom.after(__toDate)) {
						currentFrom = __fromDate;
						currentTo = __toDate;
					}

					if(curDay != null){
						// try to set specific day filter
						for (AgendaFilterParameter filter : __filters) {
							if (isInTimeRange(curDay, filter._fromDay, filter._toDay)) {
								__receivedFilter = filter;
							}
						}
					}
					if(__receivedFilter == null) {
						// find filter by from/to dates
						for(AgendaFilterParameter filter:__filters) {
							// Compared by calendar date only, not time; the last match wins and
							// null is returned when none matches.
							if(DateTimeUtils
									.isSameDate(currentFrom, filter._fromDay)
									&& DateTimeUtils.isSameDate(currentTo, filter._toDay) ) {
								__receivedFilter = filter;
							}
						}
					}
				}
			}
		}
		return __receivedFilter;
	}

	private boolean isInTimeRange(Calendar dateToFind, Calendar filterFrom, Calendar filterTo) {
		// Inclusive: a date equal to either bound counts as inside.
		return (dateToFind.getTime().equals(filterFrom.getTime()) || dateToFind.after(filterFrom))
				&& (dateToFind.getTime().equals(filterTo.getTime()) || dateToFind.before(filterTo));
	}
}

/*
 * Accessors for the parent info and calendar holder that schedule routers supply.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import co.galtefen.alsma.presentation.model.CalendarHolder;

interface IScheduleRouter {
    ParentInfo getParentInfo();
    CalendarHolder getCalendarHolder();
}

/*
 * Shows a date-range filter as a short label and lets the user change it through two date pickers,
 * one after the other. Tapping opens a start-date picker preset from startDate. Choosing a date
 * stores it, writes filterItem.fromDt, notifies the callback and then opens the end-date picker.
 * The end picker does the same for endDate and toDt, and also marks the filter active and calls
 * onFilterUpdated. Cancelling the first picker never opens the second, so only a completed end
 * choice activates the filter.
 */
package co.galtefen.alsma.presentation.adapter.holder.top_filter

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker

import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.utils.DateTimeUtils

import java.util.Calendar
import java.util.Date

class DateRangeFilterViewModel(
    filterItem: FilterItem,
) : TopFilterItemViewModel(filterItem, null) {

    /**
     * Defaults to 1800 days before now: 1800 * 24 * 3600 = 155,520,000 still fits an Int, and the
     * 1000L makes the product a Long of 155,520,000,000 ms before it could overflow.
     */
    var startDate = Date(System.currentTimeMillis() - 1800 * 24 * 3600 * 1000L)
    var endDate = Date()

    /**
     * Picks one of three formats: the year shows on both ends only when the years differ, and the
     * month shows on both ends only when the months differ within one year; Calendar.DATE is the
     * day of the month.
     */
    override fun getText(): String {
        val startDateCalendar = Calendar.getInstance()
        startDateCalendar.time = startDate

        val endDateCalendar = Calendar.getInstance()
        endDateCalendar.time = endDate

        val fromYear = startDateCalendar.get(Calendar.YEAR)
        val toYear = endDateCalendar.get(Calendar.YEAR)
        val fromMonth = startDateCalendar.get(Calendar.MONTH)
        val toMonth = endDateCalendar.get(Calendar.MONTH)
        val fromDateString = startDateCalendar.get(Calendar.DATE)
        val toDateString = endDateCalendar.get(Calendar.DATE)

        val fromMonthName = DateTimeUtils.getInstance().formatWithPattern(startDate, "MMM", false)
        val toMonthName =
            if (fromMonth != toMonth) DateTimeUtils.getInstance().formatWithPattern(endDate, "MMM", false) else fromMonthName

        return if (fromYear != toYear) {
            // 2 Dec, 2020 - 4 Oct, 2021
            "$fromDateString $fromMonthName, $fromYear - $toDateString $toMonthName, $toYear"
        } else if (fromMonth != toMonth) {
            // 2 Feb - 4 Mar, 2021
            "$fromDateString $fromMonthName - $toDateString $toMonthName, $fromYear"
        } else {
            // 2 - 4 Mar, 2021
            "$fromDateString - $toDateString $fromMonthName, $fromYear"
        }
    }

    override fun onClick(context: Context) {
        val calendar = Calendar.getInstance()
        // The picker opens on the year, month and day of this calendar, and the chosen values are
        // later written into the same calendar, so its other fields keep what clearTime produced.
        calendar.timeInMillis = DateTimeUtils.clearTime(startDate.time)

        DatePickerDialog(
            context,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(picker: DatePicker?, y: Int, m: Int, d: Int) {
                    setCalendar(calendar, y, m, d)
                    startDate = calendar.time

                    filterItem.fromDt = DateTimeUtils.getInstance()
                        .formatWithPattern(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", true)
                    callback?.onFilterValuesChanged(filterItem)

                    showEndDatePicker(context)
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun showEndDatePicker(context: Context) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = DateTimeUtils.clearTime(endDate.time)

        DatePickerDialog(
            context,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(picker: DatePicker?, y: Int, m: Int, d: Int) {
                    setCalendar(calendar, y, m, d)
                    endDate = calendar.time

                    filterItem.toDt = DateTimeUtils.getInstance()
                        .formatWithPattern(endDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", true)
                    callback?.onFilterValuesChanged(filterItem)
                    isActive = true
                    onFilterUpdated()
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Month is zero-based, as DatePicker delivers it, so 0 is January.
     */
    private fun setCalendar(calendar: Calendar, year: Int, month: Int, day: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
    }
}

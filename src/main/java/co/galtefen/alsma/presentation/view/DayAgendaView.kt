/*
 * A custom Android view that draws one day as 24 labelled hour rows. It adds a current-time marker
 * when the set date is today and lays out schedule blocks side by side where they overlap in time.
 * `setSchedules`, `updateSchedule` and `removeSchedule` rebuild an abstract column assignment
 * through `calcScheduleColumns` and clear the pixel cache. The next `onDraw` turns that assignment
 * into pixel rects once and reuses them until the next rebuild. Taps are hit-tested against those
 * cached rects and reported to the listener. `setDate` should come before schedules are drawn,
 * because block placement is measured against that day.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.core.content.ContextCompat

import co.galtefen.R
import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.data.utils.DateTimeUtils

import java.util.Calendar
import java.util.TimeZone
import java.util.TreeSet
import java.util.concurrent.TimeUnit

class DayAgendaView : View {

    companion object {
        /**
         * Items shorter than this many minutes are drawn and overlap-checked as if they lasted
         * exactly this long.
         */
        var MIN_EVENT_TIME_MIN = 15L
            private set
        /**
         * Computed once when the companion initializes: 15 minutes gives 900,000 ms.
         */
        val MIN_EVENT_TIME_MILIS = TimeUnit.MINUTES.toMillis(MIN_EVENT_TIME_MIN)
    }

    private var currentHour = 0
    private var currentMinute = 0
    private var currentTime = 0L
    private var isCurrentDay = false
    /**
     * Scratch calendar shared by `setDate` and `drawEvents`. Each caller overwrites its time
     * before reading it.
     */
    private val tempCalendar = Calendar.getInstance()
    private val minTimeCalendar = Calendar.getInstance()
    /**
     * A second scratch calendar lets `checkCandidatePeriod` extend both items at the same time.
     * With a single calendar, the second extension would overwrite the first.
     */
    private val minTimeCalendar2 = Calendar.getInstance()
    /**
     * Filled in `init` with 24 labels, so `hours.size` is the row count used for layout and
     * height.
     */
    private val hours = mutableListOf<String>()
    private var schedules: MutableList<StructuredListItem>? = mutableListOf()
    /**
     * One `TreeSet` per column, each ordered by item start time. Items land here from
     * `addToAvailableColumn`.
     */
    private val columns = mutableListOf<TreeSet<RectA>>()
    private val timeComparator = compareBy<StructuredListItem> {
        startTime(it)
    }
    /**
     * Longest duration first, so among items with equal start the longer one is placed first and
     * takes the leftmost free column.
     */
    internal val durationComparator = compareBy<StructuredListItem> {
        endTime(it) - startTime(it)
    }.reversed()
    /**
     * Start time ascending, then longest first. For example, 9:00–11:00 sorts before 9:00–9:30.
     */
    internal val resultingComparator = timeComparator.thenComparator { first, second ->
        durationComparator.compare(first, second)
    }
    /**
     * Compares rects only by the start time of their schedule. Two items with equal start never
     * share a column, because `checkCandidatePeriod` counts them as overlapping.
     */
    private val rectComapartor = compareBy<RectA, StructuredListItem>(Comparator { first, second ->
        startTime(first).compareTo(startTime(second))
    }) { it.schedule }
    /**
     * Pixel rects built lazily in `drawEvents` and used for both drawing and hit-testing. It is
     * emptied only by `calcScheduleColumns`.
     */
    private val calculatedRects = mutableListOf<RectA>()

    /**
     * Its density turns minutes into pixels: one minute is `density` pixels below the hour line.
     */
    private var displayMetrics = DisplayMetrics()

    private var hourCellHeight = 0
    private var hourCellPadding = 0
    private var topPadding = 0
    private var hourTextSize = 0
    private var linePadding = 0
    private var currentTimeTextSize = 0
    private var scheduleTextSize = 0
    private var textColor = 0
    private var scheduleTextColor = 0
    private var currentTimeColor = 0
    private var scheduleDefaultColor = 0
    private var scheduleDefaultColorTransparent = 0
    private var paint = Paint()
    private var currentTimePaint = Paint()
    private var schedulePaint = Paint()
    private var touchSlop = 0
    /**
     * Time of the last handled `ACTION_UP`, used to ignore taps less than a second apart.
     */
    private var lastClick = 0L

    /**
     * Pixel offset of the current hour row, not counting the top padding. For example, hour 9 with
     * 120 px cells gives 1080.
     */
    val currentTimePosition: Int
        get() = currentHour * hourCellHeight

    private var dayAgendaListener: DayAgendaListener? = null

    fun setDayAgendaListener(mDayAgendaListener: DayAgendaListener) {
        this@DayAgendaView.dayAgendaListener = mDayAgendaListener
    }

    /**
     * Runs inside every secondary constructor after `super`, so `context` and `resources` are
     * already available here.
     */
    init {
        displayMetrics.setToDefaults()
        // Steps through 24 hour offsets from the epoch. Formatted in GMT, offset i falls exactly
        // on hour i, which gives labels for hours 0 to 23.
        for (i in 0L until 24L * 60L * 60L * 1000 step 60L * 60L * 1000) {
            hours += DateTimeUtils.formatInTimeZone(context, i, "GMT", DateUtils.FORMAT_SHOW_TIME)
        }

        hourCellHeight = resources.getDimensionPixelSize(R.dimen.day_agenda_hour_cell_height)
        hourCellPadding = resources.getDimensionPixelSize(R.dimen.day_agenda_hour_cell_padding)
        topPadding = hourCellPadding * 2
        hourTextSize = resources.getDimensionPixelSize(R.dimen.day_agenda_hour_text_size)
        // Y offset of each hour's rule line inside its row, roughly the middle of the label text.
        linePadding = hourTextSize / 2 + 4
        currentTimeTextSize = resources.getDimensionPixelSize(R.dimen.day_agenda_current_time_text_size)
        scheduleTextSize = resources.getDimensionPixelSize(R.dimen.day_agenda_schedule_text_size)
        textColor = ContextCompat.getColor(context, R.color.text_gray)
        scheduleTextColor = ContextCompat.getColor(context, R.color.black)
        currentTimeColor = ContextCompat.getColor(context, R.color.day_agenda_current_time)
        scheduleDefaultColor = ContextCompat.getColor(context, R.color.schedule_temp_color)
        scheduleDefaultColorTransparent =
            ContextCompat.getColor(context, R.color.schedule_temp_color_transparent)
        paint.isAntiAlias = true
        paint.textSize = hourTextSize.toFloat()
        paint.color = textColor
        currentTimePaint.isAntiAlias = true
        currentTimePaint.textSize = currentTimeTextSize.toFloat()
        currentTimePaint.color = currentTimeColor
        schedulePaint.isAntiAlias = true
        schedulePaint.textSize = scheduleTextSize.toFloat()
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    /**
     * For example, 120 px cells and 10 px padding give 24 × 120 + 20 = 2900 px.
     */
    private val desiredHeight: Int
        get() = hours.size * hourCellHeight + hourCellPadding * 2

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * Compares year and day-of-year of now against `date` to set `isCurrentDay`. The marker's hour
     * and minute come from `date` itself. Neither a redraw nor a layout rebuild is triggered here.
     */
    fun setDate(date: Long) {
        val currDay = IntArray(2)
        tempCalendar.timeInMillis = System.currentTimeMillis()
        currDay[0] = tempCalendar.get(Calendar.YEAR)
        currDay[1] = tempCalendar.get(Calendar.DAY_OF_YEAR)
        tempCalendar.timeInMillis = date
        currentTime = date
        currentHour = tempCalendar.get(Calendar.HOUR_OF_DAY)
        currentMinute = tempCalendar.get(Calendar.MINUTE)
        isCurrentDay = currDay[0] == tempCalendar.get(Calendar.YEAR) && currDay[1] == tempCalendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Replaces the whole list, rebuilds the columns and requests a redraw.
     */
    fun setSchedules(schedules: List<StructuredListItem>) {
        this.schedules!!.clear()
        this.schedules!!.addAll(schedules)
        calcScheduleColumns()
        invalidate()
    }

    /**
     * Returns whether the item was removed. The layout is rebuilt, but no redraw is requested
     * here.
     */
    fun removeSchedule(schedule: StructuredListItem): Boolean {
        val result = if (schedules != null) {
            val result = schedules!!.remove(schedule)
            calcScheduleColumns()
            result
        } else {
            false
        }
        return result
    }

    /**
     * Replaces the first item with a matching id, or appends the item if none matches, then
     * rebuilds the layout.
     */
    fun updateSchedule(schedule: StructuredListItem) {
        schedules?.let {
            var flag = false
            for (i in 0..it.count() - 1) {
                if (it[i].id == schedule.id) {
                    it[i] = schedule
                    flag = true
                    break
                }
            }

            if(!flag) {
                it.add(schedule)
            }

            calcScheduleColumns()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // `drawRules` shifts the canvas down one cell per hour. The second translate undoes those
        // 24 cells and adds `linePadding`, so event rects start at y = 0 on the first rule line,
        // matching the offset `onTouchEvent` subtracts.
        canvas.translate(0f, topPadding.toFloat())
        drawRules(canvas)
        // draw events
        canvas.translate(0f, (-(hourCellHeight * hours.size) + linePadding).toFloat())
        drawEvents(canvas)
        canvas.restore()
    }

    /**
     * Draws each hour label and its rule line at the top of the current row, then moves the canvas
     * down one cell for the next hour.
     */
    private fun drawRules(canvas: Canvas) {
        val count = hours.size
        for (i in 0 until count) {
            val hourWidth: Float
            val hour = hours[i]
            hourWidth = paint.measureText(hour)
            canvas.drawText(
                hour,
                hourCellPadding.toFloat(),
                hourTextSize.toFloat(),
                paint
            )

            canvas.drawLine(
                hourCellPadding * 2 + hourWidth,
                linePadding.toFloat(),
                width.toFloat(),
                linePadding.toFloat(),
                paint
            )
            // draw current date line and current time text
            if (isCurrentDay && i == currentHour) {
                val density = displayMetrics.density
                // Minute offset below the hour line. For example, minute 30 with density 2 gives
                // 60 px.
                val minPadding = (currentMinute * density).toInt()
                canvas.drawCircle(
                    hourCellPadding * 2 + hourWidth,
                    (linePadding + minPadding).toFloat(),
                    6f,
                    currentTimePaint
                )
                canvas.drawLine(
                    hourCellPadding * 2 + hourWidth,
                    (linePadding + minPadding).toFloat(),
                    width.toFloat(),
                    (linePadding + minPadding).toFloat(),
                    currentTimePaint
                )
                // The time text is drawn only when it clears this hour's label and stays above the
                // next one. For example, with 30 px text and 120 px cells, an offset must be
                // between 30 and 105.
                if (minPadding > hourTextSize && minPadding < hourCellHeight - hourTextSize / 2) {
                    canvas.drawText(
                        DateTimeUtils.formatInTimeZone(context, currentTime, null as TimeZone?, DateUtils.FORMAT_SHOW_TIME),
                        (hourCellPadding * 1.5).toFloat(),
                        (currentTimeTextSize + minPadding).toFloat(),
                        currentTimePaint
                    )
                }
            }
            canvas.translate(0f, hourCellHeight.toFloat())
        }
    }


    /**
     * During column assignment, `left` holds the column index, `top` the position within the
     * column and `bottom` the duration in hours. `drawEvents` later builds pixel rects of this
     * type.
     */
    internal inner class RectA(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) : RectF(left, top, right, bottom) {

        internal lateinit var schedule: StructuredListItem
        var column: Int = 0
        var calculatedWidth: Float = 0.0f

        /**
         * Every assignment to `maxColCount` is kept here, and the getter returns the largest one,
         * or 1 if none was set.
         */
        private val sizes = HashSet<Int>()

        internal val textLeft: Int
            get() {
                val padding = 10
                return (left + padding).toInt()
            }

        internal val widthForText: Float
            get() = width() - 2 * 8


        internal var maxColCount: Int
            get() = sizes.maxOrNull() ?: 1
            set(value) {
                sizes.add(value)
            }


        /**
         * Identity follows the schedule, so `indexOf` and equality ignore geometry.
         */
        override fun hashCode(): Int {
            return schedule.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            val rectA = other as RectA?

            return schedule == rectA!!.schedule
        }
    }

    /**
     * On the first draw after a rebuild, this converts each column's abstract rects into pixel
     * rects in two passes, then draws every cached rect with its wrapped title.
     */
    fun drawEvents(canvas: Canvas) {
        val hourWidth = paint.measureText(hours[0])
        tempCalendar.timeInMillis = currentTime
        // Blocks start 32 px right of the hour label and end 8 density-pixels before the view's
        // edge. The local `width` below shadows the view's width.
        val left = (hourCellPadding + hourWidth + 32).toInt()
        val right = width - 8 * displayMetrics.density
        val width = (right - left).toFloat()

        if (calculatedRects.isEmpty()) {
            columns.forEach { col ->
                col.forEach { rect ->
                    val startCal = rect.schedule.sublines[0].period!!.fromCalendar!!
                    val endCal = rect.schedule.sublines[0].period!!.toCalendar!!
                    val columnWidth = width / columns.size
                    val startHour: Int
                    val startMinute: Int
                    val endHour: Int
                    val endMinute: Int
                    // Items that start on an earlier day are clamped to the top of the day, at
                    // 0:00.
                    if (DateTimeUtils.isSameDate(startCal, tempCalendar)) {
                        startHour = startCal.get(Calendar.HOUR_OF_DAY)
                        startMinute = startCal.get(Calendar.MINUTE)
                    } else {
                        startHour = 0
                        startMinute = 0
                    }
                    // Initial x position: column index times an equal share of the width.
                    val newRectLeft = left + rect.left * (width / columns.size)
                    val newRectTop =
                        (startHour * hourCellHeight + startMinute * displayMetrics.density).toInt()

                    // Items that end on a later day run to 23:59. Items of 15 minutes or less are
                    // drawn 15 minutes tall.
                    if (DateTimeUtils.isSameDate(endCal, tempCalendar)) {
                        if (endCal.timeInMillis - startCal.timeInMillis > MIN_EVENT_TIME_MILIS) {
                            endHour = endCal.get(Calendar.HOUR_OF_DAY)
                            endMinute = endCal.get(Calendar.MINUTE)
                        } else {
                            minTimeCalendar.timeInMillis = startCal.timeInMillis
                            minTimeCalendar.add(Calendar.MILLISECOND, MIN_EVENT_TIME_MILIS.toInt())
                            endHour = minTimeCalendar.get(Calendar.HOUR_OF_DAY)
                            endMinute = minTimeCalendar.get(Calendar.MINUTE)
                        }
                    } else {
                        endHour = 23
                        endMinute = 59
                    }
                    val newRectBottom =
                        (endHour * hourCellHeight + endMinute * displayMetrics.density).toInt()

                    // A 15-minute extension can cross midnight. For example, a 23:50 start gives
                    // an end of 0:05, so the bottom falls above the top and the view height is
                    // used instead.
                    var newRect = RectA(
                        newRectLeft,
                        newRectTop.toFloat(),
                        newRectLeft + columnWidth,
                        if (newRectBottom >= newRectTop) newRectBottom.toFloat() else height.toFloat()
                    )
                    newRect.column = rect.column
                    // If an already-built rect overlaps vertically, the most recently added one is
                    // used and the new rect is placed just to its right.
                    val parentRects = calculatedRects.reversed()
                        .firstOrNull { isInSameRow(newRect, it) }

                    parentRects?.let {
                        newRect.left = it.right
                        newRect.right = newRect.left + columnWidth
                    }
                    newRect.schedule = rect.schedule

                    calculatedRects.add(newRect)
                }
            }

            // Second pass: width and position are recomputed from the vertical overlaps between
            // the pixel rects.
            val ss = calculatedRects.size
            for (index in 0 until ss) {
                val rect = calculatedRects[index]
                // Counts the distinct columns among every rect overlapping this one, itself
                // included.
                val rowRect = calculatedRects.filter { isInSameRow(rect, it) }
                val rowRectColumns = rowRect.distinctBy { it.column }
                rect.maxColCount = rowRectColumns.size
                val parentRects = calculatedRects.subList(0, index).reversed()
                    .filter { isInSameRow(rect, it) }
                val step = width / rect.maxColCount
                rect.calculatedWidth = step

                // With earlier overlapping rects, the width left after the latest of them is
                // shared among the columns still unplaced. For example, with three mutual overlaps
                // and width W, the second rect gets (W − W/3)/2 = W/3 and the third gets W/3 after
                // the second.
                if (parentRects.isNotEmpty()) {
                    val width = right - parentRects.first().right
                    val maxCount = Math.max(1, rect.maxColCount - parentRects.count())
                    val newWidth = width / maxCount

                    // `maxByOrNull` keeps the first maximum, so on ties the most recently built
                    // overlapping rect wins.
                    val widestParent = parentRects.maxByOrNull { it.calculatedWidth }
                    rect.left = widestParent!!.right
                    rect.right = rect.left + newWidth
                } else {
                    rect.left = left.toFloat()
                    rect.right = rect.left + step
                }

            }
        }


        // Each block gets a fill, a 4 px left bar and a 4 px top bar, then its title wrapped to
        // the block width.
        calculatedRects.forEach {
            schedulePaint.color = scheduleDefaultColorTransparent
            schedulePaint.alpha = 255
            canvas.drawRect(it, schedulePaint)
            schedulePaint.color = scheduleDefaultColor
            canvas.drawRect(it.left, it.top, it.left + 4, it.bottom, schedulePaint)
            canvas.drawRect(it.left, it.top, it.right, it.top + 4, schedulePaint)
            schedulePaint.color = scheduleTextColor
            val longTitle = it.schedule.title
            var lines = 0
            var startChar = 0

            // Continues while the next line's baseline fits inside the block. Baselines fall at
            // textSize + (textSize + 4) × n, for example 30, 64 and 98 px for 30 px text.
            while (scheduleTextSize + (scheduleTextSize + 4) * lines < it.height()) {
                val substring = longTitle.substring(startChar)
                // The number of remaining title characters that fit within `widthForText`.
                val charstoprint = schedulePaint.breakText(substring, true, it.widthForText, null)
                startChar += charstoprint
                lines++
                val heightLimit =
                    scheduleTextSize + (scheduleTextSize + 4) * lines >= it.height()
                // On the last line that fits, if fewer characters than the full title were
                // printed, the last three are replaced with "...". If three or fewer fit, the line
                // is printed uncut.
                val shouldAddDots = heightLimit && charstoprint < longTitle.length
                val currlin: String
                if (shouldAddDots) {
                    var charsToCut = charstoprint - 3
                    charsToCut = Math.max(0, charsToCut)
                    currlin =
                        if (charsToCut > 0) substring.substring(0, charsToCut) + "..." else substring.substring(
                            0,
                            charstoprint
                        )
                } else {
                    currlin = substring.substring(0, charstoprint)
                }
                val left = it.textLeft
                // Baseline of the line just counted, measured from the block's top.
                val top = it.top + scheduleTextSize + (lines - 1) * (scheduleTextSize + 4)
                canvas.drawText(currlin, left.toFloat(), top.toFloat(), schedulePaint)
            }
        }
    }

    /**
     * Clears both caches so the next draw rebuilds the pixel rects, then assigns columns again
     * from scratch.
     */
    private fun calcScheduleColumns() {
        calculatedRects.clear()
        columns.clear()
        schedules?.let {
            // Items with a duplicate id are dropped, keeping the first one in list order. Each
            // rect's height is the duration in hours, so 90 minutes gives 1.5.
            it.distinctBy { it.id }
                .sortedWith(resultingComparator)
                .forEach { schedule ->
                    val top = (endTime(schedule) - startTime(schedule)) / 3600000f
                    val newRect = RectA(0f, 0f, 1f, top)
                    newRect.schedule = schedule
                    addToAvailableColumn(0, newRect)
                }
        }
        if (columns.isEmpty()) {

        }
    }

    /**
     * Places the rect in the first column, starting at `fromCol`, where it overlaps no existing
     * item. It recurses one column to the right on each conflict and opens a new column when it
     * runs past the last.
     */
    private fun addToAvailableColumn(fromCol: Int, rect: RectA) {
        if (fromCol < columns.size) {
            // The existing item is passed as `planned` and the new one as `candidate`.
            val candidate = columns[fromCol].firstOrNull {
                checkCandidatePeriod(it.schedule, rect.schedule)
            }

            if (candidate == null) {
                columns[fromCol].add(rect)
                rect.column = fromCol
                rect.left = fromCol.toFloat()
                rect.top = columns[fromCol].indexOf(rect).toFloat()
            } else {
                addToAvailableColumn(fromCol + 1, rect)
            }
        } else {
            columns += TreeSet(rectComapartor)
            columns.last().add(rect)
            rect.left = (columns.size - 1).toFloat()
            rect.column = columns.size - 1
            rect.top = 0f
        }
    }

    /**
     * Bottom and top only touching, such as 10:00 to 10:30 followed by 10:30 to 11:00, does not
     * count as a shared row.
     */
    private fun isInSameRow(current: RectA, test: RectA): Boolean {
        // Treats the rects as overlapping when their vertical ranges intersect, including when
        // one rect fully contains the other.
        return current.top < test.bottom &&
            current.bottom > test.top
    }

    /**
     * Returns true when the candidate's start lies in [plannedStart, plannedEnd), or its end lies
     * in (plannedStart, plannedEnd]. Both periods are first stretched to at least 15 minutes.
     */
    private fun checkCandidatePeriod(
        planned: StructuredListItem,
        candidate: StructuredListItem
    ): Boolean {
        val candidateStart = candidate.sublines[0].period!!.fromCalendar!!
        var candidateEnd = candidate.sublines[0].period!!.toCalendar!!
        val plannedStart = planned.sublines[0].period!!.fromCalendar!!
        var plannedEnd = planned.sublines[0].period!!.toCalendar!!
        // A negative duration is also shorter than the minimum, so after this step the end is
        // always at least 15 minutes after the start.
        if (candidateEnd.timeInMillis - candidateStart.timeInMillis < MIN_EVENT_TIME_MILIS) {
            minTimeCalendar.timeInMillis = candidateStart.timeInMillis
            minTimeCalendar.add(Calendar.MILLISECOND, MIN_EVENT_TIME_MILIS.toInt())
            candidateEnd = minTimeCalendar
        }

        if (plannedEnd.timeInMillis - plannedStart.timeInMillis < MIN_EVENT_TIME_MILIS) {
            minTimeCalendar2.timeInMillis = plannedStart.timeInMillis
            minTimeCalendar2.add(Calendar.MILLISECOND, MIN_EVENT_TIME_MILIS.toInt())
            plannedEnd = minTimeCalendar2
        }

        // Input from `calcScheduleColumns` arrives in start order, so the candidate never starts
        // before `planned` and this test alone detects every overlap. For example, 10:20 against
        // 10:00–10:30 overlaps, while 10:30 does not.
        if (candidateStart >= plannedStart && candidateStart < plannedEnd) {
            return true
        }
        return candidateEnd > plannedStart && candidateEnd <= plannedEnd
    }

    /**
     * Consumes every event. Only `ACTION_UP` is examined, and it reports the first cached rect
     * containing the point.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The timestamp is updated before the hit test, so a tap that misses still blocks taps
            // for the next second.
            if (System.currentTimeMillis() - lastClick < 1000) {
                return true
            }
            lastClick = System.currentTimeMillis()
            calculatedRects.firstOrNull {
                // Shifts the touch y into the same coordinates the rects were drawn in after the
                // canvas translations in `onDraw`.
                it.contains(event.x, event.y - (topPadding + linePadding))
            }?.let {
                dayAgendaListener?.onScheduleSelected(it.schedule)
                return true
            }
        }
        return true
    }


    /**
     * Height is always forced to `desiredHeight`, whatever the parent allows. Width is measured
     * the default way.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Epoch milliseconds of the first subline's start, used by every comparator and duration
     * calculation.
     */
    private fun startTime(schedule: StructuredListItem): Long {
        val start = schedule.sublines[0].period!!.fromCalendar!!
        return start.timeInMillis
    }

    private fun endTime(schedule: StructuredListItem): Long {
        val end = schedule.sublines[0].period!!.toCalendar!!
        return end.timeInMillis
    }

    /**
     * Milliseconds from midnight to the start's wall-clock time, to the second. For example,
     * 09:30:15 gives 34,215,000.
     */
    private fun startHour(schedule: StructuredListItem): Long {
        val start = schedule.sublines[0].period!!.fromCalendar!!
        return TimeUnit.HOURS.toMillis(start[Calendar.HOUR_OF_DAY].toLong()) + TimeUnit.MINUTES.toMillis(
            start[Calendar.MINUTE].toLong()
        ) + TimeUnit.SECONDS.toMillis(start[Calendar.SECOND].toLong())
    }

    private fun endHour(schedule: StructuredListItem): Long {
        val end = schedule.sublines[0].period!!.toCalendar!!
        return TimeUnit.HOURS.toMillis(end[Calendar.HOUR_OF_DAY].toLong()) + TimeUnit.MINUTES.toMillis(
            end[Calendar.MINUTE].toLong()
        ) + TimeUnit.SECONDS.toMillis(end[Calendar.SECOND].toLong())
    }

    /**
     * Receives the schedule whose block was tapped.
     */
    interface DayAgendaListener {
        fun onScheduleSelected(data: StructuredListItem)
    }
}

/*
 * Draws one month as a grid of cells and turns taps into day selections. setCurrentMonth computes
 * the first-day offset and the month length, which onDraw, getSelectedDay and onTouchEvent all
 * share, since each converts between cell index and day of month as index = offset + day - 1. The
 * optional month model is read only for dots and for returning model days. The selection listener
 * is called when a finger is lifted over a day cell.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.model.Day;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.presentation.resources.CR;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Grid of one month: a row of weekday names, then one cell per day in weeks of seven, starting at
 * the locale's first day of the week. Today is circled, the tapped day is filled, and with dots
 * enabled a day that has schedules in the month model gets a dot under its number. The short form
 * leaves out the weekday row and uses smaller text.
 */
public class CalendarView extends View {

    private static final int DAYS_IN_WEEK = 7;
    /**
     * Six rows fit every month: the offset is at most 6 and a month has at most 31 days, so the
     * last index is at most 36, which is in row 5.
     */
    private static final int MAX_WEEKS = 6;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the selection disc, the today ring and the dots, so onDraw sets its style before
     * each use.
     */
    private final Paint mAccentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mYear;
    private int mMonth;
    private Month<? extends Day> mMonthModel;
    private boolean mDotsEnabled;
    private boolean mShortMonth;
    /**
     * A cell index, not a day; -1 means no selection, and each month change resets it.
     */
    private int mSelectedIndex = -1;
    private OnSelectionListener mSelectionListener;

    /**
     * Cell index of the 1st of the month.
     */
    private int mFirstDayOffset;
    private int mDaysInMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int accent = Color.BLUE;
        // Edit mode skips the app's color resources; blue stays when no primary color is
        // available.
        if (!isInEditMode()) {
            Integer primary = App.getApplication(context).getColorResources().getColorInt(CR.colorPrimary);
            if (primary != null) {
                accent = primary;
            }
        }
        mAccentPaint.setColor(accent);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mHeaderPaint.setColor(Color.GRAY);
        mHeaderPaint.setTextAlign(Paint.Align.CENTER);
        updateTextSizes();
        Calendar now = Calendar.getInstance();
        setCurrentMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
    }

    public interface OnSelectionListener {
        /**
         * @param dayOfMonth the tapped day
         * @param firstIndex first selected cell
         * @param lastIndex  last selected cell; a tap selects one cell, so it equals firstIndex
         */
        void onSelection(int dayOfMonth, int firstIndex, int lastIndex);
    }

    public void setSelectionListener(OnSelectionListener listener) {
        mSelectionListener = listener;
    }

    public void setDotsEnabled(boolean dotsEnabled) {
        mDotsEnabled = dotsEnabled;
        invalidate();
    }

    public void setShortMonth(boolean shortMonth) {
        mShortMonth = shortMonth;
        updateTextSizes();
        requestLayout();
        invalidate();
    }

    public void setMonthModel(Month<? extends Day> month) {
        mMonthModel = month;
        invalidate();
    }

    /**
     * @param month 0 based, as Calendar.MONTH
     */
    public void setCurrentMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        mDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Example: if the 1st is a Wednesday (4) and weeks start on Monday (2), (4 - 2 + 7) % 7 =
        // 2, so the 1st sits in the third column. The added 7 keeps the result non-negative when
        // the 1st comes before the first weekday number.
        mFirstDayOffset = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        // The old index belongs to another month's grid, so it is dropped.
        mSelectedIndex = -1;
        requestLayout();
        invalidate();
    }

    /**
     * The day in the given cell: the month model's day when it has one, otherwise a new day of the
     * shown month. A cell outside the month gives null.
     */
    public Day getSelectedDay(int index) {
        // Inverts index = offset + day - 1: with offset 2, index 2 is day 1, while index 1 gives
        // day 0, which returns null.
        int dayOfMonth = index - mFirstDayOffset + 1;
        if (dayOfMonth < 1 || dayOfMonth > mDaysInMonth) {
            return null;
        }
        Day day = findDay(dayOfMonth);
        if (day == null) {
            day = new Day();
            day.id = dayOfMonth;
            day.year = mYear;
            day.month = mMonth;
            // Weekday from the column: with Sunday-first weeks (1) and index 9, (1 - 1 + 9) % 7 +
            // 1 = 3, a Tuesday.
            day.dayOfWeek = (Calendar.getInstance().getFirstDayOfWeek() - 1 + index) % DAYS_IN_WEEK + 1;
        }
        return day;
    }

    private Day findDay(int dayOfMonth) {
        if (mMonthModel == null || mMonthModel.getDays() == null) {
            return null;
        }
        for (Day day : mMonthModel.getDays()) {
            if (day != null && day.id == dayOfMonth) {
                return day;
            }
        }
        return null;
    }

    private void updateTextSizes() {
        float sp = mShortMonth ? 9f : 14f;
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(px);
        mHeaderPaint.setTextSize(px * 0.85f);
    }

    private int headerRows() {
        // The short form has no weekday row, so cellHeight shares the height among one row fewer
        // and indexAt does not skip a header.
        return mShortMonth ? 0 : 1;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DAYS_IN_WEEK;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) (MAX_WEEKS + headerRows());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float cell = (width - getPaddingLeft() - getPaddingRight()) / (float) DAYS_IN_WEEK;
        // In the full form rows are 80 percent of the column width: 350px of content width gives
        // 50px columns, 40px rows, and 7 rows of 280px plus padding.
        if (!mShortMonth) {
            cell *= 0.8f;
        }
        int wanted = (int) (cell * (MAX_WEEKS + headerRows())) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        // Circles span 84 percent of the smaller cell side, so circles in neighbouring cells never
        // touch.
        float radius = Math.min(cellWidth, cellHeight) * 0.42f;
        float top = getPaddingTop();

        if (headerRows() > 0) {
            String[] names = new DateFormatSymbols().getShortWeekdays();
            int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
            for (int column = 0; column < DAYS_IN_WEEK; column++) {
                // With Monday-first weeks (2), column 6 gives (2 - 1 + 6) % 7 + 1 = 1, the Sunday
                // entry of the names array.
                int dayOfWeek = (firstDayOfWeek - 1 + column) % DAYS_IN_WEEK + 1;
                String name = names[dayOfWeek];
                float x = getPaddingLeft() + cellWidth * column + cellWidth / 2f;
                canvas.drawText(name.isEmpty() ? name : name.substring(0, 1), x, centeredBaseline(top, cellHeight, mHeaderPaint), mHeaderPaint);
            }
            top += cellHeight;
        }

        Calendar today = Calendar.getInstance();
        boolean isCurrentMonth = today.get(Calendar.YEAR) == mYear && today.get(Calendar.MONTH) == mMonth;
        for (int dayOfMonth = 1; dayOfMonth <= mDaysInMonth; dayOfMonth++) {
            // With offset 2, day 10 is index 11, drawn in row 1, column 4.
            int index = mFirstDayOffset + dayOfMonth - 1;
            float cx = getPaddingLeft() + cellWidth * (index % DAYS_IN_WEEK) + cellWidth / 2f;
            float cellTop = top + cellHeight * (index / DAYS_IN_WEEK);
            float cy = cellTop + cellHeight / 2f;
            boolean selected = index == mSelectedIndex;
            boolean isToday = isCurrentMonth && today.get(Calendar.DAY_OF_MONTH) == dayOfMonth;

            // Selection wins over today, so a selected today is filled rather than ringed.
            if (selected) {
                mAccentPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, radius, mAccentPaint);
            } else if (isToday) {
                mAccentPaint.setStyle(Paint.Style.STROKE);
                mAccentPaint.setStrokeWidth(Math.max(1f, radius / 10f));
                canvas.drawCircle(cx, cy, radius, mAccentPaint);
            }
            // Set on every cell because the previous cell may have left it white or accent
            // colored.
            mTextPaint.setColor(selected ? Color.WHITE : (isToday ? mAccentPaint.getColor() : Color.DKGRAY));
            canvas.drawText(String.valueOf(dayOfMonth), cx, centeredBaseline(cellTop, cellHeight, mTextPaint), mTextPaint);

            if (mDotsEnabled) {
                Day day = findDay(dayOfMonth);
                if (day != null && day.hasSchedules()) {
                    mAccentPaint.setStyle(Paint.Style.FILL);
                    float dotRadius = Math.max(1.5f, radius / 8f);
                    // On a selected cell mTextPaint is white at this point, so the dot stays
                    // visible on the filled disc.
                    canvas.drawCircle(cx, cy + radius * 0.7f, dotRadius, selected ? mTextPaint : mAccentPaint);
                }
            }
        }
    }

    private static float centeredBaseline(float top, float height, Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent puts the text's
        // vertical middle on the cell centre.
        return top + height / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming ACTION_DOWN is what makes the view receive the gesture's ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                int index = indexAt(event.getX(), event.getY());
                int dayOfMonth = index - mFirstDayOffset + 1;
                // Taps on padding, on the header or on cells outside the month select nothing, but
                // the event is still consumed.
                if (index >= 0 && dayOfMonth >= 1 && dayOfMonth <= mDaysInMonth) {
                    mSelectedIndex = index;
                    invalidate();
                    performClick();
                    if (mSelectionListener != null) {
                        mSelectionListener.onSelection(dayOfMonth, index, index);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int indexAt(float x, float y) {
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        // Before layout the size is zero, so touches map to no cell rather than dividing by zero.
        if (cellWidth <= 0 || cellHeight <= 0) {
            return -1;
        }
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        // Rows are counted below the weekday row, so in the full form a tap on that row gives -1
        // and is rejected.
        int row = (int) ((y - getPaddingTop()) / cellHeight) - headerRows();
        if (column < 0 || column >= DAYS_IN_WEEK || row < 0 || row >= MAX_WEEKS) {
            return -1;
        }
        return row * DAYS_IN_WEEK + column;
    }
}

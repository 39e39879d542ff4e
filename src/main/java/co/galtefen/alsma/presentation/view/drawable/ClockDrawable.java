/*
 * Draws a ring-shaped clock face with hour and minute hands that fit inside its bounds, using a
 * resource colour, stroke widths and a square intrinsic size loaded in the constructor. setTime
 * stores a 12-hour time and invalidates; draw then rotates the canvas about the centre once per
 * hand. One Paint is switched from stroke for the ring to fill for the hands.
 */
package co.galtefen.alsma.presentation.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import co.galtefen.R;
import co.galtefen.alsma.utils.ResourcesUtils;

public class ClockDrawable extends Drawable {

    private static final float HOUR_POINTER_SIZE = 0.5f;
    private static final float MINUTE_POINTER_SIZE = 0.7f;

    private int mHours = 4;
    private int mMinutes = 0;
    private float mArrowsWidth;

    private int mIntrinsicSize;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCircleWidth;

    public ClockDrawable(Context context) {
        mPaint.setColor(
                ResourcesUtils.getColorCompat(context, R.color.item_agenda_type_icon_tint));
        mCircleWidth =
                context.getResources().getDimension(R.dimen.item_agenda_type_icon_circle_width);
        mArrowsWidth =
                context.getResources().getDimension(R.dimen.item_agenda_type_icon_pointers_width);
        mIntrinsicSize =
                context.getResources().getDimensionPixelSize(R.dimen.item_agenda_type_icon_size);

    }

    /**
     * Hours above 12 wrap once, so 15 becomes 3; 0 and 12 both give a hand pointing straight up.
     */
    public void setTime(int hours, int minutes) {
        mHours = hours > 12 ? hours - 12 : hours;
        mMinutes = minutes;
        this.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();

        Rect bounds = getBounds();
        // width and height end up as the x and y of the circle centre
        float width = (mCircleWidth / 2);
        float height = (mCircleWidth / 2);
        // Radius is half the shorter side less half the stroke, which keeps the ring inside; the
        // longer side's surplus is split to centre it. For 100x60 bounds and a 4px stroke: radius
        // 28, centre (50, 30).
        float radius;
        if (bounds.width() > bounds.height()) {
            radius = (bounds.height() / 2f) - (mCircleWidth / 2);
            height += radius;
            width += radius + ((bounds.width() - bounds.height()) / 2f);
        } else {
            radius = (bounds.width() / 2f) - (mCircleWidth / 2);
            width += radius;
            height += radius + ((bounds.height() - bounds.width()) / 2f);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mCircleWidth);
        canvas.drawCircle(width, height, radius, mPaint);
        canvas.translate(width, height);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mArrowsWidth);

        // Rotating by the negative angle turns the upward hand clockwise: hour 3 gives 270, and
        // rotate(-270) points it right. The second rotate is relative to the first, so the net
        // turn for the minute hand is -minuteAngle.
        float hourAngle = (12 - mHours) * 360f / 12;
        float minuteAngle = (60 - mMinutes) * 360f / 60;
        canvas.rotate(-hourAngle, 0, 0);
        // Each hand starts half a stroke below the centre and reaches a fraction of the radius
        // upward before rotation.
        canvas.drawLine(0, (mCircleWidth / 2), 0, -radius * HOUR_POINTER_SIZE, mPaint);
        canvas.rotate(hourAngle - minuteAngle, 0, 0);
        canvas.drawLine(0, (mCircleWidth / 2), 0, -radius * MINUTE_POINTER_SIZE, mPaint);
        canvas.restore();

    }

    @Override
    public int getIntrinsicHeight() {
        return mIntrinsicSize;
    }

    @Override
    public int getIntrinsicWidth() {
        return mIntrinsicSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }


}

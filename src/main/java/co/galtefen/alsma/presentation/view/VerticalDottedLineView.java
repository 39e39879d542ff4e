/*
 * Draws a light grey column of dots that are as wide as the content area. Nothing is cached: each
 * onDraw works the dots out again from the current size and padding.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical line of round dots down the middle of the view, one dot per two view widths; the dot
 * size follows the view's width.
 */
public class VerticalDottedLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalDottedLineView(Context context) {
        this(context, null);
    }

    public VerticalDottedLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalDottedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float radius = width / 2f;
        if (radius <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + radius;
        float bottom = getHeight() - getPaddingBottom();
        // Steps of four radii leave one dot-width of gap between dots. With 10 px of content width
        // and no padding, the radius is 5. In a 50 px high view, dots are drawn at y 5, 25 and 45.
        // The next dot, at 65, would pass the bottom and is skipped.
        for (float y = getPaddingTop() + radius; y + radius <= bottom; y += radius * 4) {
            canvas.drawCircle(centerX, y, radius, mPaint);
        }
    }
}

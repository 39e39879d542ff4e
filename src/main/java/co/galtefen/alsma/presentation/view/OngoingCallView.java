/*
 * View that draws three dots across its padded width and, while a repeating linear animator runs,
 * lights one dot at a time. start() creates the animator, whose updates store the progress and
 * redraw the view. stop() cancels and drops the animator, resets the progress and redraws, and it
 * also runs on detach. onDraw picks the bright dot from the progress and draws all dots dim when
 * no animator exists.
 */
package co.galtefen.alsma.presentation.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.resources.CR;

/**
 * Shows that a call is going on in a chat: three dots in the primary color that light up one
 * after another while the animation runs.
 */
public class OngoingCallView extends View {

    private static final int DOTS_COUNT = 3;
    private static final long CYCLE_DURATION_MS = 1200L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mProgress;

    public OngoingCallView(Context context) {
        this(context, null);
    }

    public OngoingCallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OngoingCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fallback color for the layout editor, or for when the primary color resource is absent.
        int color = Color.GREEN;
        if (!isInEditMode()) {
            Integer primary = App.getApplication(context).getColorResources().getColorInt(CR.colorPrimary);
            if (primary != null) {
                color = primary;
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    public void start() {
        // Calling start while the animator runs keeps the current animator instead of adding a
        // second one.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(CYCLE_DURATION_MS);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mProgress = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here ends the infinite animator, so it no longer invalidates a view that has
        // left the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = width / DOTS_COUNT;
        float radius = Math.min(cell, height) / 3f;
        // Progress from 0 to 1 maps to dot 0, 1 or 2; e.g. 0.5 × 3 = 1.5 gives the middle dot, and
        // the modulo turns the end value 1.0 into dot 0.
        int active = (int) (mProgress * DOTS_COUNT) % DOTS_COUNT;
        for (int i = 0; i < DOTS_COUNT; i++) {
            mPaint.setAlpha(mAnimator != null && i == active ? 255 : 96);
            canvas.drawCircle(getPaddingLeft() + cell * i + cell / 2f, getPaddingTop() + height / 2f, radius, mPaint);
        }
    }
}

/*
 * Builds 250 ms ValueAnimators that write an int height into the view's layout params on every
 * frame; expand and collapse only add listeners for visibility and for the final height. Callers
 * must start the returned animator themselves. Both end with the height back at wrap_content, so
 * later content changes resize the view normally.
 */
package co.galtefen.alsma.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animators that grow a view from no height to its content height, or shrink it away.
 */
public class HeightAnimationUtils {

    private static final long DURATION = 250;

    /**
     * Shows view and grows it to the height its content needs; the height goes back to
     * wrap_content at the end.
     */
    public static Animator expand(View view) {
        // Measuring at the parent's exact width with unlimited height gives the height the content
        // needs at that width; without a parent view the width is unspecified too.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0,
                view.getParent() instanceof View ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = view.getMeasuredHeight();
        // A visible view grows from its current height, so an expand started midway through a
        // collapse continues from there instead of jumping to 0.
        int startHeight = view.getVisibility() == View.VISIBLE ? view.getHeight() : 0;

        ValueAnimator animator = createHeightAnimator(view, startHeight, targetHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        return animator;
    }

    /**
     * Shrinks view to no height and hides it at the end.
     */
    public static Animator collapse(View view) {
        ValueAnimator animator = createHeightAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after cancel, so a cancelled collapse still hides the
                // view.
                view.setVisibility(View.GONE);
                setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        return animator;
    }

    private static ValueAnimator createHeightAnimator(View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> setHeight(view, (int) animation.getAnimatedValue()));
        return animator;
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }
}

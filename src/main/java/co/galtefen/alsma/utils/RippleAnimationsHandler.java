/*
 * Builds looping fade-and-grow animations for a set of ripples and plays them together as one
 * AnimatorSet. Each ripple gets two endless one-second animators: alpha from 0.5 to 0 and scale
 * from 1 to 1.5. Their start delays grow with the ripple's position, so the ripples pulse one
 * after another. A ripple is either a View, updated directly, or an AbsRipple holder whose fields
 * the animators write for some drawing code to read. The initRipples methods fill the animator
 * list, playAnimation starts it, and stopAnimations cancels it and swaps in a fresh set so that a
 * later play can start again.
 */
package co.galtefen.alsma.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RippleAnimationsHandler {
    private AnimatorSet                      mSet        = new AnimatorSet();
    /**
     * Grows with every initRipples call and has no duplicate check, so passing the same ripple
     * twice adds a second pair of animators that write the same properties.
     */
    private List<Animator>                   mAnimations = new ArrayList<>();

    public void initRipples(int rippleNumber, View ripple) {
        // The step is 450 ms and the delay counts from one, so ripple 0 waits 450 ms and ripple 2
        // waits 1350 ms.
        long delay = 450 * (rippleNumber + 1);
        mAnimations.add(getAlphaAnimator(ripple, delay));
        mAnimations.add(getScaleAnimator(ripple, delay));
    }

    public void initRipples(List<AbsRipple> ripples) {
        initRipples(ripples, 450);
    }
    /**
     * With delayStep 450 and three ripples, the delays are 450, 900 and 1350 ms. An empty list
     * adds nothing.
     */
    public void initRipples(List<AbsRipple> ripples, long delayStep) {
        for (int i = 0; i < ripples.size(); i++) {
            long delay = delayStep * (i + 1);
            mAnimations.add(getAlphaAnimator(ripples.get(i), delay));
            mAnimations.add(getScaleAnimator(ripples.get(i), delay));
        }
    }

    private Animator getAlphaAnimator(View ripple, long delay) {
        // The start delay applies only before the first cycle, so the stagger persists as a phase
        // offset between ripples that restart at 0.5 every second.
        Animator animator = ValueAnimator.ofFloat(0.5f, 0f).setDuration(1000);
        ((ValueAnimator) animator).setRepeatMode(ValueAnimator.RESTART);
        ((ValueAnimator) animator).setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(delay);
        ((ValueAnimator) animator).addUpdateListener(animation -> ripple.setAlpha((Float) animation.getAnimatedValue()));
        return animator;
    }

    private Animator getAlphaAnimator(AbsRipple ripple, long delay) {
        Animator animator = ValueAnimator.ofFloat(0.5f, 0f).setDuration(1000);
        ((ValueAnimator) animator).setRepeatMode(ValueAnimator.RESTART);
        ((ValueAnimator) animator).setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(delay);
        ((ValueAnimator) animator).addUpdateListener(animation -> ripple.alpha = (Float) animation.getAnimatedValue());
        return animator;
    }

    private Animator getScaleAnimator(View ripple, long delay) {
        Animator animator = ValueAnimator.ofFloat(1f, 1.5f).setDuration(1000);
        ((ValueAnimator) animator).setRepeatMode(ValueAnimator.RESTART);
        ((ValueAnimator) animator).setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(delay);
        ((ValueAnimator) animator).addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            ripple.setScaleX(value);
            ripple.setScaleY(value);
        });
        return animator;
    }

    private Animator getScaleAnimator(AbsRipple ripple, long delay) {
        Animator animator = ValueAnimator.ofFloat(1f, 1.5f).setDuration(1000);
        ((ValueAnimator) animator).setRepeatMode(ValueAnimator.RESTART);
        ((ValueAnimator) animator).setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(delay);
        ((ValueAnimator) animator).addUpdateListener(animation -> {
            // One value drives both axes, the same way the View version sets scaleX and scaleY
            // together.
            ripple.scale = (Float) animation.getAnimatedValue();
        });
        return animator;
    }

    public void playAnimation() {
        // A set that already has children is playing, or was played and not stopped, so repeated
        // calls do nothing. After stopAnimations the fresh set is empty again.
        if (mSet.getChildAnimations().isEmpty()) {
            mSet.playTogether(mAnimations);
            mSet.start();
        }
    }

    public void stopAnimations() {
        for (Animator animator : mAnimations) {
            animator.cancel();
        }
        mSet.cancel();
        // A new empty set lets the next playAnimation pass its guard. mAnimations is kept, so the
        // same animators replay unless clear is called first.
        mSet = new AnimatorSet();
    }

    public void clear() {
        // Only the list is emptied. A set that is already running keeps animating, so call
        // stopAnimations first to halt it.
        mAnimations.clear();
    }

    /**
     * Plain holder with package-private fields. The animators write alpha and scale, and rect is
     * kept exactly as passed in.
     */
    public static class AbsRipple {
        Rect    rect;
        float   alpha;
        float   scale;

        public AbsRipple(Rect rect, float alpha, float scale) {
            this.rect = rect;
            this.alpha = alpha;
            this.scale = scale;
        }

        public Rect getRect() {
            return rect;
        }

        public float getAlpha() {
            return alpha;
        }

        public float getScale() {
            return scale;
        }
    }
}

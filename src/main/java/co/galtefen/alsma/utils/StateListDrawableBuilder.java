/*
 * Collects state-set and drawable pairs in call order and turns them into a StateListDrawable.
 * Every add writes to both parallel lists together, so they stay the same length, and build
 * replays them in insertion order. A StateListDrawable shows the first entry that matches, so the
 * default entry belongs last.
 */
package co.galtefen.alsma.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.ArrayList;
import java.util.List;

public class StateListDrawableBuilder {
    private List<int[]>   mStates     = new ArrayList<>();
    private List<Drawable> mDrawables = new ArrayList<>();

    public static StateListDrawableBuilder newBuilder() {
        return new StateListDrawableBuilder();
    }

    public StateListDrawableBuilder addState(int[] state, Drawable drawable) {
        mStates.add(state);
        mDrawables.add(drawable);
        return this;
    }

    public StateListDrawableBuilder addDefaultState(Drawable drawable) {
        // An empty state set matches every state, so any entry added after this one is never
        // chosen.
        mStates.add(new int[0]);
        mDrawables.add(drawable);
        return this;
    }

    /**
     * Each call makes a new StateListDrawable from the current lists, so the builder can be
     * reused, and the same Drawable instances are shared between results.
     */
    public StateListDrawable build() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        for (int i = 0; i < mStates.size(); i++) {
            stateListDrawable.addState(mStates.get(i), mDrawables.get(i));
        }
        return stateListDrawable;
    }

    private int[][] to2dArray(List<int[]> list) {
        int[][] result = new int[list.size()][1];
        int index = 0;
        for (int[] element : list) {
            result[index] = element;
            ++index;
        }
        return result;
    }

    private int[] toIntArray(List<Integer> list) {
        int[] result = new int[list.size()];
        int index = 0;
        for (Integer element : list) {
            result[index] = element;
            ++index;
        }
        return result;
    }
}

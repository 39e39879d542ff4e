/*
 * Collects state arrays and colors in two parallel lists, kept the same length because every add
 * call appends to both, and build copies them into the arrays ColorStateList expects.
 * ColorStateList uses the first state set that matches, so the default state, which matches
 * everything, should be added after the specific states.
 */
package co.galtefen.alsma.utils;

import android.content.res.ColorStateList;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ColorStateListBuilder {

    private List<Integer> mColors = new ArrayList<>();
    private List<int[]> mStates = new ArrayList<>();

    public static ColorStateListBuilder newBuilder() {
        return new ColorStateListBuilder();
    }

    public ColorStateListBuilder addState(int[] state, int color) {
        mStates.add(state);
        mColors.add(color);
        return this;
    }

    public ColorStateListBuilder addDefaultState(int color) {
        mStates.add(new int[0]);
        mColors.add(color);
        return this;
    }

    public ColorStateList build() {
        int[][] states = to2dArray(mStates);
        int[] colors = toIntArray(mColors);
        return new ColorStateList(states, colors);
    }

    private int[][] to2dArray(List<int[]> lst) {
        // Creates a size-by-1 array whose rows are then replaced by the stored arrays, so each row
        // keeps its own length; an empty list gives an empty outer array.
        int[][] ret = (int[][])Array.newInstance(int.class, new int[]{lst.size(), 1});
        int i = 0;
        for (int[] l : lst) {
            ret[i] = l;
            ++i;
        }
        return ret;
    }

    private int[] toIntArray(List<Integer> list){
        int[] ret = new int[list.size()];
        int i = 0;
        for(Integer e : list) {
            ret[i++] = e;
        }
        return ret;
    }
}

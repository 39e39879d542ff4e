/*
 * Holds a text alignment style and turns it into an Android Gravity flag set. An Align pairs one
 * horizontal and one vertical enum constant, and each constant carries its own Gravity value.
 * getGravity on the outer class delegates to Align, which ORs the two flags together. The
 * @SerializedName names such as "left" or "middle" let Gson map strings to the constants.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import android.view.Gravity;

import co.galtefen.alsma.data.model.form.style.InheritableByChild;
import co.galtefen.alsma.data.model.form.style.text.ITextFieldStyle;

import com.google.gson.annotations.SerializedName;

public class TextAlign implements IAdStyle, ITextFieldStyle, InheritableByChild{
    public static final String NAME = "text_align";

    /**
     * Stays null until setAlign is called.
     */
    private Align value;

    public void setAlign(Align align) {
        value = align;
    }

    public int getGravity() {
        // Requires setAlign to have been called first; with a null value this throws
        // NullPointerException.
        return value.getGravity();
    }

    public static class Align {
        private HorAlign mHorAlign;
        private VerAlign mVerAlign;

        public Align(HorAlign horAlign, VerAlign verAlign) {
            // A null side falls back to LEFT or TOP, so getGravity never meets a null constant.
            mHorAlign = (horAlign == null) ? HorAlign.LEFT : horAlign;
            mVerAlign = (verAlign == null) ? VerAlign.TOP : verAlign;
        }

        public int getGravity() {
            // Example: CENTER with BOTTOM gives CENTER_HORIZONTAL | BOTTOM.
            return mHorAlign.getGravity() | mVerAlign.getGravity();
        }
    }

    public enum VerAlign {
        @SerializedName("top") TOP(Gravity.TOP),
        /**
         * Serialized as "middle", while the horizontal centre uses "center".
         */
        @SerializedName("middle") CENTER(Gravity.CENTER_VERTICAL),
        @SerializedName("bottom") BOTTOM(Gravity.BOTTOM);

        private int mGravity;

        VerAlign(int gravity) {
            mGravity = gravity;
        }

        public int getGravity() {
            return mGravity;
        }
    }

    public enum HorAlign {
        @SerializedName("left") LEFT(Gravity.LEFT),
        @SerializedName("center") CENTER(Gravity.CENTER_HORIZONTAL),
        @SerializedName("right") RIGHT(Gravity.RIGHT);

        private int mGravity;

        HorAlign(int gravity) {
            mGravity = gravity;
        }

        public int getGravity() {
            return mGravity;
        }
    }
}

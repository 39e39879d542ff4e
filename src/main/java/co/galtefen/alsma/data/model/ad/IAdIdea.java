/*
 * Defines the common contract for ad ideas: where an idea is shown (Position), what kind of space
 * it occupies (SpaceType) and its style list, along with a shared placeholder for unrecognized
 * ideas.
 */
package co.galtefen.alsma.data.model.ad;

import co.galtefen.alsma.data.model.form.style.IStyle;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public interface IAdIdea {
    /**
     * Gson maps each JSON string to the constant whose SerializedName matches it; UNKNOWN carries
     * no such name and is what UnknownAdIdea reports.
     */
    enum SpaceType {
        @SerializedName("grid")
        GRID,

        @SerializedName("group")
        GROUP,

        @SerializedName("column")
        COLUMN,

        @SerializedName("single")
        SINGLE,

        UNKNOWN
    }

    enum Position {
        @SerializedName("inner_top")
        INNER_TOP,

        @SerializedName("inner_bottom")
        INNER_BOTTOM,

        @SerializedName("right_column")
        RIGHT_COLUMN,

        @SerializedName("left_column")
        LEFT_COLUMN,

        @SerializedName("details_top")
        DETAILS_TOP,

        @SerializedName("details_bottom")
        DETAILS_BOTTOM,

        @SerializedName("serp_top")
        SERP_TOP,

        @SerializedName("serp_bottom")
        SERP_BOTTOM,

        @SerializedName("serp_inline")
        SERP_INLINE,

        @SerializedName("main_grid")
        MAIN_GRID,

        UNKNOWN
    }

    SpaceType getSpaceType();

    Position getPosition();

    List<IStyle> getStyles();

    /**
     * Placeholder for unrecognized ideas: it reports UNKNOWN for both enums and an immutable empty
     * style list, and GridAdIdea.getChildren drops it.
     */
    class UnknownAdIdea implements IAdIdea {

        private static UnknownAdIdea INSTANCE;

        /**
         * Creates one shared instance on first use; the second null check inside the lock keeps
         * two threads that both passed the first check from creating two.
         */
        public static UnknownAdIdea instance() {
            if (INSTANCE == null) {
                synchronized (UnknownAdIdea.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new UnknownAdIdea();
                    }
                }
            }

            return INSTANCE;
        }

        @Override
        public SpaceType getSpaceType() {
            return SpaceType.UNKNOWN;
        }

        @Override
        public Position getPosition() {
            return Position.UNKNOWN;
        }

        @Override
        public List<IStyle> getStyles() {
            return Collections.emptyList();
        }
    }
}

/*
 * Carries a text decoration read by Gson, where the names "underline" and "none" select the
 * Decoration constant. getValue returns null when the field was absent.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import com.google.gson.annotations.SerializedName;

public class TextDecoration implements IAdStyle {
    public static final String NAME = "text_decoration";

    private Decoration value;

    public Decoration getValue() {
        return value;
    }

    public enum Decoration {
        @SerializedName("underline") UNDERLINE("underline"),
        @SerializedName("none") NONE("none");

        Decoration(String underline) {
        }
    }
}

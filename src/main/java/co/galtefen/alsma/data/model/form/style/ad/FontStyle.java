/*
 * Font style read from JSON into the Style enum through Gson names. BOLD accepts both "Bold" and
 * "bold", while the other three constants accept only their lowercase names.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import com.google.gson.annotations.SerializedName;

public class FontStyle implements IAdStyle {

    public final static String NAME = "font_style";

    private Style value;

    public Style getWeight() {
        return value;
    }

    public enum Style {
        @SerializedName("italic")
        ITALIC("italic"),
        @SerializedName(value = "Bold", alternate = {"bold"})
        BOLD("bold"),
        @SerializedName("bold_italic")
        BOLD_ITALIC("bold_italic"),
        @SerializedName("normal")
        NORMAL("normal");

        Style(String weight) {
        }
    }
}

/*
 * Background repeat style; Gson maps the JSON value "no-repeat" to Repeat's single constant,
 * NO_REPEAT.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import com.google.gson.annotations.SerializedName;

public class BackgroundRepeat implements IAdStyle {

    public static final String NAME = "bg_repeat";

    private Repeat value;

    public Repeat getValue() {
        return value;
    }

    public enum Repeat {
        @SerializedName("no-repeat")
        NO_REPEAT
    }
}

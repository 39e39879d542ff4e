/*
 * Background size style; Gson maps the JSON value "auto" to BackgroundSizeValue's single constant,
 * AUTO.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import com.google.gson.annotations.SerializedName;

public class BackgroundSize implements IAdStyle {

    public static final String NAME = "bg_size";

    private BackgroundSizeValue value;

    public BackgroundSizeValue getValue() {
        return value;
    }

    public enum BackgroundSizeValue {
        @SerializedName("auto")
        AUTO
    }
}

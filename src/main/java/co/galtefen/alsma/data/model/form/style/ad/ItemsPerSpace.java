/*
 * Ad style whose text value is parsed as an int on each getValue call.
 */
package co.galtefen.alsma.data.model.form.style.ad;

public class ItemsPerSpace implements IAdStyle {

    public static final String NAME = "items_per_space";

    private String value;

    public int getValue() {
        return Integer.parseInt(value);
    }

}

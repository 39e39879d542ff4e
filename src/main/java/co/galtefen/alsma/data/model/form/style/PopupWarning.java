/*
 * Holds a popup warning style and returns its string value exactly as stored.
 */
package co.galtefen.alsma.data.model.form.style;

public class PopupWarning implements IStyle {

    public static final String NAME = "popup_warning";

    private String value;

    public String getValue() {
        return value;
    }
}

/*
 * Holds the countdown text style and returns its string value exactly as stored.
 */
package co.galtefen.alsma.data.model.form.style;

public class CountdownTimerTextStyle implements IStyle {

    public static final String NAME = "countdown_text";

    private String value;

    public String getValue() {
        return value;
    }
}

/*
 * Holds a badge style whose string value is returned unchanged.
 */
package co.galtefen.alsma.data.model.form.style;

public class BadgeStyle implements IStyle {

    public final static String NAME = "badge";

    private String value;

    public String getValue() {
        return value;
    }
}

/*
 * Holds an unread color string and returns it as an Integer through SynergyColorParser on each
 * read.
 */
package co.galtefen.alsma.data.model.form.style;

public class UnreadColorStyle implements IStyle, IColorStyle {

    public final static String NAME = "unread_color";

    private String value;

    public Integer getValue() {
        return SynergyColorParser.INSTANCE.parseColor(value);
    }
}

/*
 * Style type with no value, whose only member is its key constant NAME.
 */
package co.galtefen.alsma.data.model.form.style;

public class RefreshStyle implements IStyle {

    public static final String NAME = "refresh";

}

/*
 * Style type with no value, whose only member is its key constant NAME.
 */
package co.galtefen.alsma.data.model.form.style;

public class StickyMenuStyle implements IStyle {

    public static final String NAME = "sticky_menu_item";

}

/*
 * Empty IStyle implementation with no key constant and no value.
 */
package co.galtefen.alsma.data.model.form.style;

public class NavigationStyle implements IStyle {
}

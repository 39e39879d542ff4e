/*
 * Empty IStyle implementation with no members, usable only as a type.
 */
package co.galtefen.alsma.data.model.form.style;

public class ExploreDataToText implements IStyle {
}

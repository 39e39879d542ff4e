/*
 * Shared accessor for styles that expose a color as a boxed Integer.
 */
package co.galtefen.alsma.data.model.form.style;

public interface IColorStyle {

    Integer getValue();
}

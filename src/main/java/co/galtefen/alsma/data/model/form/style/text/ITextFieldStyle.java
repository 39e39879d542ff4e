/*
 * Marker subtype of IStyle for styles that apply to text fields.
 */
package co.galtefen.alsma.data.model.form.style.text;

import co.galtefen.alsma.data.model.form.style.IStyle;

public interface ITextFieldStyle extends IStyle {
}

package co.galtefen.alsma.data.model.form.style.ratings;

import co.galtefen.alsma.data.model.form.style.IStyle;

/**
 * Rating style with no fields, acting as a bare type marker.
 */
public class OnlyLink implements IStyle {
}

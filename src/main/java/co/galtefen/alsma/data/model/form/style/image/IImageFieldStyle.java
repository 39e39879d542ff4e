package co.galtefen.alsma.data.model.form.style.image;

import co.galtefen.alsma.data.model.form.style.IStyle;

/**
 * Marker interface that groups image-field styles under the common IStyle type.
 */
public interface IImageFieldStyle extends IStyle {
}

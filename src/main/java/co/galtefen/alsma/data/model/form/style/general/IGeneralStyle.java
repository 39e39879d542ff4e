package co.galtefen.alsma.data.model.form.style.general;

import co.galtefen.alsma.data.model.form.style.IStyle;

/**
 * Marker interface that groups general field styles under the common IStyle type.
 */
public interface IGeneralStyle extends IStyle {
}

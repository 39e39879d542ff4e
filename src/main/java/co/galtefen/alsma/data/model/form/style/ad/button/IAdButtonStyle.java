/*
 * Marker interface that groups the button styles under the ad style type.
 */
package co.galtefen.alsma.data.model.form.style.ad.button;

import co.galtefen.alsma.data.model.form.style.ad.IAdStyle;

public interface IAdButtonStyle extends IAdStyle {
}

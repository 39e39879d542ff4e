/*
 * Marker interface that groups the carousel styles under the ad style type.
 */
package co.galtefen.alsma.data.model.form.style.ad.carousel;

import co.galtefen.alsma.data.model.form.style.ad.IAdStyle;

public interface ICarouselStyle extends IAdStyle {
}

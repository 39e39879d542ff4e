/*
 * Marker interface that groups the bottom-bar styles under the ad style type.
 */
package co.galtefen.alsma.data.model.form.style.ad.bottom_bar;

import co.galtefen.alsma.data.model.form.style.ad.IAdStyle;

public interface IBottomBarStyle extends IAdStyle{
}

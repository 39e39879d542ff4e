/*
 * Empty sub-interface of IStyle, implemented by the style classes in this package.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.IStyle;

public interface IAdStyle extends IStyle {


}

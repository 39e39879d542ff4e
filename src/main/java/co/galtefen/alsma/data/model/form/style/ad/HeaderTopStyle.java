/*
 * Ad style with no value under key NAME, carrying the InheritableByChild marker.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.InheritableByChild;

public class HeaderTopStyle implements IAdStyle, InheritableByChild {

    public static final String NAME = "header_top";
}

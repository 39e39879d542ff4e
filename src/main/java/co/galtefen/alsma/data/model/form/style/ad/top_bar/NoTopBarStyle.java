/*
 * Top-bar style with no fields, marked only by its constant NAME.
 */
package co.galtefen.alsma.data.model.form.style.ad.top_bar;

import co.galtefen.alsma.data.model.form.style.ad.ITopBarStyle;

public class NoTopBarStyle implements ITopBarStyle {

    public static final String NAME = "no_top_bar";

}

/*
 * Top-bar style that carries no value and is identified only by its NAME key.
 */
package co.galtefen.alsma.data.model.form.style.ad.top_bar;

import co.galtefen.alsma.data.model.form.style.ad.ITopBarStyle;

public class NoTopBarAndTitle implements ITopBarStyle {
    public static String NAME = "no_top_bar_and_title";
}

/*
 * Ad style with no value, whose only member is its key constant NAME.
 */
package co.galtefen.alsma.data.model.form.style.ad;

public class NoSpace implements IAdStyle {

    public static final String NAME = "no_space_bg";

}

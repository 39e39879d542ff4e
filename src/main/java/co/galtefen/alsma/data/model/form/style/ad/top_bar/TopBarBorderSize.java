/*
 * Top-bar border width style that turns a pixel string into an int and hands it to any ISizeable
 * target.
 */
package co.galtefen.alsma.data.model.form.style.ad.top_bar;

import co.galtefen.alsma.data.model.form.style.ad.ITopBarStyle;
import co.galtefen.alsma.data.model.form.style.inversion.ISizeable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class TopBarBorderSize implements ITopBarStyle, IStyleApplyHelper<ISizeable> {

    public static final String NAME = "top_bar_border_size";

    private String value;

    /**
     * Removes every "px", then parses the rest, so "2px" gives 2. A null value, or leftover
     * non-digits as in "2.5px", throws at runtime.
     */
    public int getValue(){
        return Integer.parseInt(value.replaceAll("px", ""));
    }

    @Override
    public void applyStyle(ISizeable sizeable) {
        sizeable.applySize(getValue());
    }

    @Override
    public boolean isSupported(Object object) {
        return object instanceof ISizeable;
    }
}

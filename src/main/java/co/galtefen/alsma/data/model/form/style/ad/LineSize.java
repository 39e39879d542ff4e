/*
 * Line width style that strips every "px" from its text, parses the rest as an int and passes it
 * to an ISizeable. isSupported checks for that type, and the class defines ALIAS beside NAME.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.inversion.ISizeable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class LineSize implements IAdStyle, IStyleApplyHelper<ISizeable> {

    public static final String ALIAS = "top_bar_border_size";
    public static final String NAME = "line_size";

    private String value;

    public int getValue() {
        // "3px" gives 3; null or non-numeric text throws.
        return Integer.parseInt(value.replaceAll("px", ""));
    }

    @Override
    public void applyStyle(ISizeable sizeable) {
        sizeable.applySize(getValue());
    }

    @Override
    public boolean isSupported(Object item) {
        return item instanceof ISizeable;
    }
}

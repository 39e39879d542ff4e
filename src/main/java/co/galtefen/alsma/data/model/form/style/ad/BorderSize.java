/*
 * Border width style that strips "px" from its text, parses the rest as an int and hands it to an
 * ISizeable. isSupported filters for ISizeable.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.inversion.ISizeable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class BorderSize implements IAdStyle, IBorderStyle, IStyleApplyHelper<ISizeable> {

    public static final String NAME = "border_size";

    private String value;

    public int getValue() {
        // "2px" gives 2, and every "px" occurrence is removed; a null or non-numeric value throws.
        return Integer.parseInt(value.replaceAll("px",""));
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

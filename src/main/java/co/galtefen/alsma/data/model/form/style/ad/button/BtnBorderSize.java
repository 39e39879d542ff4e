/*
 * Button border width style: a pixel string is parsed to an int and passed to any ISizeable's
 * applySize.
 */
package co.galtefen.alsma.data.model.form.style.ad.button;

import co.galtefen.alsma.data.model.form.style.ad.IAdStyle;
import co.galtefen.alsma.data.model.form.style.inversion.ISizeable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class BtnBorderSize implements IAdStyle, IAdButtonStyle, IStyleApplyHelper<ISizeable> {
    public static final String NAME = "btn_border_size";

    private String value;

    public int getValue() {
        // Removes "px" before parsing, so "2px" gives 2. Non-integer text such as "1.5px" throws
        // NumberFormatException.
        return Integer.parseInt(value.replaceAll("px", ""));
    }

    @Override
    public void applyStyle(ISizeable sizeable) {
        sizeable.applySize(getValue());
    }

    @Override
    public boolean isSupported(Object carryObject) {
        // Matches the type that applyStyle accepts.
        return carryObject instanceof ISizeable;
    }
}

/*
 * Title font-size style that stores a pixel string and applies it as an integer to any
 * IFontSizeable. isSupported tests the same type that applyStyle accepts.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.InheritableByChild;
import co.galtefen.alsma.data.model.form.style.inversion.IFontSizeable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;
import co.galtefen.alsma.data.model.form.style.title.ITitleStyle;

public class TitleFontSize implements IAdStyle, IStyleApplyHelper<IFontSizeable>, InheritableByChild, ITitleStyle {
    public static final String NAME = "title_font_size";

    private String value;

    public Integer getValue() {
        // Removes every "px" before parsing, so "18px" gives 18. A decimal such as "18.5px" throws
        // NumberFormatException.
        return Integer.parseInt(value.replaceAll("px", ""));
    }

    @Override
    public void applyStyle(IFontSizeable textView) {
        textView.applyFontSize(getValue());
    }

    @Override
    public boolean isSupported(Object object) {
        return object instanceof IFontSizeable;
    }
}

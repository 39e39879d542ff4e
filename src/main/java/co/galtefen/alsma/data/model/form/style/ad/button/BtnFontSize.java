/*
 * Button font-size style that parses a pixel string and applies it to any IFontSizeable.
 */
package co.galtefen.alsma.data.model.form.style.ad.button;

import co.galtefen.alsma.data.model.form.style.inversion.IFontSizeable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class BtnFontSize implements IAdButtonStyle, IStyleApplyHelper<IFontSizeable> {
    public static final String NAME = "btn_font_size";

    private String value;

    public Integer getValue() {
        // Parsed as a float and then truncated, so "14.7px" gives 14. TitleFontSize, by contrast,
        // accepts only whole numbers.
        Float floatValue = Float.parseFloat(value.replaceAll("px", ""));

        return floatValue.intValue();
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

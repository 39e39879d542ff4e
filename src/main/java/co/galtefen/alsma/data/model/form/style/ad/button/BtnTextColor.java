/*
 * Button text colour style. SynergyColorParser parses the colour string, and the result goes to an
 * IFontColorable through that type's own applyStyle method.
 */
package co.galtefen.alsma.data.model.form.style.ad.button;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;
import co.galtefen.alsma.data.model.form.style.inversion.IFontColorable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class BtnTextColor implements IAdButtonStyle, IColorStyle, IStyleApplyHelper<IFontColorable> {
    public static final String NAME = "btn_text_color";
    private String value;

    @Override
    public Integer getValue() {
        // Parsed again on each call, with no default when value is null.
        return SynergyColorParser.INSTANCE.parseColor(value);
    }

    @Override
    public void applyStyle(IFontColorable colorable) {
        colorable.applyStyle(getValue());
    }

    @Override
    public boolean isSupported(Object object) {
        // Matches the type that applyStyle accepts.
        return object instanceof IFontColorable;
    }
}

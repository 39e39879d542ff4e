/*
 * Top-bar border color style. It parses its stored color string through the shared parser and
 * applies the integer result to an IColorable target. isSupported guards the target's type before
 * applyStyle is called.
 */
package co.galtefen.alsma.data.model.form.style.ad.top_bar;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;
import co.galtefen.alsma.data.model.form.style.ad.ITopBarStyle;
import co.galtefen.alsma.data.model.form.style.inversion.IColorable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class TopBarBorderColor implements ITopBarStyle, IColorStyle, IStyleApplyHelper<IColorable> {

    public static final String NAME = "top_bar_border_color";

    private String value;

    @Override
    public Integer getValue() {
        return SynergyColorParser.INSTANCE.parseColor(value);
    }

    @Override
    public void applyStyle(IColorable colorable) {
        // The parsed Integer is unboxed into setColor's int parameter, so a null parse result
        // throws NullPointerException here.
        colorable.setColor(getValue());
    }

    @Override
    public boolean isSupported(Object object) {
        return object instanceof IColorable;
    }
}

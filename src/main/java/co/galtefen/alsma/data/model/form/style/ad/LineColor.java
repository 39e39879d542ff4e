/*
 * Line color style that parses its string through SynergyColorParser and sets the result on an
 * IColorable in applyStyle. isSupported accepts only IColorable objects. It defines a second key
 * constant, ALIAS, beside NAME.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;
import co.galtefen.alsma.data.model.form.style.inversion.IColorable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class LineColor implements IAdStyle, IColorStyle, IStyleApplyHelper<IColorable> {

    public static final String ALIAS = "top_bar_border_color";
    public static final String NAME = "line_color";

    private String value;

    public Integer getValue() {
        return SynergyColorParser.INSTANCE.parseColor(value);
    }

    @Override
    public void applyStyle(IColorable colorable) {
        colorable.setColor(getValue());
    }

    @Override
    public boolean isSupported(Object item) {
        return item instanceof IColorable;
    }
}

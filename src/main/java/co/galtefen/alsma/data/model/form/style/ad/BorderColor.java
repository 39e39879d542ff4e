/*
 * Border color style that parses its string with SynergyColorParser on every getValue call and
 * sets the result on an IColorable through applyStyle. isSupported tells whether an object is an
 * IColorable, the only type applyStyle takes. The class also carries the IBorderStyle marker.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;
import co.galtefen.alsma.data.model.form.style.inversion.IColorable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class BorderColor implements IAdStyle, IColorStyle, IBorderStyle, IStyleApplyHelper<IColorable> {

    public final static String NAME = "border_color";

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

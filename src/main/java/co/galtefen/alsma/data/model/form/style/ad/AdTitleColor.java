/*
 * Ad title color style that converts its stored string through SynergyColorParser and pushes the
 * result to an IFontColorable. isSupported accepts only IFontColorable objects, the type
 * applyStyle needs, so an arbitrary object can be tested before applying. The class also carries
 * the InheritableByChild marker.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.InheritableByChild;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;
import co.galtefen.alsma.data.model.form.style.inversion.IFontColorable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class AdTitleColor implements IAdStyle, IColorStyle, IStyleApplyHelper<IFontColorable>, InheritableByChild {

    public final static String NAME = "title_color";

    private String value;

    public Integer getValue() {
        return SynergyColorParser.INSTANCE.parseColor(value);
    }

    @Override
    public void applyStyle(IFontColorable styleable) {
        styleable.applyStyle(getValue());
    }

    @Override
    public boolean isSupported(Object item) {
        return item instanceof IFontColorable;
    }
}

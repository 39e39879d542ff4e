/*
 * Holds a background colour string and, when applied, hands the parsed colour to an IColorable
 * target.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;
import co.galtefen.alsma.data.model.form.style.inversion.IColorable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

/**
 * Background colour applied to any IColorable.
 */
public class BackgroundColor implements IAdStyle, IColorStyle, IStyleApplyHelper<IColorable> {

    public final static String NAME = "bg_color";

    private String value;

    /**
     * Parses the stored string through SynergyColorParser on every call rather than keeping the
     * result.
     */
    public Integer getValue() {
        return SynergyColorParser.INSTANCE.parseColor(value);
    }

    @Override
    public void applyStyle(IColorable colorable) {
        // The target receives the parsed colour, which may be null.
        colorable.setColor(getValue());
    }

    @Override
    public boolean isSupported(Object item) {
        // Only IColorable targets pass, which is the type applyStyle takes.
        return item instanceof IColorable;
    }
}

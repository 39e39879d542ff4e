/*
 * Top-bar background color style. It keeps a raw color string and turns it into an integer through
 * the shared color parser, then applyStyle pushes that color onto any IColorable target.
 * isSupported lets a caller check a target's type before applying.
 */
package co.galtefen.alsma.data.model.form.style.ad.top_bar;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;
import co.galtefen.alsma.data.model.form.style.ad.ITopBarStyle;
import co.galtefen.alsma.data.model.form.style.inversion.IColorable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class BgColor implements ITopBarStyle, IColorStyle, IStyleApplyHelper<IColorable> {

    public static final String NAME = "top_bar_bg_color";

    private String value;

    @Override
    public Integer getValue() {
        return SynergyColorParser.INSTANCE.parseColor(value);
    }

    @Override
    public void applyStyle(IColorable colorable) {
        // setColor takes an int, so a null Integer from getValue would throw NullPointerException
        // when it is unboxed.
        colorable.setColor(getValue());
    }

    @Override
    public boolean isSupported(Object object) {
        return object instanceof IColorable;
    }
}

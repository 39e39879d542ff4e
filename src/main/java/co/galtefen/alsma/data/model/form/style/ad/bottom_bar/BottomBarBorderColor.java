/*
 * Border colour style for the bottom bar. On each getValue call, SynergyColorParser parses the raw
 * colour string, and applyStyle passes the result to an IColorable's setColor.
 */
package co.galtefen.alsma.data.model.form.style.ad.bottom_bar;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;
import co.galtefen.alsma.data.model.form.style.inversion.IColorable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class BottomBarBorderColor implements IBottomBarStyle, IColorStyle, IStyleApplyHelper<IColorable> {
    public static final String NAME = "bottom_bar_border_color";
    private String value;

    @Override
    public Integer getValue() {
        // No default is applied here, so the parser receives value as it is, even when it is null.
        return SynergyColorParser.INSTANCE.parseColor(value);
    }

    @Override
    public void applyStyle(IColorable colorable) {
        colorable.setColor(getValue());
    }

    @Override
    public boolean isSupported(Object carryObject) {
        // Lets a caller test a target before handing it to applyStyle, which accepts only
        // IColorable.
        return carryObject instanceof IColorable;
    }
}

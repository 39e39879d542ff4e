/*
 * Button border colour style. On each call, SynergyColorParser parses the stored colour string,
 * and applyStyle passes the result to an IColorable's setColor.
 */
package co.galtefen.alsma.data.model.form.style.ad.button;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;
import co.galtefen.alsma.data.model.form.style.inversion.IColorable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class BtnBorderColor implements IAdButtonStyle, IColorStyle, IStyleApplyHelper<IColorable> {
    public static final String NAME = "btn_border_color";
    private String value;

    @Override
    public Integer getValue() {
        // The value is parsed again on every call, with no default when it is null.
        return SynergyColorParser.INSTANCE.parseColor(value);
    }

    @Override
    public boolean isSupported(Object carryObject) {
        // Pairs with applyStyle: only IColorable targets should be passed to it.
        return carryObject instanceof IColorable;
    }

    @Override
    public void applyStyle(IColorable colorable) {
        colorable.setColor(getValue());
    }
}

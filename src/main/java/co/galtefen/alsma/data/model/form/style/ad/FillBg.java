/*
 * Fill background color style; getValue converts the stored string through SynergyColorParser into
 * an Integer on every call.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;

public class FillBg implements IAdStyle, IColorStyle{

    public final static String NAME = "fill_bg";

    private String value;

    public Integer getValue() {
        return SynergyColorParser.INSTANCE.parseColor(value);
    }
}

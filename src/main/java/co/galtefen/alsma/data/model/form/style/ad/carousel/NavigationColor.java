/*
 * Carousel navigation colour, parsed from its string on each call. Unlike the active colour, a
 * null value gets no default.
 */
package co.galtefen.alsma.data.model.form.style.ad.carousel;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;

public class NavigationColor implements ICarouselStyle, IColorStyle {

    public static final String NAME = "navigation_color";

    private String value;

    @Override
    public Integer getValue() {
        return SynergyColorParser.INSTANCE.parseColor(value);
    }
}

/*
 * Carousel indicator bar border colour, stored as a string under "bar_border_color" and parsed on
 * request.
 */
package co.galtefen.alsma.data.model.form.style.ad.carousel;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;

public class IndicatorDividerColor implements ICarouselStyle, IColorStyle {
    public static final String NAME = "bar_border_color";

    private String value;

    @Override
    public Integer getValue() {
        // A null value uses a fixed default hex colour string.
        return SynergyColorParser.INSTANCE.parseColor(value == null ? "#f0f0f0" : value);
    }
}

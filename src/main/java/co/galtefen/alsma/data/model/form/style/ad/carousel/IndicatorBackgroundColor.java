/*
 * Carousel indicator bar background colour, stored as a string under "bar_color" and parsed on
 * request.
 */
package co.galtefen.alsma.data.model.form.style.ad.carousel;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;

public class IndicatorBackgroundColor implements ICarouselStyle, IColorStyle {
    public static final String NAME = "bar_color";

    private String value;

    @Override
    public Integer getValue() {
        // A null value uses a fixed default hex colour string.
        return SynergyColorParser.INSTANCE.parseColor(value == null ? "#ffffff" : value);
    }
}

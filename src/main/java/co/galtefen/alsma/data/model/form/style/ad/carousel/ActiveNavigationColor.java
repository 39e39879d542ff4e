/*
 * Carousel colour for the active navigation item, parsed from its string on each getValue call.
 */
package co.galtefen.alsma.data.model.form.style.ad.carousel;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;

public class ActiveNavigationColor implements ICarouselStyle, IColorStyle {
    public static final String NAME = "active_navigation_color";

    private String value;

    @Override
    public Integer getValue() {
        // A missing value falls back to a fixed hex colour string instead of reaching the parser
        // as null.
        return SynergyColorParser.INSTANCE.parseColor(value == null ? "#508ce4" : value);
    }
}

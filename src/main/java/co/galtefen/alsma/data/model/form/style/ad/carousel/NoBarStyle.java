/*
 * Carousel style with no value, identified only by its NAME constant.
 */
package co.galtefen.alsma.data.model.form.style.ad.carousel;

public class NoBarStyle implements ICarouselStyle {
    public static final String NAME = "no_bar";
}

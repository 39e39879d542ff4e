/*
 * Holds an image quality style such as "80%", removing every percent sign before parsing it to an
 * Integer.
 */
package co.galtefen.alsma.data.model.form.style;

public class ImageQualityStyle implements IStyle {

    public final static String NAME = "images_thumbnail_hd";

    private String value;

    public Integer getValue() {
        // The value must be non-null and numeric once "%" is gone, so "80%" gives 80 and anything
        // else throws.
        return Integer.parseInt(value.replaceAll("%", ""));
    }
}

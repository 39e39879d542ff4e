/*
 * Keeps the date and time in the inherited String value and adds only tz, which is read-only here.
 */
package co.galtefen.alsma.data.model.form.data.model;

/**
 * Date and time value with the offset of its zone in hours, e.g. 5.5.
 */
public class DateTimeZoneFormDataModel extends PrimitiveFormDataModel<String> {

    private float tz;

    public DateTimeZoneFormDataModel() {
    }

    public float getTz() {
        return tz;
    }
}

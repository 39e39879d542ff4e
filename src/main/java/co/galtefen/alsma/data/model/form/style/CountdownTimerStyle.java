/*
 * Holds a countdown style string and converts it to a long timestamp through
 * DateTimeUtils.stringToTimestampWithTZ on every read.
 */
package co.galtefen.alsma.data.model.form.style;

import co.galtefen.alsma.data.utils.DateTimeUtils;

public class CountdownTimerStyle implements IStyle {

    public static final String NAME = "countdown";

    private String value;

    public long getValue() {
        return DateTimeUtils.stringToTimestampWithTZ(value);
    }
}

/*
 * Gives error payload entries that are plain strings an IErrorData type, so ApiError's keyed map
 * can hold them.
 */
package co.galtefen.alsma.data.error.data;

/**
 * Holds a string value from an API error payload.
 */
public class StringErrorData implements IErrorData {

    private String value;

    public StringErrorData(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Stores a cache style value as text and parses it to a long each time it is read.
 */
package co.galtefen.alsma.data.model.form.style;

public class CacheStyle implements IStyle {

    private String value;

    public long getValue() {
        // Null yields 0, "300" yields 300, and non-numeric text throws NumberFormatException.
        return value == null ? 0 : Long.parseLong(value);
    }

    public void setValue(String value) {
        this.value = value;
    }
}

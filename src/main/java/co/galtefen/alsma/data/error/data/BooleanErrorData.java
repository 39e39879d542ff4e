/*
 * Error-data value holding one JSON boolean, built by ErrorDataDeserializer for boolean entries.
 */
package co.galtefen.alsma.data.error.data;

public class BooleanErrorData implements IErrorData {

    private boolean value;

    public BooleanErrorData(boolean value) {
        this.value = value;
    }

    public boolean isValue() {
        return value;
    }
}

/*
 * Marker interface with no methods for typed values in the error-data map.
 */
package co.galtefen.alsma.data.error.data;

public interface IErrorData {
}

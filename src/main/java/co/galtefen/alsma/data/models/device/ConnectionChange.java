/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package co.galtefen.alsma.data.models.device;

public class ConnectionChange {
}

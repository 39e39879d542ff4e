/*
 * Base contract for models exposing a string identifier through getId.
 */
package co.galtefen.alsma.data.model;

public interface IIdentifiable {

    String getId();
}

/*
 * Receives a result as a text value plus the id of an item.
 */
package co.galtefen.alsma.presentation.controllers.delegate.add;

public interface IAdditionResultCallback {

    void call(String data, String id);
}

/*
 * Callback that receives a view event described by a string.
 */
package co.galtefen.alsma.presentation.view.Item;

public interface ItemNotificationListener {
    void onViewEvent(String event);
}

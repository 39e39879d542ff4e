/*
 * Receives an item view's action with its position, action kind and optional data.
 */
package co.galtefen.alsma.presentation.view.Item;

public interface ItemActionListener {
    void onAction(int position, ItemActionType actionType, Object data);
}

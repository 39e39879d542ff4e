/*
 * Commands to jump to unread messages or the bottom, and to cancel unread state.
 */
package co.galtefen.alsma.presentation.fragment.chat;

public interface IAdapterUnreadMessagesInteractor {

    void goToFurthestUnreadMessage();

    void goToBottom();

    void cancelUnreadMessages(boolean reset);
}

/*
 * Marker type with no fields, so its type alone carries meaning.
 */
package co.galtefen.alsma.presentation.fragment.chat.event;

public class ContactActionEvent {
}

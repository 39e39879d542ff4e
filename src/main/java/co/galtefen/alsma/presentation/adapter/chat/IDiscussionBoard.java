/*
 * Two queries a caller makes about a list: whether a gap exists, and at which position it sits.
 */
package co.galtefen.alsma.presentation.adapter.chat;

/**
 * A list of messages that may have a gap in the loaded messages.
 */
public interface IDiscussionBoard
{
    boolean hasDataHole();

    /**
     * List position of the gap, or -1 when there is none.
     */
    int getDataHoleIndex();
}

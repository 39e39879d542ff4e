/*
 * A single callback that gets the gap's list position and the direction of the scroll that reached
 * it.
 */
package co.galtefen.alsma.presentation.adapter.chat;

import co.galtefen.alsma.presentation.adapter.chat.scroll_listener.DataHoleScrollListener;

/**
 * Told when scrolling reaches the rows around a gap in the loaded messages.
 */
public interface IDataHoleScrollListener
{
    void onEnteringDataHole(final int dataHoleIndex, final DataHoleScrollListener.DataHoleScrollDirection direction);
}

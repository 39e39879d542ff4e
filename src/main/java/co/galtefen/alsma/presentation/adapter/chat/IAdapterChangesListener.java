/*
 * Two callbacks: one after a batch of rows is added, one per row with its position and isRoot
 * flag.
 */
package co.galtefen.alsma.presentation.adapter.chat;

/**
 * Told when rows are inserted into a discussion board.
 */
public interface IAdapterChangesListener
{
    void onItemsAdded();

    void onItemAdded(final int position, final boolean isRoot);
}

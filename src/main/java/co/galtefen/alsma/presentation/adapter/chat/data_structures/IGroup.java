/*
 * Elements are added and removed one at a time. The block is read either whole or by its last
 * element.
 */
package co.galtefen.alsma.presentation.adapter.chat.data_structures;

import java.util.List;

/**
 * Consecutive elements shown as one block.
 */
public interface IGroup<Element>
{
    void addToGroup(final Element element);

    void removeFromGroup(final Element element);

    Element getLastElement();

    List<Element> getAllElements();
}

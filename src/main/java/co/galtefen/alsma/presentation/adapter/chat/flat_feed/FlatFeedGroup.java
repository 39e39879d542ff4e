/*
 * Wraps a list the caller supplies as a group. Adds and removes change that same list, and
 * getAllElements returns it directly, so callers see and can alter the live contents.
 */
package co.galtefen.alsma.presentation.adapter.chat.flat_feed;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroup;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroupElement;

import java.util.List;

class FlatFeedGroup implements IGroup<IGroupElement<SynergyChatMessage>> {

    private List<IGroupElement<SynergyChatMessage>> mElements;

    public FlatFeedGroup(List<IGroupElement<SynergyChatMessage>> elements) {
        mElements = elements;
    }

    @Override
    public void addToGroup(IGroupElement<SynergyChatMessage> element) {
        mElements.add(element);
    }

    @Override
    public void removeFromGroup(IGroupElement<SynergyChatMessage> element) {
        // Removal uses the element's equals, so for FlatMessageGroupElement the first entry with a
        // matching guid or id is removed.
        mElements.remove(element);
    }

    @Override
    public IGroupElement<SynergyChatMessage> getLastElement() {
        // Throws IndexOutOfBoundsException on an empty group.
        return mElements.get(mElements.size() - 1);
    }

    @Override
    public List<IGroupElement<SynergyChatMessage>> getAllElements() {
        return mElements;
    }
}

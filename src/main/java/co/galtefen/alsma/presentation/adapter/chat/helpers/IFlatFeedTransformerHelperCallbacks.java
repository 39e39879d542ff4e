package co.galtefen.alsma.presentation.adapter.chat.helpers;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroupElement;

import java.util.List;

public interface IFlatFeedTransformerHelperCallbacks
{
    IGroupElement<SynergyChatMessage> getMessageById(final String id);
    IGroupElement<SynergyChatMessage> getLastElement();
    void onDoneUpdate(final List<IGroupElement<SynergyChatMessage>> created, final boolean mergedExisting);
}

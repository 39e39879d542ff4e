/*
 * Narrows the generic transformer to turning a batch of chat messages into group elements added to
 * a supplied list.
 */
package co.galtefen.alsma.presentation.adapter.chat.flat_feed;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.ITransformer;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroupElement;

import java.util.List;

interface IFlatFeedTransformer extends ITransformer<List<SynergyChatMessage>, List<IGroupElement<SynergyChatMessage>>> {
}

/*
 * Adds stream-specific calls to the generic adapter data provider, all asynchronous through RxJava
 * 1 except getSynergyStream. Reloads and stream updates are Observables; unread lookups,
 * cancelling unread messages and gap filling are Singles, each giving one result. Filling a gap
 * takes a message and a StreamLoadDirection. streamUpdates emits stream changes, while
 * getSynergyStream returns the current stream synchronously.
 */
package co.galtefen.alsma.presentation.adapter.chat;

import co.galtefen.alsma.data.data_providers.Dummy;
import co.galtefen.alsma.data.models.chat.StreamLoadDirection;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.adapter.IAdapterDataProvider;

import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Single;

/**
 * Messages of one stream for a discussion board adapter: pages, reloads around a message and the
 * messages missing inside a gap.
 */
public interface IDiscussionBoardAdapterDataProvider extends IAdapterDataProvider<List<SynergyChatMessage>> {

    /**
     * With isHoleAboveFilling the messages newer than the given one, otherwise the latest page.
     */
    Observable<List<SynergyChatMessage>> getForceReloadData(boolean isHoleAboveFilling, SynergyChatMessage message);

    Single<List<SynergyChatMessage>> getFurthermostUnreadMessage(Set<String> chatMsgIds);

    Single<Dummy> cancelAllUnreadMessages();

    Observable<SynergyStream> streamUpdates();

    SynergyStream getSynergyStream();

    Single<List<SynergyChatMessage>> fillDataHoleAtIndex(SynergyChatMessage message, StreamLoadDirection direction);
}

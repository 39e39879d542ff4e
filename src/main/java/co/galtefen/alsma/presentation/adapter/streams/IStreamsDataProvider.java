/*
 * Adds stream-specific calls to the paged adapter data provider: a separate not-auth stream
 * response, filter text and network id setters, and a stream list diff keyed on an edit time.
 */
package co.galtefen.alsma.presentation.adapter.streams;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.presentation.adapter.IAdapterDataProvider;

import java.util.List;

import rx.Observable;

/**
 * Interface for obtaining stream list data with given page
 */
public interface IStreamsDataProvider extends IAdapterDataProvider<List<SynergyStream>> {
    Observable<ChatStreamsResponse> provideNotAuthStreams();

    void setFilterText(String text);

    void setQueryNetworkId(String networkId);

    Observable<List<SynergyStream>> provideDiffSinceTime(Long lastVisibleStreamEditTime);
}

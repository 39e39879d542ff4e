/*
 * Supplies chat stream data for the streams list in three shapes: a paged load, a diff of streams
 * since a timestamp, and a not-auth stream response. Each one builds a GetSynergyStreamsRequest
 * from the filter text and network id stored by the setters and passes it to the chat data
 * provider. Results are delivered on the Android main thread behind the same error policy. The
 * paged and not-auth loads report start and end through the callbacks, and the not-auth load also
 * fires onNewContacts when its response holds streams.
 */
package co.galtefen.alsma.presentation.adapter.streams.data;

import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.data_providers.datastrategy.DataStrategy;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.request.models.GetSynergyStreamsRequest;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.presentation.adapter.streams.IStreamsDataProvider;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.utils.CollectionsUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class StreamDataProvider implements IStreamsDataProvider {
    private final IChatDataProvider mDataProvider;
    private final ErrorHandler mErrorHandler;
    private final IStreamDataProviderCallbacks mCallbacks;
    private String mFilterText;
    private String mQueryNetowrkId;


    public StreamDataProvider(IChatDataProvider iChatDataProvider,
                              ErrorHandler errorHandler,
                              IStreamDataProviderCallbacks callbacks) {
        this.mDataProvider = iChatDataProvider;
        this.mErrorHandler = errorHandler;
        this.mCallbacks = callbacks;
    }

    @Override
    public void setFilterText(String filterText) {
        this.mFilterText = filterText;
    }

    @Override
    public void setQueryNetworkId(String queryNetworkId) {
        this.mQueryNetowrkId = queryNetworkId;
    }

    @Override
    public Observable<List<SynergyStream>> provideDiffSinceTime(Long sinceTime) {
        // The diff ignores the filter text and sends 0 in the slot where page loads pass 50. Only
        // the network id and sinceTime narrow the request.
        GetSynergyStreamsRequest params = new GetSynergyStreamsRequest(null,
                null,
                0,
                null,
                sinceTime,
                mQueryNetowrkId);

        // NETWORK_ONLY with a null page bypasses the cache, and first() ends the stream after the
        // first list arrives. No start or end callbacks fire, so a diff does not show the loading
        // state.
        return mDataProvider.getChatGroups(params, null, DataStrategy.NETWORK_ONLY)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mErrorHandler.<ChatStreamsResponse>builder()
                        .setNetworkErrorPolicy(-1, 2)
                        .setApiErrorPolicy(0)
                        .createPolicy())
                .map(chatGroupsResponse -> chatGroupsResponse.streams)
                .first();
    }

    @Override
    public Observable<List<SynergyStream>> getDataProvider(int page) {

        // Fifty per page, with null in the fourth slot; NewContactsStreamsDataProvider passes true
        // there.
        GetSynergyStreamsRequest params = new GetSynergyStreamsRequest(mFilterText,
                null,
                50,
                null,
                null,
                mQueryNetowrkId);

        return mDataProvider.getChatGroups(params, page, DataStrategy.CACHE_WITH_NETWORK_FALLBACK)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mCallbacks::onStartDataLoad)
                .compose(mErrorHandler.<ChatStreamsResponse>builder()
                        .setNetworkErrorPolicy(-1, 2)
                        .setApiErrorPolicy(0)
                        .createPolicy())
                .doOnUnsubscribe(mCallbacks::onDataLoaded)
                .map(chatGroupsResponse -> chatGroupsResponse.streams);
    }

    @Override
    public Observable<ChatStreamsResponse> provideNotAuthStreams() {
        // No page size and no page, with true in the fourth slot, so the whole matching set comes
        // back in one response.
        GetSynergyStreamsRequest params = new GetSynergyStreamsRequest(mFilterText,
                null,
                null,
                true,
                null,
                mQueryNetowrkId);

        // The whole ChatStreamsResponse is returned rather than its stream list. The error policy
        // is composed last, after all three callback hooks, unlike the page load, where it sits
        // between start and end.
        return mDataProvider.getChatGroups(params, null, DataStrategy.CACHE_WITH_NETWORK_FALLBACK)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mCallbacks::onStartDataLoad)
                .doOnUnsubscribe(mCallbacks::onDataLoaded)
                .doOnNext(chatGroupsResponse -> {
                    // onNewContacts fires once for each emitted response whose stream list passes
                    // isNotEmpty.
                    if (CollectionsUtil.isNotEmpty(chatGroupsResponse.streams)) {
                        mCallbacks.onNewContacts();
                    }
                })
                .compose(mErrorHandler.<ChatStreamsResponse>builder()
                        .setNetworkErrorPolicy(-1, 2)
                        .setApiErrorPolicy(0)
                        .createPolicy());
    }
}

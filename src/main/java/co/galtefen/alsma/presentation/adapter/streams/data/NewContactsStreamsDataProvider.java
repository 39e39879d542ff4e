/*
 * Loads pages of chat streams for a list, filtered by the text and network id stored beforehand
 * through the setters. getDataProvider builds a request from those two fields and asks the chat
 * data provider, trying the cache first and falling back to the network. It delivers results on
 * the main thread and reports load start and end through the callbacks. The diff and not-auth
 * calls return empty observables, so page loads are the only data this provider yields.
 */
package co.galtefen.alsma.presentation.adapter.streams.data;

import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.data_providers.datastrategy.DataStrategy;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.request.models.GetSynergyStreamsRequest;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.presentation.adapter.streams.IStreamsDataProvider;
import co.galtefen.alsma.presentation.error.ErrorHandler;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class NewContactsStreamsDataProvider implements IStreamsDataProvider {
    private final IChatDataProvider mDataProvider;
    private final ErrorHandler mErrorHandler;
    private final IStreamDataProviderCallbacks mCallbacks;
    private String mFilterText;
    private String mQueryNetworkId;


    public NewContactsStreamsDataProvider(IChatDataProvider iChatDataProvider,
                           ErrorHandler errorHandler,
                           IStreamDataProviderCallbacks callbacks) {
        this.mDataProvider = iChatDataProvider;
        this.mErrorHandler = errorHandler;
        this.mCallbacks = callbacks;
    }

    @Override
    public Observable<List<SynergyStream>> provideDiffSinceTime(Long sinceTime) {
        // Empty observable: subscribers complete at once with no diff list.
        return Observable.empty();
    }

    @Override
    public void setFilterText(String filterText) {
        this.mFilterText = filterText;
    }

    @Override
    public Observable<List<SynergyStream>> getDataProvider(int page) {

        // Fifty items per page, with true in the fourth slot where StreamDataProvider's page load
        // passes null. Filter text and network id are read when this runs, so setters called
        // afterwards only affect the next page.
        GetSynergyStreamsRequest params = new GetSynergyStreamsRequest(mFilterText,
                null,
                50,
                true,
                null,
                mQueryNetworkId);

        // Start fires on subscribe and end fires when the subscription ends, whether by
        // completion, error or the caller unsubscribing. The error policy is composed before the
        // map, so it sees the whole response.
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
    public void setQueryNetworkId(String queryNetworkId) {
        this.mQueryNetworkId = queryNetworkId;
    }

    @Override
    public Observable<ChatStreamsResponse> provideNotAuthStreams() {
        // Empty observable, so onNewContacts is never triggered through this provider.
        return Observable.empty();
    }
}

package co.galtefen.alsma.presentation.adapter.streams;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.adapter.ILoadDelegateCallback;
import co.galtefen.alsma.presentation.adapter.streams.data.IStreamsListDataHolder;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * This class is required to transform data provided by the data loader into necessary format
 * that will be used by adapter
 */
class StreamDataHelper implements ILoadDelegateCallback<List<SynergyStream>> {

    private final StreamListDataTransformer           mTransformer;
    private final ILoadDelegateCallback<List<IStreamsListDataHolder>> mCallback;

    StreamDataHelper(StreamListDataTransformer transformer,
                     ILoadDelegateCallback<List<IStreamsListDataHolder>> callback) {
        mTransformer = transformer;
        mCallback = callback;
    }

    @Override
    public void onData(List<SynergyStream> data, boolean isFirstPage) {
        // The list is presized to the input, though filtering can leave it shorter.
        List<IStreamsListDataHolder> collection = new ArrayList<>(data.size());
        mTransformer.transform(data, collection);
        // The first-page flag is passed on unchanged so the receiver can replace rather than
        // append.
        mCallback.onData(collection, isFirstPage);
    }

    @Override
    public void onError(Throwable error) {
        // Errors are only logged; the downstream callback never learns of them.
        Timber.e(error);
    }

    /**
     * If need to go directly through loadDelegate
     */
    public void onData(List<IStreamsListDataHolder> data) {
        mCallback.onData(data, false);
    }
}

package co.galtefen.alsma.presentation.adapter.streams;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.adapter.IAdapterDataProvider;
import co.galtefen.alsma.presentation.adapter.ILoadDelegateCallback;
import co.galtefen.alsma.presentation.adapter.LoadDelegate;
import co.galtefen.alsma.presentation.adapter.streams.data.IStreamsListDataHolder;
import co.galtefen.alsma.presentation.adapter.streams.data.NoAuthHeaderData;
import co.galtefen.alsma.utils.CollectionsUtil;

import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * loadDelegate, that is responsible for loading synergy stream data. Note, that this class is not
 * ready to be used by another types of data providers
 *
 */
class StreamsLoadDelegate extends LoadDelegate<List<SynergyStream>> {

	private StreamDataHelper      mCallback;
	private boolean               hasMore = true;
	private int                   mPage   = 1;
	private Subscription          mNotAuthSub;

	/**
	 * Constructor
	 *
	 * @param callback - full data callback
	 * @param provider - data provider (necessary, as gives data with paging)
	 * @param transformer - transformer to perform data transformation before it is no longer needed by others
	 */
	StreamsLoadDelegate(ILoadDelegateCallback<List<IStreamsListDataHolder>> callback,
	                           IAdapterDataProvider<List<SynergyStream>> provider,
	                           StreamListDataTransformer transformer) {
		// No callback is given to the parent; results go through mCallback instead.
		super(null, provider);
		mCallback = new StreamDataHelper(transformer, callback);
	}

	/**
	 * overloaded constructor, that initializes default transformer
	 *
	 * @param callback - callback that receives ready data for the adapter
	 * @param provider - data provider (necessary, as gives data with paging)
	 */
	StreamsLoadDelegate(ILoadDelegateCallback<List<IStreamsListDataHolder>> callback,
	                    IAdapterDataProvider<List<SynergyStream>> provider) {
		this(callback, provider, new StreamListDataTransformer());
	}

	public void cancel(){
		if(mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed()){
			mMessagesSubscription.unsubscribe();
		}
	}

	@Override
	public void loadData(boolean nullable) {
		// A plain next-page request is dropped while a load is running; a reset request (nullable)
		// cancels and restarts it.
		if(!nullable && mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed()){
			return;
		}

		if(mCallback == null){
			return;
		}

		// Once a short page has been seen, only a reset can load again.
		if(!hasMore && !nullable){
			return;
		}

		boolean isFirstPage = false;
		// A reset always restarts at page 1, and page 1 is always marked as first page.
		if(nullable) mPage = 1;
		if(mPage == 1) isFirstPage = true;

		boolean finalIsFirstPage = isFirstPage;
		//prevent too often subscriptions. Unsubscribes after first loading success or error
		if(mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed()){
			mMessagesSubscription.unsubscribe();
		}
		mMessagesSubscription = getDataProvider()
			.getDataProvider(mPage)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(synergyChannels ->
				hasMore = CollectionsUtil.isNotEmpty(synergyChannels) && synergyChannels.size() >= 50
			).subscribe(synergyChannels -> {
				// The page advances before delivery, so a load started from within the callback
				// requests the next page.
				mPage++;
				mCallback.onData(synergyChannels, finalIsFirstPage);
				if(mMessagesSubscription != null && mMessagesSubscription.isUnsubscribed()){
					mMessagesSubscription.unsubscribe();
				}
				// Clearing the field lets the next loadData start a new request instead of
				// returning early.
				mMessagesSubscription = null;
				if(finalIsFirstPage){
					// The no-auth header is fetched only after the first page so it lands after
					// the reset list.
					loadNotAuthStreams();
				}
			}, error -> {
				mCallback.onError(error);
				if(mMessagesSubscription != null && !mMessagesSubscription.isUnsubscribed()){
					mMessagesSubscription.unsubscribe();
				}
				mMessagesSubscription = null;
			});
	}

	void loadNotAuthStreams() {
		// At most one no-auth request runs at a time; later calls are ignored until it ends.
		if(mNotAuthSub != null && !mNotAuthSub.isUnsubscribed()){
			return;
		}
		mNotAuthSub = getDataProvider()
			.provideNotAuthStreams()
			.observeOn(AndroidSchedulers.mainThread())
			.filter(networkStreams -> CollectionsUtil.isNotEmpty(networkStreams.streams))
			.map(networkStreams -> new NoAuthHeaderData(networkStreams.streams, networkStreams.unreadCnt))
			.subscribe(networkHeader -> {
					// The header reaches the adapter as a single appended item.
					mCallback.onData(Collections.singletonList(networkHeader));
					if (mNotAuthSub != null && !mNotAuthSub.isUnsubscribed())
						mNotAuthSub.unsubscribe();
					mNotAuthSub = null;
				}
				, e -> {
					Timber.e(e);
					if (mNotAuthSub != null && !mNotAuthSub.isUnsubscribed())
						mNotAuthSub.unsubscribe();
					mNotAuthSub = null;
				});
	}

	@Override
	protected IStreamsDataProvider getDataProvider() {
		// The cast requires the provider given to the constructor to be an IStreamsDataProvider,
		// or a ClassCastException follows here.
		return (IStreamsDataProvider) super.getDataProvider();
	}
}

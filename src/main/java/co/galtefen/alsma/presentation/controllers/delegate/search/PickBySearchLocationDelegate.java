/*
 * Turns an explicit address search into a map pick. The query is geocoded, and the coordinates go
 * to the map pick delegate, which places the marker and resolves the address.
 */
package co.galtefen.alsma.presentation.controllers.delegate.search;

import co.galtefen.alsma.presentation.controllers.delegate.pick.PickMapDelegate;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class PickBySearchLocationDelegate extends SearchDelegate
{
	private Subscription mSubscription;

	@Override
	protected void onStartSearch(String query, boolean auto)
	{
		// Cancels any running lookup first, so an older response cannot move the pick after a
		// newer query. Typed searches only cancel.
		if (mSubscription != null && !mSubscription.isUnsubscribed())
			mSubscription.unsubscribe();
		// Only an explicit search looks up the address
		if (auto)
			return;
		final PickBySearchLocationDelegate delegate = this;
		mSubscription =
				getPresenter().getDataAdapter().getAlsmSDK().getCoordinatesByAddress(query)
							  .observeOn(AndroidSchedulers.mainThread())
							  .doOnSubscribe(delegate::showProgress)
							  .doOnUnsubscribe(delegate::cancelProgress)
							  .compose(getPresenter().getErrorHandler().builder()
													 .setNetworkErrorPolicy(-1, 2)
													 .setApiErrorPolicy(0).createPolicySingle())
							  .subscribe(
									  response -> getSingleDelegate(PickMapDelegate.class)
											  .ifPresent(delegate1 -> delegate1.setPickCoordinates(response.lat, response.lon)),
									  e -> Timber.e(e, "Error loading coordinates"));
		getPresenter().addSubscription(mSubscription);
	}
}

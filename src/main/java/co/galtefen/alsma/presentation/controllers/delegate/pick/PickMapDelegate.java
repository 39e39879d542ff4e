/*
 * Lets the user pick one location on a map and resolves it to an address. Once the map is ready,
 * map taps and an optional preselected point both go through setPickCoordinates. That method
 * redraws the marker, moves the camera in and starts an address lookup. A successful result is
 * stored for getPickedItem, and a pick count of one is sent to a pick-dependent delegate. The map
 * click listener is removed again on detach.
 */
package co.galtefen.alsma.presentation.controllers.delegate.pick;

import co.galtefen.alsma.data.model.ICoordinatable;
import co.galtefen.alsma.data.response.AddressByCoordinatesResponse;
import co.galtefen.alsma.presentation.controllers.delegate.IPickDependableDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.map.MapDelegate;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class PickMapDelegate extends MapDelegate
{
	/**
	 * Lowest camera zoom after a pick; a view already zoomed in further is kept.
	 */
	private static final float MAX_SELECTED_ZOOM = 15;

	private final ICoordinatable mPreselected;
	/**
	 * Latest resolved address. Null until a lookup succeeds, and it is replaced only by a later
	 * successful lookup.
	 */
	private AddressByCoordinatesResponse mAddressByCoordinatesResponse;

	private GoogleMap.OnMapClickListener mOnMapClickListener =
			coordinates -> setPickCoordinates(coordinates.latitude, coordinates.longitude);

	public PickMapDelegate(ICoordinatable preselected)
	{
		mPreselected = preselected;
	}

	@Override
	public void onMapReady()
	{
		super.onMapReady();
		final GoogleMap googleMap = getGoogleMap();
		if (googleMap != null)
			googleMap.setOnMapClickListener(mOnMapClickListener);
		if (mPreselected != null)
			setPickCoordinates(mPreselected.lat(), mPreselected.lon());
	}

	public AddressByCoordinatesResponse getPickedItem()
	{
		return mAddressByCoordinatesResponse;
	}

	public void setPickCoordinates(double lat, double lon)
	{
		clearMap();
		addMarker(new ICoordinatable.Stub(lat, lon));
		adjustMap(lat, lon);
		final PickMapDelegate delegate = this;
		// The lookup is registered with the presenter. Progress shows on subscribe and is
		// cancelled on unsubscribe. Failures are only logged and leave the stored address
		// unchanged.
		getPresenter().addSubscription(
				getPresenter().getDataAdapter().getAlsmSDK().getAddressByCoordinates(lat, lon, getPresenter().getParameters().getLanguageId())
							  .observeOn(AndroidSchedulers.mainThread())
							  .doOnSubscribe(delegate::showProgress)
							  .doOnUnsubscribe(delegate::cancelProgress)
							  .compose(getPresenter().getErrorHandler().builder()
													 .setNetworkErrorPolicy(-1, 2)
													 .setApiErrorPolicy(0).createPolicySingle())
							  .subscribe(response ->
										 {
											 mAddressByCoordinatesResponse = response;
											 // The count is fixed at one, since a map pick is
											 // always a single location.
											 getSingleDelegate(IPickDependableDelegate.class)
													 .ifPresent(pickDependableDelegate -> pickDependableDelegate.onPickedAmountChanged(1));
										 }, e -> Timber.e(e, "Error loading address"))
		);
	}

	private void adjustMap(final double lat, final double lon)
	{
		// Example: a current zoom of 10 becomes 15, while a zoom of 17 stays 17.
		float zoom = getZoom();
		if (zoom < MAX_SELECTED_ZOOM)
			zoom = MAX_SELECTED_ZOOM;
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom);
		getGoogleMap().animateCamera(cameraUpdate);
	}

	@Override
	public void onViewDetached()
	{
		super.onViewDetached();

		// Clearing the listener on detach stops taps from starting lookups for a view that is
		// gone.
		final GoogleMap googleMap = getGoogleMap();
		if (googleMap != null)
			googleMap.setOnMapClickListener(null);
	}
}

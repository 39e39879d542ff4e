/*
 * Wraps a MapView in a Fragment. The nested Builder packs map and app keys, options, a placemark
 * id and optional directions endpoints into the arguments, which onCreate reads and onCreateView
 * applies to the inflated view. The fragment registers itself as the view's map, directions and
 * marker listener, forwards each event to an optional external listener, and otherwise applies
 * default behaviour. A directions request tries the current location as the source and falls back
 * to SearchActivity, whose result returns through onActivityResult; both paths end in
 * onSourceResult and calculateDirections. Requests made while detached wait in pendingDestination
 * until onResume. Location, orientation and the current route step feed the orientation detector,
 * which shows or hides a banner.
 */
package com.valrorio.meridian.maps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valrorio.meridian.R;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.internal.util.Strings;
import com.valrorio.meridian.location.DefaultOrientationDetector;
import com.valrorio.meridian.location.LocationRequest;
import com.valrorio.meridian.location.MeridianLocation;
import com.valrorio.meridian.location.MeridianOrientation;
import com.valrorio.meridian.location.OrientationDetector;
import com.valrorio.meridian.log.MeridianLogger;
import com.valrorio.meridian.maps.directions.Directions;
import com.valrorio.meridian.maps.directions.DirectionsDestination;
import com.valrorio.meridian.maps.directions.DirectionsResponse;
import com.valrorio.meridian.maps.directions.DirectionsSource;
import com.valrorio.meridian.maps.directions.Route;
import com.valrorio.meridian.maps.directions.RouteStep;
import com.valrorio.meridian.maps.directions.TransportType;
import com.valrorio.meridian.search.SearchActivity;
import com.valrorio.meridian.tags.TagBeacon;
import com.valrorio.meridian.tags.TagMarker;

/** A MapFragment is a {@link androidx.fragment.app.Fragment Fragment} which wraps a MapView,
 * and automatically handles setting configuration options and loading data.
 */
public class MapFragment
	extends Fragment
	implements
	OrientationDetector.Listener,
	MapView.DirectionsEventListener,
	MapView.MapEventListener,
	MapView.MarkerEventListener
{
	private static final MeridianLogger logger = MeridianLogger.forTag("MapFragment").andFeature(MeridianLogger.Feature.MAPS);
	/**
	 * Masking with 0xff keeps only the low 8 bits of the hash, so the request code lies in 0..255
	 * whatever the string hashes to, well inside the lower 16 bits that fragment request codes may
	 * use.
	 */
	private static final int sourceRequestCode = "meridian.source_request".hashCode() & 0xff;

	private EditorKey appKey;
	private EditorKey mapKey;
	private String placemarkId;
	/**
	 * Stays null until onCreate or setMapOptions fills it. setMapOptions can run before onCreate,
	 * and onCreate then keeps that value instead of reading the arguments.
	 */
	private MapOptions mapOptions = null;
	private Route route;
	private MapView mapView;
    /**
     * Latest location and orientation passed to checkOrientation; each is null until its first
     * update arrives.
     */
    MeridianLocation location;
	MeridianOrientation orientation;
	/**
	 * The current route calculation. It is cancelled before any new request, and
	 * onUseAccessiblePathsChange rebuilds it.
	 */
	private Directions directions;
	/**
	 * Source taken from the builder arguments; onResume uses it instead of a location lookup, and
	 * startDirections clears it.
	 */
	private DirectionsSource from;
	/**
	 * Index into route.getSteps() for checkOrientation; it resets to 0 when a new route arrives.
	 */
	private int routeStepIndex = 0;
	private OrientationDetector orientationDetector;
	private LocationRequest locationRequest;
	private MapView.MapEventListener mapEventListener;
	private MapView.DirectionsEventListener directionsEventListener;
	private MapView.MarkerEventListener markerEventListener;
	/**
	 * Destination waiting for the fragment to be attached, or one passed in the arguments;
	 * onResume replays it, and it is cleared once a request actually proceeds.
	 */
	private DirectionsDestination pendingDestination;
	/**
	 * Set by onDirectionsReroute and cleared right after the next Directions is built, so only
	 * that one request carries the reroute flag.
	 */
	private boolean reroute = false;

    /**
     * Fallback used when no fresh current location is available: the user picks the start point in
     * SearchActivity, and the destination's search exclusions are passed along when there is a
     * destination.
     */
    private void launchSearch(final DirectionsDestination destination) {
	    Intent intent = SearchActivity.createIntent(getActivity(), appKey, (destination == null) ? null : destination.getSearchExclusions());
	    // The destination goes into the intent under the same key that onActivityResult reads from
	    // the result data.
	    intent.putExtra("meridian.PendingDestinationKey", destination);
	    startActivityForResult(intent, sourceRequestCode);
    }

	/**
	 * Any earlier request is cancelled first, so only one set of callbacks drives the map view at
	 * a time.
	 */
	private void calculateDirections(final DirectionsDestination destination, final DirectionsSource source) {
		if (directions != null) {
			directions.cancel();
		}

		// While detached, only the destination is kept and the source is dropped; onResume later
		// retries with from or with a fresh location lookup.
		if (getActivity() == null) {
			// fragment isn't attached to activity, can't perform the request.. store it until it is
			pendingDestination = destination;
			return;
		} else {
			pendingDestination = null;
		}

		this.directions = new Directions.Builder()
			.setAppKey(appKey)
			.setDestination(destination)
			.setListener(new Directions.DirectionsRequestListener()
			{
				@Override
				public void onDirectionsRequestCanceled() {
					mapView.onDirectionsRequestCanceled();
				}

				@Override
				public void onDirectionsRequestComplete(DirectionsResponse response) {
					// Only the first route is kept, and the step index goes back to 0 so
					// orientation checks start from the first step.
					route = response.getRoutes().get(0);
					routeStepIndex = 0;
					mapView.onDirectionsRequestComplete(response);
				}

				@Override
				public void onDirectionsRequestError(Throwable exception) {
					mapView.onDirectionsRequestError(exception);
				}

				@Override
				public void onDirectionsRequestStart() {
					mapView.onDirectionsRequestStart();
				}
			})
			.setTransportType((isAccessibleRoute()) ? TransportType.ACCESSIBLE : TransportType.WALKING)
			.setReroute(reroute)
			.setSource(source)
			.build();
		// Cleared before calculate runs, so a later request without a reroute is not flagged as
		// one.
		reroute = false;
		directions.calculate();
	}

	private boolean isAccessibleRoute() {
        return MapView.isAccessible(getActivity());
	}

	/**
	 * Runs only when a detector exists and the route has at least one step. It checks the step at
	 * routeStepIndex against the last location and orientation, either of which may still be null.
	 */
	private void checkOrientation() {
        if (orientationDetector != null && route != null && !route.getSteps().isEmpty()) {
            RouteStep step = route.getSteps().get(routeStepIndex);
            orientationDetector.checkOrientation(location, orientation, step);
        }
	}

	/** Gets the {@link MapOptions MapOptions} being used to render the maps.
	 *
	 * @return the {@link MapOptions MapOptions}
	 */
	public MapOptions getMapOptions() {
		// Precedence: stored options, then the view's options, then defaults. The first branch
		// returns a new MapOptions built from the stored one, not the stored instance itself.
		if (mapOptions != null) {
			return new MapOptions(mapOptions);
		}
		else if (mapView != null) {
			return mapView.getOptions();
		} else {
			return MapOptions.getDefaultOptions();
		}
	}

	/** Returns the instance of the {@link MapView MapView} used in this Fragment.
	 *
	 * @return the {@link MapView MapView} instance.
	 */
	public MapView getMapView() {
		return mapView;
	}

	/**
	 * {@inheritDoc}
	 * @param placemark placemark to be set as the marker's placemark
	 * @return the {@link Marker Marker}
	 */
	@Override
	public Marker markerForPlacemark(Placemark placemark) {
		// Returns null when no marker listener is set.
		if (markerEventListener != null) {
			return markerEventListener.markerForPlacemark(placemark);
		} else {
			return null;
		}
	}

	@Override
	public Marker markerForSelectedMarker(Marker selectedMarker) {
		if (markerEventListener != null) {
			return markerEventListener.markerForSelectedMarker(selectedMarker);
		} else {
			return null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only the search started by launchSearch; every request code still reaches super
		// afterwards.
		if (requestCode == sourceRequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				DirectionsDestination destination = (DirectionsDestination) data.getSerializableExtra("meridian.PendingDestinationKey");
				Placemark placemark = SearchActivity.getSearchResult(data).getPlacemark();
				DirectionsSource source;
				// Same rule as onDirectionsClick: an invalid placemark is referenced by its key;
				// otherwise its parent map key and its x, y become a map point.
				if (placemark.isInvalid()) {
					source = DirectionsSource.forPlacemarkKey(placemark.getKey());
				} else {
					source = DirectionsSource.forMapPoint(placemark.getKey().getParent(), new PointF(placemark.getX(), placemark.getY()));
				}
				onSourceResult(destination, source);
			}
			// Runs for every result code. On RESULT_OK, onSourceResult has already begun the new
			// calculation before this call.
			mapView.onDirectionsRequestCanceled();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * {@inheritDoc}
	 * @param marker the clicked marker
	 * @return true if listener has consumed event and callout should not be
	 * expanded
	 */
	@Override
	public boolean onCalloutClick(Marker marker)
	{
		if (markerEventListener != null) {
			return markerEventListener.onCalloutClick(marker);
		} else {
			return false;
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);

		// Arguments must have been set, as Builder.build does; appKey and mapKey may still be
		// null.
		appKey = (EditorKey) getArguments().getSerializable("meridian.AppKey");
		mapKey = (EditorKey) getArguments().getSerializable("meridian.MapKey");
		placemarkId = getArguments().getString("meridian.PlacemarkKey", null);

		// check map options first, might not need to set the defaults
		if (mapOptions == null) {
			mapOptions = (MapOptions)getArguments().getSerializable("meridian.mapOptions");
		}
		if (mapOptions == null) {
			mapOptions = MapOptions.getDefaultOptions();
		}

		// Saved state overrides the arguments: the route, step index and reroute flag written by
		// onSaveInstanceState, plus saved options when present.
		if (bundle != null) {
			route = (Route) bundle.getSerializable("meridian.RouteKey");
			routeStepIndex = bundle.getInt("meridian.RouteStepKey", 0);
			reroute = bundle.getBoolean("meridian.RouteReRoute", false);
			MapOptions mo = (MapOptions)bundle.getSerializable("meridian.mapOptions");
			if (mo != null) {
				mapOptions = mo;
			}
		}

		// Endpoints from the arguments are used only when no route was restored, so a recreated
		// fragment that already has a route does not queue another request.
		if (route == null) {
			if (getArguments().getSerializable("meridian.FromKey") != null) {
				from = (DirectionsSource) getArguments().getSerializable("meridian.FromKey");
			}
			if (getArguments().getSerializable("meridian.PendingDestinationKey") != null) {
				pendingDestination = (DirectionsDestination) getArguments().getSerializable("meridian.PendingDestinationKey");
			}
		}

		// orientation feedback while following a route
		orientationDetector = new DefaultOrientationDetector();
		// The detector reports back through onOrientationRight and onOrientationWrong.
		orientationDetector.setListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
	{
		View view = null;
		// An inflation failure caused by missing OpenGL support removes the fragment and returns
		// no view; any other inflation failure is rethrown.
		try {
			view = inflater.inflate(R.layout.mr_map_fragment, container, false);
		} catch (InflateException e) {
			Throwable rootCause = e;
			// Walks to the deepest cause. For InflateException wrapping a RuntimeException that
			// wraps OpenGLNotSupportedException, rootCause ends as the
			// OpenGLNotSupportedException.
			for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
				rootCause = cause;
			}
			if (rootCause instanceof MapView.OpenGLNotSupportedException) {
				// commitAllowingStateLoss keeps the removal from throwing if the state has already
				// been saved.
				getFragmentManager().beginTransaction()
					.remove(this)
					.commitAllowingStateLoss();
				return null;
			}
			throw e;
		}
		if (view == null) {
			return null;
		}

		// The view's map, directions and marker events all come back to this fragment, which then
		// consults the external listeners.
		mapView = (MapView)view.findViewById(R.id.mr_mapview);
		mapView.setMapEventListener(this);
		mapView.setDirectionsEventListener(this);
		mapView.setMarkerEventListener(this);
		mapView.setAppKey(appKey);

		if (!Strings.isNullOrEmpty(placemarkId)) {
			mapView.setPlacemarkId(placemarkId);
		}

		// After onCreate, mapOptions is normally non-null, so the view takes the fragment's
		// options; the first branch adopts the view's own options instead.
		if (mapOptions == null) {
			mapOptions = mapView.getOptions();
		} else {
			mapView.setOptions(mapOptions);
		}

		mapView.setMapKey(mapKey);
		return view;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onDirectionsClick(Marker marker)
	{
		// An external listener that returns true fully replaces the default directions handling.
		if (directionsEventListener != null && directionsEventListener.onDirectionsClick(marker)) {
			return true;
		}

		DirectionsDestination destination;
		// The destination comes from the marker's associated placemark if it has one, otherwise
		// from a TagMarker's beacon; any other marker gets no directions.
		Placemark placemark = mapView.getAssociatedPlacemark(marker);
		if (placemark != null) {
			if (placemark.isInvalid()) {
				destination = DirectionsDestination.forPlacemarkKey(placemark.getKey());
			} else {
				destination = DirectionsDestination.forMapPoint(placemark.getKey().getParent(), new PointF(placemark.getX(), placemark.getY()));
			}
		} else if (marker instanceof TagMarker) {
			TagBeacon beacon = ((TagMarker) marker).getTagBeacon();
			// The beacon's map id is combined with the fragment's app key to form the map key.
			destination = DirectionsDestination.forMapPoint(EditorKey.forMap(beacon.getMapId(), appKey), beacon.getLocation().getPoint());
		} else {
			// no directions callback
			return false;
		}

		// Returns false even after starting directions; true comes only from an external listener
		// that consumed the click.
		startDirections(destination);
		return false;
	}

	@Override
	public boolean onDirectionsClosed() {
		// The route is cleared, the detector reset and the banner hidden before the listener is
		// asked, so closing always ends the fragment's own route state.
		route = null;
		if (mapView != null) {
			mapView.setRoute(null, 0);
		}

		if (orientationDetector != null) {
			orientationDetector.reset();
			if (mapView != null) {
				mapView.hideBannerMessage(null);
			}
		}

		// The result is true only when a listener exists and consumed the close.
		return directionsEventListener != null && directionsEventListener.onDirectionsClosed();
	}

	@Override
	public boolean onDirectionsError(Throwable exception) {
		return directionsEventListener != null && directionsEventListener.onDirectionsError(exception);
	}

	@Override
	public void onDirectionsReroute() {
		// The flag is read by the next calculateDirections. This method needs an earlier
		// Directions, because it reads the destination from that request.
		reroute = true;
		DirectionsDestination destination = directions.getDestination();
		if (destination instanceof DirectionsDestination.FriendPoint) {
			((DirectionsDestination.FriendPoint)destination).updateInitialLocation();
		}
		startDirections(directions.getDestination());
	}

	@Override
	public boolean onDirectionsStart()
	{
		return directionsEventListener != null && directionsEventListener.onDirectionsStart();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onLocationButtonClick()
	{
		return mapEventListener != null && mapEventListener.onLocationButtonClick();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onLocationUpdated(MeridianLocation location)
	{
		// The location is stored before the orientation check so the check uses the new fix.
		this.location = location;
		checkOrientation();
		if (mapEventListener != null) {
			mapEventListener.onLocationUpdated(location);
		}
	}

	@Override
	public void onMapLoadFail(Throwable e)
	{
		// With no listener and the fragment added, an alert shows the exception's message, or a
		// generic invalid-map text when the exception is null or its message is empty.
		if (mapEventListener != null) {
			mapEventListener.onMapLoadFail(e);
		} else if (isAdded()) {
			new AlertDialog.Builder(getActivity())
				.setTitle(getString(R.string.mr_error_title))
				.setMessage(e != null && !Strings.isNullOrEmpty(e.getLocalizedMessage()) ? e.getLocalizedMessage() : getString(R.string.mr_error_invalid_map))
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton(R.string.mr_ok, null)
				.show();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onMapLoadFinish()
	{
		if (mapEventListener != null) {
			mapEventListener.onMapLoadFinish();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onMapLoadStart()
	{
		if (mapEventListener != null) {
			mapEventListener.onMapLoadStart();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onMapRenderFinish()
	{
		if (mapEventListener != null) {
			mapEventListener.onMapRenderFinish();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onMapTransformChange(Matrix matrix)
	{
		if (mapEventListener != null) {
			mapEventListener.onMapTransformChange(matrix);
		}
	}

	@Override
	public boolean onMarkerDeselect(Marker marker)
	{
		return markerEventListener != null && markerEventListener.onMarkerDeselect(marker);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onMarkerSelect(Marker marker)
	{
		// do custom action if given, otherwise perform default action
		if (markerEventListener != null) {
			return markerEventListener.onMarkerSelect(marker);
		}

		boolean handled = false;
		// Default selection: a placemark linked to another map switches the view to that map and
		// reports the event as handled; every other case returns false.
		Placemark pm = mapView.getAssociatedPlacemark(marker);
		if (pm != null) {
			EditorKey mapKey = pm.getRelatedMapKey();
			if (mapKey != null) {
				getMapView().setMapKey(mapKey);

				// we're changing map keys
				handled = true;
			}
		}

		return handled;
	}

	@Override
	public void onOrientationRight() {
		// Banners are touched only while the fragment is visible.
		if (isVisible()) {
			getMapView().hideBannerMessage(getString(R.string.mr_reorient_finished));
		}
	}

    @Override
    public void onOrientationUpdated(MeridianOrientation orientation) {
        this.orientation = orientation;
        checkOrientation();
        if (mapEventListener != null) {
            mapEventListener.onOrientationUpdated(orientation);
        }
    }

	@Override
	public void onOrientationWrong() {
		if (isVisible()) {
			getMapView().showBannerMessage(getString(R.string.mr_reorient_yourself));
		}
	}

	@Override
	public void onPause() {
		// The map view pauses before the fragment's own onPause.
		if (mapView != null) {
			mapView.onPause();
		}
		super.onPause();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onPlacemarksLoadFinish()
	{
		if (mapEventListener != null) {
			mapEventListener.onPlacemarksLoadFinish();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// mapView is null when inflation returned no view, so nothing below runs.
		if (mapView == null) {
			return;
		}

		mapView.onResume();
		// Builder source plus destination: onCreate sets both from and pendingDestination, this
		// calls onSourceResult, and calculateDirections clears pendingDestination once attached,
		// so the request is not replayed again.
		if (pendingDestination != null) {
			if (from != null) {
				onSourceResult(pendingDestination, from);
			} else {
				startDirections(pendingDestination);
			}
		}
	}

    @Override
    public boolean onRouteStepIndexChange(int indexPosition) {
	    // When the listener consumes the change, the stored index stays as it was and no
	    // orientation check runs.
	    logger.d("Step index changed to %d", indexPosition);
        if (directionsEventListener != null) {
            if (directionsEventListener.onRouteStepIndexChange(indexPosition)) {
                return true;
            }
        }

        routeStepIndex = indexPosition;
        checkOrientation();

        return false;
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// The route and step index are taken from the view rather than from the fragment's fields,
		// and only when the view has a route.
		if (mapView != null && mapView.getRoute() != null) {
			outState.putSerializable("meridian.RouteKey", mapView.getRoute());
			outState.putInt("meridian.RouteStepKey", mapView.getRouteStepIndex());
			outState.putBoolean("meridian.RouteReRoute", reroute);
		}
		// Fragment options come first, with the view's options as fallback; a null value is stored
		// when neither exists.
		MapOptions mo = mapOptions;
		if (mo == null && mapView != null) {
			mo = mapView.getOptions();
		}
		outState.putSerializable("meridian.mapOptions", mo);
	}

	/**
	 * Common endpoint of the location and search paths; subclasses can override it to change how a
	 * source is used.
	 */
	protected void onSourceResult(DirectionsDestination destination, DirectionsSource source) {
		calculateDirections(destination, source);
	}

	@Override
	public void onStop() {
		super.onStop();
		// A running location lookup is cancelled on stop so its callback does not reach a stopped
		// fragment; its CANCELED error is ignored, so the map is told the request was cancelled here.
		if (locationRequest != null && locationRequest.isRunning()) {
			locationRequest.cancel();
			mapView.onDirectionsRequestCanceled();
		}
	}

	@Override
	public void onUseAccessiblePathsChange()
	{
		if (directionsEventListener != null) {
			directionsEventListener.onUseAccessiblePathsChange();
		}

		// recalculate if active
		if (directions != null) {
			// Rebuilt from the current request with only the transport type set here, then
			// recalculated.
			directions = new Directions.Builder(directions)
				.setTransportType((isAccessibleRoute()) ? TransportType.ACCESSIBLE : TransportType.WALKING)
				.build();
			directions.calculate();
		}
	}

	/** Sets the MapView directions event listener.
	 *
	 * @param listener the directions event listener for this MapView instance
	 */
	public void setDirectionsEventListener(MapView.DirectionsEventListener listener) {
		directionsEventListener = listener;
	}

	/** Sets the MapView listener.
	 * @param listener the map event listener for this MapView instance.
	 */
	public void setMapEventListener(MapView.MapEventListener listener) {
		mapEventListener = listener;
	}

	/** Sets the {@link MapOptions MapOptions} to configure rendering of the maps.
	 *
	 * @param options the {@link MapOptions MapOptions}
	 */
	public void setMapOptions(MapOptions options) {
		// Options are merged into the stored object with set, starting from defaults when none
		// exist, and pushed to the view if it has been created.
		if (mapOptions == null) {
			mapOptions = MapOptions.getDefaultOptions();
		}
		mapOptions.set(options);
		if (mapView != null) {
			mapView.setOptions(mapOptions);
		}
	}

	/** Sets the MapView marker event listener.
	 * @param listener the map event listener for this MapView instance.
	 */
	public void setMarkerEventListener(MapView.MarkerEventListener listener) {
		markerEventListener = listener;
	}

	/**
	 * Requests a route to destination from the current location. While a location lookup is still
	 * running, the call returns with the new destination dropped.
	 */
	public void startDirections(final DirectionsDestination destination) {
		if (directions != null) {
			directions.cancel();
		}

		if (locationRequest != null && locationRequest.isRunning()) {
			return;
		}

		// Clearing from keeps a later onResume from reusing the builder's source for this
		// destination.
		from = null;
		if (getActivity() == null) {
			// fragment isn't attached to activity, can't perform the request.. store it until it is
			pendingDestination = destination;
			return;
		} else {
			pendingDestination = null;
		}

		// The map is told a request has started before the location lookup, which may take a
		// while.
		mapView.onDirectionsRequestStart();
		locationRequest = LocationRequest.requestCurrentLocation(getActivity(), appKey, new LocationRequest.LocationRequestListener()
		{
			@Override
			public void onError(LocationRequest.ErrorType error) {
				// CANCELED is ignored because onStop cancels the lookup and notifies the map
				// itself; any other error falls back to search.
				if (error != LocationRequest.ErrorType.CANCELED) {
					launchSearch(destination);
				}
			}

			@Override
			public void onResult(MeridianLocation location) {
				// A fix is accepted only with a provider and an age of at most 10000 ms. A fix
				// 12000 ms old, for example, sends the user to search.
				if (location != null && location.getProvider() != null && location.getAgeMillis() <= 10000) {
					onSourceResult(destination, DirectionsSource.forMapPoint(location.getMapKey(), location.getPoint()));
				} else {
					launchSearch(destination);
				}
			}
		});
	}

	/**
	 * Collects the fragment's arguments; build checks them and writes them under the keys onCreate
	 * reads.
	 */
	public static class Builder {

		EditorKey appKey;
		EditorKey mapKey;
		String placemarkId;
		MapOptions mapOptions;
		DirectionsDestination destination;
		DirectionsSource source;

		/** Create a {@link MapFragment MapFragment}.
		 * @return a new {@link MapFragment}
		 */
		public MapFragment build() {
			// At least one of mapKey or appKey is required.
			if (mapKey == null && appKey == null) {
				throw new IllegalStateException("You need to provide a mapKey or appKey");
			}
			MapFragment fragment = new MapFragment();
			Bundle args = fragment.getArguments();
			if (args == null) {
				args = new Bundle();
			}

			if (mapOptions == null) {
				mapOptions = MapOptions.getDefaultOptions();
			}
			args.putSerializable("meridian.mapOptions", mapOptions);

			EditorKey appKey;
			// When a map key is given, the app key is taken from its parent and any value from
			// setAppKey is ignored.
			if (mapKey != null) {
				args.putSerializable("meridian.MapKey", mapKey);
				appKey = mapKey.getParent();
				args.putSerializable("meridian.AppKey", appKey);
			} else {
				appKey = this.appKey;
				if (appKey != null) {
					args.putSerializable("meridian.AppKey", appKey);
				}
			}

			if (!Strings.isNullOrEmpty(placemarkId)) {
				args.putString("meridian.PlacemarkKey", placemarkId);
			}

			// A source needs a destination, but a destination alone is allowed; the fragment then
			// looks up the current location for the source.
			if (source != null && destination == null) throw new IllegalArgumentException("destination must not be null.");
			if (source != null) {
				args.putSerializable("meridian.FromKey", source);
			}
			if (destination != null) {
				args.putSerializable("meridian.PendingDestinationKey", destination);
			}

			fragment.setArguments(args);
			return fragment;
		}

		public Builder setAppKey(EditorKey appKey) {
			this.appKey = appKey;
			return this;
		}

		public Builder setDestination(DirectionsDestination destination) {
			this.destination = destination;
			return this;
		}

		public Builder setMapKey(EditorKey mapKey) {
			this.mapKey = mapKey;
			return this;
		}

		public Builder setMapOptions(MapOptions mapOptions) {
			this.mapOptions = mapOptions;
			return this;
		}

		public Builder setPlacemarkId(String placemarkId) {
			this.placemarkId = placemarkId;
			return this;
		}

		public Builder setSource(DirectionsSource source) {
			this.source = source;
			return this;
		}
	}
}

/*
 * Requests directions from a source to a destination for an app and reports the request's start,
 * result, error or cancellation to a DirectionsRequestListener. A Directions can only be made
 * through its Builder, which checks that the app key, source and destination are set. At most one
 * request runs at a time: the request field is non-null while one is in flight, and calculate
 * answers a second call with an error instead of sending.
 */
package com.valrorio.meridian.maps.directions;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.log.MeridianLogger;
import com.valrorio.meridian.requests.DirectionsRequest;
import com.valrorio.meridian.requests.MeridianRequest;

public class Directions {
	
	private static final MeridianLogger logger = MeridianLogger.forTag("Directions").andFeature(MeridianLogger.Feature.DIRECTIONS);
	private EditorKey appKey;
	private DirectionsSource source;
	private DirectionsDestination destination;
	private TransportType transportType;
	private DirectionsRequestListener listener;
	private DirectionsRequest request;
	private boolean reroute = false;
	
	private Directions(EditorKey appKey, DirectionsSource source, DirectionsDestination destination, TransportType transportType, boolean reroute, DirectionsRequestListener listener) {
		this.appKey = appKey;
		this.source = source;
		this.destination = destination;
		this.transportType = transportType;
		this.listener = listener;
		this.reroute = reroute;
	}
	
	public void calculate() {
		logger.d("Calculating directions");
		// A second call while a request is in flight reports an error through the listener and
		// leaves the running request alone.
		if (isCalculating()) {
			listener.onDirectionsRequestError(new Exception("Directions calculation already in progress."));
			return;
		}

		// onDirectionsRequestStart fires before the request is built and sent.
		listener.onDirectionsRequestStart();
		this.request = new DirectionsRequest.Builder()
			.setAppKey(appKey)
			.setSource(source)
			.setDestination(destination)
			.setTransportType(transportType)
			.setListener(new MeridianRequest.Listener() {
				public void handleResponse(DirectionsResponse obj) {
					// The field is cleared before notifying, so the listener can call calculate
					// again from onDirectionsRequestComplete.
					request = null;
					listener.onDirectionsRequestComplete(obj);
				}
				@Override
				public void onResponse(Object obj) {
					handleResponse((DirectionsResponse) obj);
				}
			})
			.setErrorListener(new MeridianRequest.ErrorListener() {
				@Override
				public void onError(Throwable error) {
					logger.e("Local Search request error", error);
					// Clearing the request on error lets calculate be called again; a successful
					// response clears it too.
					request = null;
					listener.onDirectionsRequestError(error);
				}
			})
			.build();
		request.sendRequest();
		return;
	}
	
	public void cancel() {
		// Does nothing when idle, so onDirectionsRequestCanceled only fires for a request that was
		// in flight.
		if (request != null) {
			request.cancel();
			request = null;
			listener.onDirectionsRequestCanceled();
		}
	}
	
	public DirectionsDestination getDestination() {
		return destination;
	}
	
	public boolean isCalculating() {
		return (request != null);
	}
	
	public interface DirectionsRequestListener {
		public void onDirectionsRequestStart();
		public void onDirectionsRequestComplete(DirectionsResponse directionsResponse);
		public void onDirectionsRequestError(Throwable error);
		public void onDirectionsRequestCanceled();
	}
	
	public static class Builder {
		private EditorKey appKey;
		private DirectionsSource source;
		private DirectionsDestination destination;
		/**
		 * Walking is used unless setTransportType says otherwise; that setter also accepts null.
		 */
		private TransportType transportType = TransportType.WALKING;
		private boolean reroute = false;
		private DirectionsRequestListener listener;
		
		public Builder() {}
		
		/**
		 * Copies the app key, source, destination, transport type and listener from an existing
		 * Directions; reroute is not copied and starts as false.
		 */
		public Builder(Directions oldDirections) {
			this.setAppKey(oldDirections.appKey);
			this.setSource(oldDirections.source);
			this.setDestination(oldDirections.destination);
			this.setTransportType(oldDirections.transportType);
			this.setListener(oldDirections.listener);
		}

		public Directions build() {
			// The setters reject null, so these checks only fire when a required setter was never
			// called.
			if (this.appKey == null) {
				throw new UnsupportedOperationException("Must call Builder.setApp().");
			}
			if (this.source == null) {
				throw new UnsupportedOperationException("Must call Builder.setSource().");
			}
			if (this.destination == null) {
				throw new UnsupportedOperationException("Must call Builder.setDestination().");
			}
			return new Directions(appKey, source, destination, transportType, reroute, listener);
		}


		public Builder setAppKey(EditorKey appKey) {
			if (appKey == null) {
				throw new IllegalArgumentException("appKey parameter must not be null.");
			}
			this.appKey = appKey;
			return this;
		}

		public Builder setDestination(DirectionsDestination destination) {
			if (destination == null) {
				throw new IllegalArgumentException("destination parameter must not be null.");
			}
			this.destination = destination;
			return this;
		}

		public Builder setListener(DirectionsRequestListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setReroute(boolean reroute) {
			this.reroute = reroute;
			return this;
		}

		public Builder setSource(DirectionsSource source) {
			if (source == null) {
				throw new IllegalArgumentException("source parameter must not be null.");
			}
			this.source = source;
			return this;
		}

		public Builder setTransportType(TransportType transportType) {
			this.transportType = transportType;
			return this;
		}
		
	}

}

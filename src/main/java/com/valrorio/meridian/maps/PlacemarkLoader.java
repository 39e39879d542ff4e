/*
 * Loads the placemarks of one map, or a single placemark when a placemark key is given, builds
 * markers for them off the main thread and hands the markers to the host through Callbacks as
 * transactions. Each page of the response starts a MarkerTask, whose result returns through
 * onMarkersCreated; that method records the markers and schedules an add transaction for them.
 * Four RunningStatus values track the phases: the request, the building of markers from pages, the
 * transactions, and the host's readiness. Until flushPending marks the host ready, transactions
 * wait in two queues and are replayed there. onLoadComplete fires once the last page is built and
 * the queued add transactions have ended.
 */
package com.valrorio.meridian.maps;

import android.content.Context;
import android.os.AsyncTask;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.internal.util.RunningStatus;
import com.valrorio.meridian.internal.util.Strings;
import com.valrorio.meridian.requests.MeridianJSONRequest;
import com.valrorio.meridian.requests.MeridianRequest;
import com.valrorio.meridian.requests.PlacemarkRequest;
import com.valrorio.meridian.requests.PlacemarksRequest;
import com.valrorio.meridian.views.MeridianIconDrawable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class PlacemarkLoader implements MeridianRequest.ErrorListener, MeridianRequest.PageListener {

	/**
	 * The host implements these; getMapOptions and getMarker are also called from MarkerTask's
	 * background thread, and the other methods from this loader's own methods.
	 */
	interface Callbacks {
		void onLoadStarted(EditorKey mapKey);
		void onMarkersLoaded(EditorKey mapKey, List<Marker> markers);
		void onLoadError(EditorKey mapKey, Throwable error);
		void onLoadFinished(EditorKey mapKey);
		void onTransaction(Transaction transaction);
		void onLoadComplete(EditorKey mapKey);
		MapOptions getMapOptions();
		Marker getMarker(Placemark placemark);
		void onMarkersUpdated(EditorKey mapKey, List<Marker> markers);
		void clearAll();
	}

	private RunningStatus requestStatus = new RunningStatus();
	/**
	 * Built with a true argument, unlike the others; flushPending finishes it, and its isDone
	 * decides whether transactions go straight to the host or wait in a queue.
	 */
	private RunningStatus readyStatus = new RunningStatus(true);
	private RunningStatus pageStatus = new RunningStatus();
	private RunningStatus transactionStatus = new RunningStatus();
	/**
	 * Copy-on-write lists let the loops below remove items while iterating, because each iterator
	 * walks a snapshot.
	 */
	private CopyOnWriteArrayList<Placemark> placemarks = new CopyOnWriteArrayList<Placemark>();
	private CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<Marker>();
	/**
	 * Add transactions queued by scheduleTransaction before the host is ready; flushPending
	 * replays them and onTransactionFinished drops each one as it ends.
	 */
	private CopyOnWriteArrayList<Transaction> transactions = new CopyOnWriteArrayList<Transaction>();
	private CopyOnWriteArrayList<MarkerTask> markerTasks = new CopyOnWriteArrayList<MarkerTask>();
	/**
	 * Markers supplied from outside through applyTransaction or addMarkers2, kept apart from the
	 * markers this loader builds.
	 */
	private CopyOnWriteArrayList<Marker> pendingMarkers = new CopyOnWriteArrayList<Marker>();
	/**
	 * Transactions from applyTransaction and addMarkers2, held until flushPending replays them.
	 */
	private CopyOnWriteArrayList<Transaction> pendingTransactions = new CopyOnWriteArrayList<Transaction>();
	/**
	 * Written from MarkerTask's background thread and read by getPlacemark, hence a concurrent
	 * map.
	 */
	private final ConcurrentHashMap<Marker, Placemark> markerPlacemarks = new ConcurrentHashMap<Marker, Placemark>();

	private boolean visible;
	private final EditorKey mapKey;
	private final MeridianJSONRequest request;
	private final Callbacks callbacks;
	private final Context context;
	/**
	 * onPlacemarksLoaded lowers this by 0.1 for each non-empty page before handing it to that
	 * page's task, so the first page gets 1.9, the second 1.8, and so on.
	 */
	private float weight = 2f;

	/**
	 * Forwards a marker's own changes straight to the host as an unanimated INVALIDATE or UPDATE
	 * transaction, without checking readiness.
	 */
	private Marker.MarkerChangeListener markerListener = new Marker.MarkerChangeListener() {
		@Override
		public void onMarkerChanged(Marker marker, boolean invalidate) {
			Transaction transaction = new Transaction.Builder().addMarker(marker).setType(invalidate ? Transaction.Type.INVALIDATE : Transaction.Type.UPDATE).setAnimated(false).build();
			callbacks.onTransaction(transaction);
		}
	};

	PlacemarkLoader(final Context context, final EditorKey mapKey, Callbacks callbacks, boolean visible, EditorKey placemarkKey) {
		this.callbacks = callbacks;
		this.mapKey = mapKey;
		this.context = context;
		this.visible = visible;

		// With a placemark key, the request fetches that one placemark, using the key's
		// grandparent as the app key; otherwise the loader pages through all of the map's
		// placemarks with itself as listener.
		if (placemarkKey != null) {
			this.request = new PlacemarkRequest.Builder()
			.setPlacemarkID(placemarkKey.getId())
			.setAppKey(placemarkKey.getParent().getParent())
			.setErrorListener(this)
			.setListener(new MeridianRequest.Listener() {

				public void handlePlacemark(Placemark placemark) {
					List<Placemark> placemarks;
					// A null placemark becomes a null list, which onPlacemarksLoaded treats as an
					// empty final page and so uses to end the load.
					if (placemark == null) {
						placemarks = null;
					} else {
						placemarks = new ArrayList<Placemark>();
						placemarks.add(placemark);
					}
					onPlacemarksLoaded(placemarks);
				}

				@Override
				public void onResponse(Object obj) {
					handlePlacemark((Placemark)obj);
				}
			}).build();
		} else {
			this.request = new PlacemarksRequest.Builder()
			.setMapKey(mapKey)
			.setListener(this)
			.setErrorListener(this).build();
		}

		// An invisible loader sends nothing until setVisible(true) is called.
		if (this.visible) {
			startRequest();
		}
	}

	private void onTransactionFinished(Transaction.Listener listener) {
		// Each add transaction has its own listener, so matching on it drops the queued
		// transaction that just ended.
		for (Transaction tx : transactions) {
			if (tx.getListener().equals(listener)) {
				transactions.remove(tx);
			}
		}
		// Completion needs all pages built, a transaction phase still running and no queued
		// transactions left.
		if (pageStatus.isDone() && transactionStatus.isRunning() && transactions.size() <= 0) {
			transactionStatus.finish();
			callbacks.onLoadComplete(mapKey);
		}
	}

	/**
	 * Runs on the main thread, through onPostExecute, once for each MarkerTask that was not
	 * cancelled.
	 */
	private void onMarkersCreated(MarkerTask task, ArrayList<Marker> newMarkers) {
		markerTasks.remove(task);
		// An empty batch, for example a page of hidden placemarks, schedules nothing but can still
		// end the load below.
		if (newMarkers.size() > 0) {
			callbacks.onMarkersLoaded(mapKey, newMarkers);
			markers.addAll(newMarkers);
			for (Marker m : newMarkers) {
				m.addChangeListener(markerListener);
			}
			// The loader counts the add transaction as ended whether it completes, fails or is
			// canceled.
			Transaction addTx = new Transaction.Builder().addMarkers(newMarkers).setListener(new Transaction.Listener() {
				@Override
				public void onTransactionComplete() {
					onTransactionFinished(this);
				}

				@Override
				public void onTransactionFailed() {
					onTransactionFinished(this);
				}

				@Override
				public void onTransactionCanceled() {
					onTransactionFinished(this);
				}

				@Override
				public void onTransactionAnimationComplete() {
					// No-op
				}
			}).build();
			scheduleTransaction(addTx);
		}
		// The marker phase is over only once the last page is in and every MarkerTask has
		// delivered.
		if (requestStatus.isDone() && markerTasks.size() <= 0) {
			pageStatus.finish();
			ArrayList<Marker> allMarkers = new ArrayList<Marker>(markers);
			callbacks.onMarkersUpdated(mapKey, allMarkers);
			// With nothing queued and nothing started, the transaction status is started and
			// finished at once so that onLoadComplete still fires exactly once; while not ready,
			// completion is left to flushPending.
			if (transactions.size() <= 0 && !transactionStatus.isStarted()) {
				transactionStatus.start();
				transactionStatus.finish();
				if (readyStatus.isDone()) {
					callbacks.onLoadComplete(mapKey);
				}
			}
			// If the final batch is empty while earlier transactions are still running, the phase
			// ends here instead of in onTransactionFinished.
			if (newMarkers.size() <= 0 && transactionStatus.isRunning()) {
				transactionStatus.finish();
				callbacks.onLoadComplete(mapKey);
			}
		}
	}

	/**
	 * Empty transactions are dropped; the others go to the host now, or wait in
	 * pendingTransactions until flushPending.
	 */
	private void dispatchTransaction(Transaction transaction) {
		if (transaction.getMarkers() == null || transaction.getMarkers().length <= 0) {
			return;
		}
		if (readyStatus.isDone()) {
			callbacks.onTransaction(transaction);
		} else {
			pendingTransactions.add(transaction);
		}
	}

	/**
	 * Unlike dispatchTransaction, this also starts the transaction phase when the host is ready,
	 * and sends nothing while the loader is hidden.
	 */
	private void scheduleTransaction(Transaction tx) {
		if (tx.getMarkers() == null || tx.getMarkers().length <= 0) {
			return;
		}
		if (readyStatus.isDone()) {
			if (!transactionStatus.isStarted()) {
				transactionStatus.start();
			}
			if (visible) {
				callbacks.onTransaction(tx);
			}
		} else {
			transactions.add(tx);
		}
	}

	private void startRequest() {
		// The guard means the request is sent and onLoadStarted is reported at most once, even if
		// setVisible(true) is called again.
		if (!requestStatus.isStarted()) {
			requestStatus.start();
			this.request.sendRequest();
			callbacks.onLoadStarted(mapKey);
		}
	}

	Placemark getPlacemark(Marker marker) {
		return markerPlacemarks.get(marker);
	}

	/**
	 * Cancels each phase that is running and reports onLoadFinished only if at least one was.
	 */
	void cancelAll() {
		boolean loadFinished = false;
		if (requestStatus.isRunning()) {
			request.cancel();
			requestStatus.cancel();
			loadFinished = true;
		}
		if (pageStatus.isRunning()) {
			for (MarkerTask task : markerTasks) {
				task.cancel(true);
			}
			markerTasks.clear();
			pageStatus.cancel();
			loadFinished = true;
		}
		if (transactionStatus.isRunning()) {
			transactionStatus.cancel();
			transactions.clear();
			loadFinished = true;
		}
		if (loadFinished && callbacks != null) {
			callbacks.onLoadFinished(mapKey);
		}
	}

	void applyTransaction(Transaction tx) {
		if (tx.getMarkers() == null || tx.getMarkers().length <= 0) {
			return;
		}
		// REMOVE detaches a marker and forgets it everywhere it is tracked. Any other type adopts
		// unknown markers as pending and listens to them, so a marker already known gets no second
		// listener.
		for (Marker m : tx.getMarkers()) {
			if (tx.getType() == Transaction.Type.REMOVE) {
				if (pendingMarkers.contains(m)) {
					m.removeChangeListener(markerListener);
					pendingMarkers.remove(m);
				}
				if (markers.contains(m)) {
					m.removeChangeListener(markerListener);
					markers.remove(m);
				}
				if (markerPlacemarks.containsKey(m)) {
					markerPlacemarks.remove(m);
				}
			} else {
				if (!pendingMarkers.contains(m) && !markers.contains(m)) {
					pendingMarkers.add(m);
					m.addChangeListener(markerListener);
				}
			}
		}
		dispatchTransaction(tx);
	}

	void addMarkers2(Collection<Marker> markers) {
		if (markers.size() > 0) {
			pendingMarkers.addAll(markers);
			for (Marker m : markers) {
				m.addChangeListener(markerListener);
			}
			// The transaction carries every pending marker, not only the ones just added.
			Transaction tx = new Transaction.Builder().setType(Transaction.Type.UPDATE).addMarkers(pendingMarkers).build();
			dispatchTransaction(tx);
		}
	}

	@Override
	public void onComplete() {
		// No-op
	}

	@Override
	public void onError(Throwable error) {
		// Marks the request phase as failed with this error before telling the host.
		requestStatus.error(error);
		callbacks.onLoadError(mapKey, error);
	}

	/**
	 * Called once per page. A null or empty page ends the request, and if no MarkerTask is still
	 * running it also ends the load at once.
	 */
	public void onPlacemarksLoaded(List<Placemark> newPlacemarks) {
		if (!pageStatus.isStarted()) {
			pageStatus.start();
		}
		if (newPlacemarks != null && newPlacemarks.size() > 0) {
			placemarks.addAll(newPlacemarks);
			MarkerTask task = new MarkerTask();
			// each further page gets a slightly lower marker weight, never below 1
			task.setWeight(weight > 1 ? (weight -= .1f) : 1);
			markerTasks.add(task);
			task.execute(newPlacemarks.toArray(new Placemark[newPlacemarks.size()]));
			// A non-empty last page finishes the request here; the page phase then ends in
			// onMarkersCreated, when its task delivers.
			if (request.isLastPage()) {
				requestStatus.finish();
			}
		} else {
			requestStatus.finish();
			if (markerTasks.size() <= 0) {
				pageStatus.finish();
				ArrayList<Marker> allMarkers = new ArrayList<Marker>(markers);
				callbacks.onMarkersUpdated(mapKey, allMarkers);
				// As in onMarkersCreated, a transaction phase that never started is started and
				// finished at once, because there is nothing to apply.
				if (!transactionStatus.isStarted()) {
					transactionStatus.start();
					transactionStatus.finish();
				}
				if (readyStatus.isDone() && transactionStatus.isDone()) {
					callbacks.onLoadComplete(mapKey);
				}
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		onPlacemarksLoaded((List<Placemark>) response);
	}

	private class MarkerTask extends AsyncTask<Placemark, Void, ArrayList<Marker>> {

		private float weight = 1f;

		/**
		 * Runs on the background thread. It reuses the host's marker for a placemark when one
		 * exists; otherwise it builds a new weighted marker, but only for placemarks that are not
		 * hidden and have a name or an icon string for their type.
		 */
		final ArrayList<Marker> createMarkers(Placemark... placemarks) {
			ArrayList<Marker> markers = new ArrayList<Marker>(placemarks.length);
			for (Placemark p : placemarks) {
				// A cancel stops the loop, and the null return below makes deliverMarkers skip the
				// partial batch.
				if (isCancelled()) {
					break;
				}
				Marker marker = null;
				PlacemarkMarkerOptions placemarkMarkerOptions = PlacemarkMarkerOptions.fromPlacemark(p);
				placemarkMarkerOptions.setTextSizeInDP(callbacks.getMapOptions().PLACEMARK_FONT_SIZE);
				Marker markerCheck = callbacks.getMarker(p);
				if (markerCheck != null) {
					if (markerCheck instanceof PlacemarkMarker) {
						PlacemarkMarker cacheMarker = (PlacemarkMarker) markerCheck;
						// A cached marker without options takes the fresh ones; one whose text
						// size equals 12.0f takes the size from the map options instead.
						if (cacheMarker.getPlacemarkMarkerOptions() == null) {
							cacheMarker.setPlacemarkMarkerOptions(placemarkMarkerOptions);
						} else if (cacheMarker.getPlacemarkMarkerOptions().getTextSize() == 12.0f) {
							cacheMarker.getPlacemarkMarkerOptions().setTextSizeInDP(placemarkMarkerOptions.getTextSize());
						}
					}
					marker = markerCheck;
				} else {
					if (p.isHideOnMap() == false && (Strings.isNullOrEmpty(p.getName()) == false || MeridianIconDrawable.TypeHandler.getStringForType(p.getType()) != null)) {
						marker = new FlatPlacemarkMarker.Builder(context).setPlacemark(p).build();
						// Only newly built markers get the page weight; reused markers keep their
						// own.
						marker.setWeight(weight);
					}
				}
				if (marker != null) {
					markers.add(marker);
				}
				if (marker != null) {
					markerPlacemarks.put(marker, p);
				}
			}
			if (isCancelled()) {
				return null;
			}
			return markers;
		}

		void setWeight(float weight) {
			this.weight = weight;
		}

		protected void deliverMarkers(ArrayList<Marker> newMarkers) {
			if (newMarkers == null) {
				return;
			}
			onMarkersCreated(this, newMarkers);
		}

		@Override
		protected ArrayList<Marker> doInBackground(Placemark... params) {
			return createMarkers(params);
		}

		@Override
		protected void onPostExecute(ArrayList<Marker> result) {
			deliverMarkers(result);
		}

	}

	/**
	 * Shows or hides every loaded marker once all pages are built; markers built later follow the
	 * visible flag in scheduleTransaction.
	 */
	void setVisible(boolean isVisible) {
		this.visible = isVisible;
		if (isVisible) {
			startRequest();
		}
		if (pageStatus.isDone() && markers.size() > 0) {
			Transaction tx = new Transaction.Builder().addMarkers(markers).setType(isVisible ? Transaction.Type.UPDATE : Transaction.Type.REMOVE).build();
			callbacks.onTransaction(tx);
		}
	}

	List<Placemark> getPlacemarks() {
		return new ArrayList<Placemark>(placemarks);
	}

	List<Marker> getPendingMarkers() {
		return new ArrayList<Marker>(pendingMarkers);
	}

	List<Marker> getMarkers() {
		return new ArrayList<Marker>(markers);
	}

	/**
	 * Drops all loaded and pending state and tells the host to clear. The RunningStatus phases are
	 * left as they are, so startRequest will not send again.
	 */
	void clear() {
		for (MarkerTask mt : markerTasks) {
			mt.cancel(true);
		}
		markerTasks.clear();
		placemarks.clear();
		for (Marker m : markers) {
			m.removeChangeListener(markerListener);
		}
		markers.clear();
		for (Marker m : pendingMarkers) {
			m.removeChangeListener(markerListener);
		}
		pendingMarkers.clear();
		markerPlacemarks.clear();
		callbacks.clearAll();
		transactions.clear();
	}

	/**
	 * Sends one REMOVE transaction for every pending marker and forgets them; the loaded markers
	 * are untouched.
	 */
	void removePendingMarkers() {
		if (pendingMarkers.size() > 0) {
			Transaction tx = new Transaction.Builder().setType(Transaction.Type.REMOVE).addMarkers(pendingMarkers).build();
			callbacks.onTransaction(tx);
			pendingMarkers.clear();
		}
	}

	/**
	 * Called when the host is ready. It marks readiness, replays held transactions and, for a
	 * visible loader, replays queued add transactions once. It then reports onLoadComplete, unless
	 * that transaction phase is still running, in which case onTransactionFinished reports it.
	 */
	void flushPending() {
		readyStatus.finish();
		for (Transaction tx : pendingTransactions) {
			callbacks.onTransaction(tx);
		}
		pendingTransactions.clear();
		if (visible) {
			if (!transactionStatus.isStarted() && transactions.size() > 0) {
				for (Transaction tx : transactions) {
					callbacks.onTransaction(tx);
				}
				transactionStatus.start();
			}
			if (!transactionStatus.isDone()) {
				return;
			}
		}
		callbacks.onLoadComplete(mapKey);
	}

}

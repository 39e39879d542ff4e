/*
 * Builds level pickers asynchronously and keeps the state they share. The static Factory sends an
 * all-maps request for the parent of the group key. On response it picks a concrete picker from
 * the shared picker style, then stores the returned map list and the group key on it and attaches
 * the listener. It calls the creation callback before onLevelsLoaded. The base class records the
 * expanded flag and looks up levels by key, while subclasses supply selection and toggling.
 */
package com.valrorio.meridian.maps.levelpicker;

import android.content.Context;
import android.widget.RelativeLayout;

import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.locationsharing.Friend;
import com.valrorio.meridian.log.MeridianLogger;
import com.valrorio.meridian.maps.MapInfo;
import com.valrorio.meridian.maps.MapOptions;
import com.valrorio.meridian.requests.AllMapsInfoRequest;
import com.valrorio.meridian.requests.MeridianRequest;

import java.util.List;
import java.util.Map;

/**
 * Base class for level pickers. Use {@link Factory} to build an instance.
 */
public abstract class LevelPickerControl extends RelativeLayout {

	private static final MeridianLogger logger = MeridianLogger.forTag("LevelPickerControl");

	protected boolean expanded = false;
	private List<MapInfo> mapInfos;
	private EditorKey mapGroupKey;
	Listener listener;

	public LevelPickerControl(Context context) {
		super(context);
	}

	public EditorKey getMapGroupKey() {
		return mapGroupKey;
	}

	/**
	 * Does a linear scan over the list the Factory assigns after construction, so it returns null
	 * while no list is set (including inside subclass constructors) and when no entry's key equals
	 * the given key.
	 */
	public MapInfo getMapInfoForKey(EditorKey key) {
		if (mapInfos != null) {
			for (MapInfo level : mapInfos) {
				if (level.getKey().equals(key)) {
					return level;
				}
			}
		}
		return null;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		// Only the flag is stored here; an overriding subclass still runs its own code after
		// calling super, even when the value did not change.
		if (this.expanded == expanded) return;
		this.expanded = expanded;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	protected void setMapGroupKey(EditorKey mapGroupKey) {
		this.mapGroupKey = mapGroupKey;
	}

	public abstract void setSelectedLevel(EditorKey key);

	/**
	 * Shows a set of friends on the picker. Does nothing by default; subclasses may override it.
	 *
	 * @param locations Mapping of location key to list of {@link Friend}.
	 */
	public void showFriends(Map<String, List<Friend>> locations) {
	}

	public abstract void toggleExpanded();

	/**
	 * Different styles of pickers.
	 */
	public enum PickerStyle {
		PICKER_SEARCH, PICKER_FLOOR_LIST
	}

	public interface Listener {

		void onLevelSelected(MapInfo level);

		void onLevelsLoaded();
	}

	public static class Factory {

		/**
		 * Holds the request from the most recent build so the next build can cancel it; only the
		 * error path clears it.
		 */
		private static AllMapsInfoRequest pendingRequest;

		public interface Callback {

			void onLevelPickerCreated(LevelPickerControl levelPicker);
		}

		public static void buildPickerForGroupKey(final Context context, final EditorKey key, final MapOptions options,
							  final Listener listener, final Callback callback) {
			if (pendingRequest != null) {
				pendingRequest.cancel();
			}

			// The request is made for the key's parent, so the response can hold maps from other
			// groups, and each picker receives that full list.
			pendingRequest = new AllMapsInfoRequest.Builder()
					.setAppKey(key.getParent())
					.setListener(new MeridianRequest.Listener<List<MapInfo>>() {
						@Override
						public void onResponse(List<MapInfo> response) {
							LevelPickerControl picker;
							// The search style gets the map options, which are null through the
							// short overload; the floor-list style and any other value get the
							// group key instead.
							switch (Meridian.getShared().getPickerStyle()) {
								case PICKER_SEARCH:
									picker = new LevelPickerControlSearch(context, options, response);
									break;
								case PICKER_FLOOR_LIST:
									picker = new LevelPickerControlFloorList(context, key, response);
									break;
								default:
									picker = new LevelPickerControlFloorList(context, key, response);
									break;
							}

							// These are assigned only after the constructor has returned.
							picker.mapInfos = response;
							picker.setMapGroupKey(key);
							picker.setListener(listener);

							// The callback fires before onLevelsLoaded, so a caller that adds the
							// picker in the callback has it in place when the listener hears about
							// the load.
							if (callback != null) {
								callback.onLevelPickerCreated(picker);
							}

							if (listener != null) {
								listener.onLevelsLoaded();
							}
						}
					})
					.setErrorListener(new MeridianRequest.ErrorListener() {
						@Override
						public void onError(Throwable error) {
							pendingRequest = null;
						}
					})
					.build();
			pendingRequest.sendRequest();
		}

		/**
		 * Overload that passes null map options.
		 */
		public static void buildPickerForGroupKey(final Context context, final EditorKey key,
												  final Listener listener, final Callback callback) {
			buildPickerForGroupKey(context, key, null, listener, callback);
		}
	}
}

/*
 * Provides a map level picker that collapses to a 56 dp square icon button and expands into a
 * search field above a grouped, filterable list of maps. FilteredMapInfoList groups the maps by
 * group key, with a shared NO_GROUP bucket, and flattens them into list rows: one header row per
 * group followed by one row per map. Typing in the search field changes that list's filter and
 * refreshes the adapter. Tapping a map row selects it, collapses the picker and notifies the
 * listener after a short delay. Friend data passed to showFriends adds a per-level count beside
 * each map name.
 */
package com.valrorio.meridian.maps.levelpicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.valrorio.meridian.R;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.internal.util.Dev;
import com.valrorio.meridian.internal.util.LineOverlapSpan;
import com.valrorio.meridian.internal.util.SpannableUtils;
import com.valrorio.meridian.internal.util.Strings;
import com.valrorio.meridian.locationsharing.Friend;
import com.valrorio.meridian.log.MeridianLogger;
import com.valrorio.meridian.maps.MapInfo;
import com.valrorio.meridian.maps.MapOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LevelPickerControlSearch extends LevelPickerControl {
	/**
	 * Width and height of the collapsed container; getOriginalContainerParams uses it for both
	 * dimensions.
	 */
	private final int containerSize = Dev.get().dpToPix(56);
	/**
	 * Holds the grouped maps and the current search filter. The adapter reads its rows on every
	 * refresh, so it is filled in the constructor before the adapter is attached.
	 */
	private FilteredMapInfoList mapList = new FilteredMapInfoList();
	/**
	 * Id of the highlighted map, compared with each row's key id in getView and used to scroll the
	 * list on expand; null highlights nothing.
	 */
	private String selectedLevelId = null;
	/**
	 * Friend lists keyed by an id; getView looks them up with the key id of each group's first
	 * map. Null means no friend counts are drawn.
	 */
	private Map<String, List<Friend>> friendsByGroup;
	private final static MeridianLogger logger = MeridianLogger.forTag("PickerControl");
	private final RelativeLayout container;
	private final ImageView icon;
	/**
	 * Fixed view ids let the RelativeLayout rules below, such as START_OF and BELOW, refer to
	 * sibling views; they only need to be distinct within the container.
	 */
	private final int iconId = 100;
	private final int searchId = 101;
	private final int listId = 102;
	private final int dividerId = 103;
	private final int clearId = 104;
	private final EditText searchField;
	private final ImageView clearButton;
	private final View divider;
	private final ListView list;
	private final LevelPickerAdapter adapter;
	private int accentColor;

	public LevelPickerControlSearch(Context context, List<MapInfo> maps) {
		this(context, null, maps);
	}

	public LevelPickerControlSearch(Context context, final MapOptions options, List<MapInfo> maps) {
		super(context);

		// A null options argument falls back to the default options, so accentColor is set before
		// any view below is tinted with it.
		MapOptions mapOptions = options != null ? options : MapOptions.getDefaultOptions();
		accentColor = mapOptions.ACCENT_COLOR;

		container = new RelativeLayout(context);
		container.setBackgroundResource(R.drawable.mr_map_controls_bg_white);
		// While collapsed, a tap anywhere on the container flips the expanded state.
		container.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setExpanded(!expanded);
			}
		});
		ViewCompat.setElevation(container, Dev.get().dpToPix(2));

		icon = new ImageView(context);
		icon.setImageResource(R.drawable.mr_ic_action_levels);
		icon.setContentDescription(getResources().getString(R.string.mr_mappicker_search));
		icon.setId(iconId);

		searchField = new EditText(context);
		searchField.setVisibility(View.GONE);
		searchField.setId(searchId);
		searchField.setHint(getResources().getString(R.string.mr_mappicker_search));
		searchField.setHintTextColor(accentColor);
		searchField.setBackgroundColor(0);
		searchField.setCompoundDrawablePadding(Dev.get().dpToPix(8));
		Drawable searchDrawable = context.getResources().getDrawable(R.drawable.mr_ic_search);
		searchDrawable.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
		searchField.setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, null, null);
		searchField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear button is tinted and shown only while the field has text; emptying the
				// field by any route hides it again.
				if (s.length() > 0) {
					clearButton.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
					clearButton.setVisibility(View.VISIBLE);
				} else {
					clearButton.setColorFilter(0, PorterDuff.Mode.SRC_IN);
					clearButton.setVisibility(View.GONE);
				}
				// Setting the filter rebuilds the filtered groups; the adapter must be notified
				// afterwards or the list keeps its old rows.
				mapList.setFilter(s.toString());
				refreshAdapter();
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		clearButton = new ImageView(context);
		clearButton.setImageResource(R.drawable.mr_ic_action_close);
		clearButton.setContentDescription(getResources().getString(R.string.mr_mappicker_accessibility_search_clear_text));
		clearButton.setId(clearId);
		clearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text fires onTextChanged, which hides this button and drops the
				// filter.
				searchField.setText("");
			}
		});
		clearButton.setVisibility(INVISIBLE);

		divider = new View(context);
		divider.setVisibility(View.GONE);
		divider.setBackgroundColor(context.getResources().getColor(R.color.mr_md_gray_100));
		divider.setId(dividerId);

		list = new ListView(context);
		// Maps are grouped and sorted here, before the adapter is created and attached, because
		// getCount reads mapList.
		mapList.setMaps(maps);
		adapter = new LevelPickerAdapter(context);
		list.setDivider(null);
		list.setAdapter(adapter);
		list.setVisibility(View.GONE);
		list.setId(listId);

		// The container starts collapsed; the search field, divider and list stay hidden until
		// setExpanded(true).
		addView(container, getOriginalContainerParams());
		container.addView(icon, createIconParams(false));

		RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		searchParams.setMargins(Dev.get().dpToPix(16), Dev.get().dpToPix(8), Dev.get().dpToPix(16), Dev.get().dpToPix(8));
		searchParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		searchParams.addRule(RelativeLayout.START_OF, icon.getId());
		container.addView(searchField, searchParams);

		RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		clearParams.setMargins(0, Dev.get().dpToPix(16), Dev.get().dpToPix(16), 0);
		clearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		container.addView(clearButton, clearParams);

		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dev.get().dpToPix(1));
		dividerParams.setMargins(0, Dev.get().dpToPix(4), 0, Dev.get().dpToPix(4));
		dividerParams.addRule(RelativeLayout.BELOW, searchField.getId());
		container.addView(divider, dividerParams);

		RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		listParams.setMargins(Dev.get().dpToPix(0.5f), 0, Dev.get().dpToPix(0.5f), Dev.get().dpToPix(8));
		listParams.addRule(RelativeLayout.BELOW, divider.getId());
		container.addView(list, listParams);
	}

	/**
	 * Collapsed, the icon is centred with a 2 dp top nudge; expanded, it is pinned to the end with
	 * a 10 dp top margin so it lines up with the search row.
	 */
	private RelativeLayout.LayoutParams createIconParams(boolean expanded) {
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (!expanded) {
			iconParams.topMargin = Dev.get().dpToPix(2);
			iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		} else {
			iconParams.topMargin = Dev.get().dpToPix(10);
			iconParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		}
		return iconParams;
	}

	private void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	private RelativeLayout.LayoutParams getOriginalContainerParams() {
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(containerSize, containerSize);
		containerParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		return containerParams;
	}

	/**
	 * Resolves a row index through getMapAt on the unfiltered grouping; header rows and indices
	 * past the end give null and are ignored.
	 */
	private void setSelectedIndex(int index) {
		final MapInfo mapInfo = mapList.getMapAt(index, false);
		if (mapInfo != null) {
			setSelectedLevel(mapInfo.getKey().getId());
			refreshAdapter();
		}
	}

	@Override
	public void toggleExpanded() {
		setExpanded(!expanded);
		icon.setVisibility(View.GONE);
		container.setOnClickListener(null);

		if (expanded && (this.getVisibility() == View.INVISIBLE || this.getVisibility() == View.GONE)) {
			this.setVisibility(View.VISIBLE);
		} else {
			this.setVisibility(View.GONE);
		}
	}

	@Override
	public void setExpanded(boolean expanded) {
		// The inherited state is updated first, then the child views and container size are
		// changed to match.
		super.setExpanded(expanded);
		RelativeLayout.LayoutParams containerParams;

		if (expanded) {
			icon.setImageResource(R.drawable.mr_ic_action_close);
			icon.setLayoutParams(createIconParams(expanded));
			searchField.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			list.setVisibility(View.VISIBLE);
			// Scrolls to the selected map's row; indexOfMapId returns -1 when no level is selected
			// or the id is not found.
			list.setSelection(mapList.indexOfMapId(selectedLevelId));
			container.setBackgroundResource(R.drawable.mr_map_controls_bg);
			containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			// The keyboard is hidden through the search field's window token before the field is
			// set to GONE.
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
			}
			// Clearing the text resets the filter through the TextWatcher, so the next expand
			// lists every group.
			searchField.setText("");
			list.setVisibility(View.GONE);
			searchField.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			icon.setImageResource(R.drawable.mr_ic_action_levels);
			icon.setLayoutParams(createIconParams(expanded));
			container.setBackgroundResource(R.drawable.mr_map_controls_bg_white);
			containerParams = getOriginalContainerParams();
		}

		// The new params replace the old ones: full width with wrap-content height when expanded,
		// the fixed square when collapsed.
		container.setLayoutParams(containerParams);
		container.requestLayout();
	}

	@Override
	public void showFriends(Map<String, List<Friend>> friendsByGroup) {
		this.friendsByGroup = friendsByGroup;
		// Logs the number of groups, or 0 when the map is null.
		logger.d("Setting friends, got %s", friendsByGroup != null ? friendsByGroup.size() : 0);
		this.adapter.notifyDataSetChanged();
	}

	@Override
	public void setSelectedLevel(EditorKey levelKey) {
		setSelectedLevel(levelKey.getId());
	}

	public void setSelectedLevel(String levelId) {
		// Stores the id and redraws the rows so the highlight moves; it does not scroll the list.
		this.selectedLevelId = levelId;
		refreshAdapter();
	}

	/**
	 * Draws its rows from mapList's filtered view instead of the ArrayAdapter's own item storage.
	 */
	private class LevelPickerAdapter extends ArrayAdapter {
		private final int viewTypeHeader = 0;
		private final int viewTypeItem = 1;

		public LevelPickerAdapter(Context context) {
			super(context, R.layout.mr_map_levels_item);
		}

		public MapInfo getMapInfo(int index) {
			return mapList.getMapAt(index, true);
		}

		@Override
		public int getCount() {
			// One row per group header plus one per map: groups of sizes 2 and 3 give 2 + 5 = 7
			// rows.
			int count = 0;
			if (mapList == null || mapList.getFilteredMaps() == null || mapList.getFilteredMaps().isEmpty()) {
				return 0;
			} else {
				count += mapList.getFilteredMaps().size();
				for (List<MapInfo> entry : mapList.getFilteredMaps()) {
					count += entry.size();
				}
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			return getMapInfo(position);
		}

		@Override
		public int getItemViewType(int position) {
			// Header rows are exactly the positions where getMapAt returns null.
			if (mapList.getMapAt(position, true) == null) {
				return viewTypeHeader;
			} else {
				return viewTypeItem;
			}
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			TextView view = null;
			ItemHolder holder;

			// Only a fresh inflation creates a holder; a recycled view brings its holder in its
			// tag, and holder.textView is what gets returned.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				view = (TextView) inflater.inflate(R.layout.mr_map_levels_item, parent, false);

				holder = new ItemHolder();
				holder.textView = view;
				view.setTag(holder);
			} else {
				holder = (ItemHolder) convertView.getTag();
			}

			if (getItemViewType(position) == viewTypeHeader) {
				// Header rows get no click listener, which also clears any listener left on a
				// recycled map row.
				holder.textView.setOnClickListener(null);
			} else {
				holder.textView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Selection runs 250 ms later on a Handler. The row's map is looked up
						// again when the runnable runs, from the filtered rows as they are at that
						// moment.
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override public void run() {
								final MapInfo mapInfo = getMapInfo(position);
								if (mapInfo != null) {
									setSelectedIndex(position);
									setSelectedLevel(mapInfo.getKey().getId());
								}
								// Collapsing and the listener call happen even when that lookup
								// finds no map, in which case the listener receives null.
								setExpanded(false);
								if (listener != null) {
									listener.onLevelSelected(mapInfo);
								}
							}
						}, 250);
					}
				});
			}

			if (getItemViewType(position) == viewTypeHeader) {
				holder.textView.setTextColor(accentColor);
				holder.textView.setBackground(null);
			} else {
				MapInfo mapInfo = getMapInfo(position);
				// The selected map row gets inverted gray colours; other map rows use the theme's
				// selectable background so touch feedback still shows.
				if (selectedLevelId != null && mapInfo != null && mapInfo.getKey().getId().equals(selectedLevelId)) {
					holder.textView.setBackgroundColor(getContext().getResources().getColor(R.color.mr_md_gray_600));
					holder.textView.setTextColor(getContext().getResources().getColor(R.color.mr_md_gray_100));
				} else {
					TypedValue value = new TypedValue();
					getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
					holder.textView.setBackgroundResource(value.resourceId);
					holder.textView.setTextColor(getContext().getResources().getColor(R.color.mr_md_gray_600));
				}
			}

			List<Friend> friends = null;
			int offset = 0;
			// Walks the same header-then-maps layout as getMapAt to find this position's group or
			// map, so the two walks must stay in step.
			for (List<MapInfo> entry : mapList.getFilteredMaps()) {
				if (offset == position) {
					// A header's title comes from its group's first map; maps with no group key
					// share the localized no-building title.
					if (entry.get(0).getGroupKey() == null) {
						holder.textView.setText(getResources().getString(R.string.mr_mappicker_no_associated_building).toUpperCase());
					} else {
						holder.textView.setText(entry.get(0).getGroupName().toUpperCase());
					}
					break;
				}
				for (MapInfo mapInfo : entry) {
					offset += 1;
					if (offset == position) {
						if (friendsByGroup != null) {
							// Friends are looked up by the key id of the group's first map, not by
							// the group key.
							friends = friendsByGroup.get(entry.get(0).getKey().getId());
						}
						if (friends != null) {
							int onThisLevel = 0;
							for (Friend friend : friends) {
								// Counts the friends for whom isInSameMapAndSharing holds for this
								// row's map key.
								if (friend.isInSameMapAndSharing(mapInfo.getKey())) {
									onThisLevel += 1;
								}
							}

							// With no friend on this level the count text stays empty, leaving
							// only the name followed by an empty line.
							String onMapText = "";
							if (onThisLevel > 0) {
								Resources res = getContext().getResources();
								onMapText = res.getQuantityString(R.plurals.mr_location_sharing_friends_on_map, onThisLevel, onThisLevel);
							}

							// The text is the map name, then a newline wrapped in LineOverlapSpan,
							// then the count text with opposite alignment.
							CharSequence sp = new SpannableUtils()
									.append(mapInfo.getName())
									.pushSpan(new LineOverlapSpan())
									.append("\n")
									.popSpan()
									.pushSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE))
									.append(onMapText)
									.build();
							holder.textView.setText(sp);
						} else {
							holder.textView.setText(mapInfo.getName());
						}
						break;
					}
				}
				// Steps past the header row of the group just scanned, before the next group.
				offset += 1;
			}

			return holder.textView;
		}
	}

	/**
	 * Keeps maps grouped by group key plus a filtered copy. setMaps must run first, since the
	 * other methods only read what it builds.
	 */
	public static class FilteredMapInfoList {
		/**
		 * Pairs of group key and group name, sorted with NO_GROUP first and then by name; this
		 * fixes group order for both the full and the filtered view.
		 */
		private List<Pair<String, String>> groupOrder = new ArrayList<>();
		private Map<String, List<MapInfo>> groups = new HashMap<>();
		private String filter;
		/**
		 * Rebuilt by setFilter, and ignored while the filter is null or empty.
		 */
		private Map<String, List<MapInfo>> filteredGroups = new HashMap<>();

		private int indexOfMapId(String mapId) {
			// Counts rows in the unfiltered layout, with a header before each group's maps, so the
			// first map of the first group visited is row 1. A null or empty id, or an id not
			// present, gives -1.
			int offset = 0;
			if (Strings.isNullOrEmpty(mapId)) {
				return -1;
			}
			for (String group : groups.keySet()) {
				for (MapInfo mi : groups.get(group)) {
					offset += 1;
					if (mi.getKey().getId().equals(mapId)) {
						return offset;
					}
				}
				offset += 1;
			}
			return -1;
		}

		// Each group takes one header row (null) followed by one row per map.
		private MapInfo getMapAt(int index, boolean filtered) {
			// With groups of sizes 2 and 3, indices 0 and 3 are headers and return null, 1 and 2
			// return the first group's maps, 4 to 6 the second's, and 7 or more fall through to
			// null.
			int offset = 0;
			List<List<MapInfo>> maps = filtered ? getFilteredMaps() : getMaps();
			for (List<MapInfo> entry : maps) {
				if (offset == index) {
					return null;
				}
				for (MapInfo mapInfo : entry) {
					offset += 1;
					if (offset == index) {
						return mapInfo;
					}
				}
				offset += 1;
			}
			return null;
		}

		private List<List<MapInfo>> collectGroups(Map<String, List<MapInfo>> filterableGroups) {
			// Groups come out in groupOrder order; a group key with no list in the given map, such
			// as a group with no filter match, is skipped, so it gets no header row.
			List<List<MapInfo>> out = new ArrayList<>();
			if (filterableGroups == null) return out;
			for (Pair<String, String> ordered : groupOrder) {
				if (filterableGroups.get(ordered.first) != null) {
					out.add(filterableGroups.get(ordered.first));
				}
			}
			return out;
		}

		public List<List<MapInfo>> getFilteredMaps() {
			// A null or empty filter shows every group.
			return collectGroups(Strings.isNullOrEmpty(filter) ? groups : filteredGroups);
		}

		public List<List<MapInfo>> getMaps() {
			return collectGroups(groups);
		}

		public void setFilter(String filter) {
			// The same filter as last time returns early, so repeated text events do not rebuild
			// the filtered groups.
			if (this.filter != null && this.filter.equals(filter)) {
				return;
			} else {
				this.filter = filter;
				filteredGroups.clear();

				if (Strings.isNullOrEmpty(this.filter)) {
					return;
				}

				// A map matches when its name or its group name contains the filter, ignoring
				// case. Matches keep the level order of their sorted group and use the same
				// NO_GROUP key as setMaps.
				for (List<MapInfo> entry : groups.values()) {
					for (MapInfo mapInfo : entry) {
						String groupKey = "NO_GROUP";
						if (mapInfo.getName().toLowerCase().contains(filter.toLowerCase())
								|| mapInfo.getGroupName().toLowerCase().contains(filter.toLowerCase())) {
							if (mapInfo.getGroupKey() == null) {
								groupKey = "NO_GROUP";
							} else {
								groupKey = mapInfo.getGroupKey().getId();
							}
							if (filteredGroups.get(groupKey) == null) {
								filteredGroups.put(groupKey, new ArrayList<MapInfo>());
							}
							filteredGroups.get(groupKey).add(mapInfo);
						}
					}
				}
			}
		}

		public void setMaps(List<MapInfo> maps) {
			// Replaces any previous contents; every map without a group key goes under NO_GROUP.
			groups.clear();
			groupOrder.clear();
			for (MapInfo m : maps) {
				String groupKey = "NO_GROUP";
				if (m.getGroupKey() == null) {
					if (groups.get("NO_GROUP") == null) {
						groups.put("NO_GROUP", new ArrayList<MapInfo>());
					}
					groups.get(groupKey).add(m);
				} else {
					if (groups.get(m.getGroupKey().getId()) == null) {
						groups.put(m.getGroupKey().getId(), new ArrayList<MapInfo>());
					}
					groups.get(m.getGroupKey().getId()).add(m);
				}
			}

			for (List<MapInfo> entry : groups.values()) {
				// Sorts each group by level, highest first. Equal levels keep their input order
				// because Collections.sort is stable.
				Collections.sort(entry, new Comparator<MapInfo>() {
					@Override
					public int compare(MapInfo lhs, MapInfo rhs) {
						return compareMapInfo(lhs, rhs);
					}

					public int compareMapInfo(MapInfo lhs, MapInfo rhs) {
						if (lhs.getLevel() > rhs.getLevel()) {
							return -1;
						} else if (lhs.getLevel() == rhs.getLevel()) {
							return 0;
						} else {
							return 1;
						}
					}
				});
			}

			for (String key : groups.keySet()) {
				// The group name is read from each group's first map; no list is empty, because
				// each one is created only to hold a map.
				groupOrder.add(new Pair<>(key, groups.get(key).get(0).getGroupName()));
			}

			Collections.sort(groupOrder, new Comparator<Pair<String, String>>() {
				@Override
				public int compare(Pair<String, String> lhs, Pair<String, String> rhs) {
					return comparePairs(lhs, rhs);
				}

				private int comparePairs(Pair<String, String> lhs, Pair<String, String> rhs) {
					// NO_GROUP sorts ahead of every named group; named groups compare by their
					// upper-cased group names.
					if ("NO_GROUP".equals(lhs.first)) {
						return -1;
					} else if ("NO_GROUP".equals(rhs.first)) {
						return 1;
					} else {
						return lhs.second.toUpperCase().compareTo(rhs.second.toUpperCase());
					}
				}
			});
		}
	}

	/**
	 * Per-row holder stored in the view's tag; the row view itself is the TextView.
	 */
	static class ItemHolder {
		TextView textView;
	}
}

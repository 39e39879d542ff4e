/*
 * Floor-list picker: a vertical container anchored at the parent's top end corner, holding a
 * square toggle button above a list that starts with zero height. The constructor keeps only the
 * maps whose group key equals the given key, where a null key matches maps with no group, and
 * sorts them highest level first. The adapter reads that same list. The button flips the expanded
 * state, which animates the list height. Tapping a row highlights it and reports the level to the
 * listener.
 */
package com.valrorio.meridian.maps.levelpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrorio.meridian.R;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.internal.util.Dev;
import com.valrorio.meridian.internal.util.Strings;
import com.valrorio.meridian.log.MeridianLogger;
import com.valrorio.meridian.maps.MapButton;
import com.valrorio.meridian.maps.MapInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LevelPickerControlFloorList extends LevelPickerControl {
    
	private static final MeridianLogger logger = MeridianLogger.forTag("LevelsControl").andFeature(MeridianLogger.Feature.MAPS);

	private final MapButton levelButton;
	private final ListView listView;
	/**
	 * 44 dp converted to pixels; it is both the container width and its collapsed height.
	 */
	private final int buttonSize = Dev.get().dpToPix(44.0f);
	private LinearLayout container;
	private final List<MapInfo> levels = new ArrayList<>();
	private final FloorAdapter adapter;
	/**
	 * Index into the sorted levels list; -1 means no row is highlighted.
	 */
	private int selectedIndex = -1;

	public LevelPickerControlFloorList(Context context, EditorKey key, List<MapInfo> mapInfos) {
		super(context);

		if (this.isInEditMode()) {
			Dev.init(context);
		}

		container = new LinearLayout(context);
		container.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		container.setBackgroundResource(R.drawable.mr_map_controls_bg);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setClipChildren(true);

		levelButton = new MapButton(context, R.drawable.mr_ic_action_levels);
		levelButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
		levelButton.setBackgroundResource(0);
		levelButton.setContentDescription(this.getResources().getString(R.string.mr_mappicker_search));
		levelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logger.d("onClick");
				LevelPickerControlFloorList.this.setExpanded(!LevelPickerControlFloorList.this.expanded);
			}
		});

		// A null key keeps only maps with no group key, and a non-null key keeps exact matches.
		for (MapInfo mapInfo : mapInfos) {
			if ((key != null && key.equals(mapInfo.getGroupKey())) ||
					(key == null && mapInfo.getGroupKey() == null)) {
				levels.add(mapInfo);
			}
		}

		// Highest level first
		Collections.sort(levels, new Comparator<MapInfo>() {
			@Override
			public int compare(MapInfo lhs, MapInfo rhs) {
				if (lhs.getLevel() > rhs.getLevel())
					return -1;
				else if (lhs.getLevel() == rhs.getLevel())
					return 0;
				return 1;
			}
		});

		// The adapter is built after sorting and wraps the same levels list, so adapter positions
		// equal indexes into levels.
		adapter = new FloorAdapter(context);

		listView = new ListView(context);
		// Zero height keeps the list hidden until setExpanded animates it open.
		listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		listView.setAdapter(adapter);
		listView.setSelector(android.R.color.transparent);
		listView.setDivider(null);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				logger.d("onItemClick");
				// The position is used directly as the index into levels, because the adapter is
				// backed by that list.
				setSelectedIndex(position);
				if (listener != null) {
					listener.onLevelSelected(levels.get(selectedIndex));
				}
			}
		});

		this.addView(container, getOriginalContainerParams());
		container.addView(levelButton);
		container.addView(listView);
	}

	private RelativeLayout.LayoutParams buildLayoutParams(int height) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonSize, height);
		params.addRule(RelativeLayout.ALIGN_PARENT_END);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		return params;
	}

	private int getItemHeight() {
		return Dev.get().dpToPix(50.0f);
	}

	private void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	private RelativeLayout.LayoutParams getOriginalContainerParams() {
		return buildLayoutParams(buttonSize);
	}

	private void setSelectedIndex(int index) {
		selectedIndex = index;
		refreshAdapter();
	}

	@Override
	public void setExpanded(boolean expanded) {
		super.setExpanded(expanded);

		// Expanded mode lets the container wrap its content; collapsed mode shrinks it back to a
		// single button square.
		container.setLayoutParams(expanded ? buildLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT) : getOriginalContainerParams());

		// The parent must be a RelativeLayout, or the cast throws a ClassCastException.
		RelativeLayout parentLayout = (RelativeLayout)getParent();
		final int maxHeight = parentLayout.getMeasuredHeight() - levelButton.getMeasuredHeight();
		final int itemsHeight = levels.size() * getItemHeight();
		final int listHeight = listView.getMeasuredHeight();

		levelButton.setIconResource(expanded ? R.drawable.mr_ic_action_close : R.drawable.mr_ic_action_levels);
		// Example: 5 levels at 50 dp give 250 dp of rows; with a 400 dp parent and a 44 dp button
		// the cap is 356 dp, so the target is 250 dp. Collapsing always targets 0.
		final int targetHeight = expanded ? Math.min(itemsHeight, maxHeight) : 0;

		Animation animation = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				ViewGroup.LayoutParams params = listView.getLayoutParams();
				// Interpolates from the height measured at the start toward the target, e.g. from
				// 0 toward 250 dp, giving 125 dp at interpolatedTime 0.5.
				params.height = (int) (listHeight + (targetHeight - listHeight) * interpolatedTime);
				listView.requestLayout();
			}
		};

		animation.setDuration(250);
		// Starting the animation on this view makes applyTransformation run on each frame for 250
		// ms, and each frame relayouts the list.
		this.startAnimation(animation);
	}

	@Override
	public void setSelectedLevel(EditorKey key) {
		// A key that matches no level leaves the selection unchanged, and this path does not
		// notify the listener.
		for (MapInfo level : levels) {
			if (level.getKey().equals(key)) {
				setSelectedIndex(levels.indexOf(level));
				break;
			}
		}
	}

	@Override
	public void toggleExpanded() {
		setExpanded(!expanded);
	}

	private class FloorAdapter extends ArrayAdapter<MapInfo> {

		public FloorAdapter(Context context) {
			super(context, android.R.layout.simple_list_item_1, levels);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The base row comes from simple_list_item_1; its text, height and colour are
			// overwritten below.
			View v = super.getView(position, convertView, parent);

			TextView textView = (TextView)v.findViewById(android.R.id.text1);

			textView.setSingleLine(true);
			int height = getItemHeight();
			textView.setMinHeight(height);
			textView.setHeight(height);
			textView.setGravity(Gravity.CENTER);

			MapInfo level = levels.get(position);
			boolean highlighted = position == selectedIndex;
			int color = textView.getResources().getColor(R.color.mr_highlighted);
			textView.setTextColor(highlighted ? color : Color.BLACK);

			// Falls back to the numeric level when the label is null or empty.
			textView.setText(Strings.isNullOrEmpty(level.getLevelLabel()) ? Integer.toString(level.getLevel()) : level.getLevelLabel());

			ViewGroup.LayoutParams params = v.getLayoutParams();
			params.height = height;
			v.setLayoutParams(params);

			return v;
		}
	}
}

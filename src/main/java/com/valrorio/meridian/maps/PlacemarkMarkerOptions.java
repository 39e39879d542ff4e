package com.valrorio.meridian.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.internal.util.Dev;

import java.io.Serializable;

/**
 * Custom placemark marker options.
 */
public class PlacemarkMarkerOptions implements Serializable
{
	private int icon;
	private int iconColor;
	/**
	 * -1 means unset, reported as 4 by getIconPadding.
	 */
	private int iconPadding = -1;
	private boolean showsTextOnMap = true;
	private int textColor;
	private float textSize;

	private PlacemarkMarkerOptions(@Nullable Placemark placemark)
	{
		if (placemark != null)
		{
			iconColor = placemark.getColor();
			textColor = placemark.getColor();
			// Stored in DP; PlacemarkMarker converts to pixels when painting.
			textSize = PlacemarkMarker.DEFAULT_TEXT_SIZE;
		}
	}

	/**
	 * Builds out the placemark options.
	 *
	 * @param placemark The placemark object whose data will be used to build out the placemark options.
	 * @return The placemark options.
	 */
	@NonNull
	public static PlacemarkMarkerOptions fromPlacemark(@Nullable Placemark placemark)
	{
		return new PlacemarkMarkerOptions(placemark);
	}

	/**
	 * Gets the placemark icon.
	 *
	 * @return The placemark icon.
	 */
	public int getIcon()
	{
		return icon;
	}

	/**
	 * Gets the placemark icon color.
	 *
	 * @return The placemark icon color.
	 */
	public int getIconColor()
	{
		return iconColor;
	}

	/**
	 * Gets the placemark icon padding.
	 *
	 * @return The placemark icon padding if not negative, 4 otherwise.
	 */
	public int getIconPadding()
	{
		if (iconPadding < 0)
		{
			return 4;
		}

		return iconPadding;
	}

	/**
	 * Gets the placemark text color.
	 *
	 * @return The placemark text color.
	 */
	public int getTextColor()
	{
		return textColor;
	}

	/**
	 * Gets the placemark text size.
	 *
	 * @return The placemark text size.
	 */
	public float getTextSize()
	{
		return textSize;
	}

	/**
	 * Sets the placemark icon.
	 *
	 * @param resourceID The placemark icon to set.
	 */
	public void setIcon(int resourceID)
	{
		icon = resourceID;
	}

	/**
	 * Sets the placemark icon color.
	 *
	 * @param color The placemark icon color to set.
	 */
	public void setIconColor(int color)
	{
		iconColor = color;
	}

	/**
	 * Sets the placemark icon padding.
	 *
	 * @param padding The placemark icon padding to set.
	 */
	public void setIconPadding(int padding)
	{
		iconPadding = padding;
	}

	/**
	 * Toggles whether to show placemark text on the map.
	 *
	 * @param showsText <b>True</b> to show placemark text on the map, <b>false</b> to disable this feature.
	 */
	public void setShowsTextOnMap(boolean showsText)
	{
		showsTextOnMap = showsText;
	}

	/**
	 * Sets the placemark text color.
	 *
	 * @param color The placemark text color to set.
	 */
	public void setTextColor(int color)
	{
		textColor = color;
	}

	/**
	 * Sets the placemark text size.
	 *
	 * @param size The placemark text size to set, in pixels.
	 */
	public void setTextSize(float size)
	{
		textSize = Dev.get().pixToDp((int) size);
	}

	/**
	 * Sets the placemark text size.
	 *
	 * @param size The placemark text size to set, in DP.
	 */
	public void setTextSizeInDP(float size)
	{
		textSize = size;
	}

	/**
	 * Gets whether the placemark text displays on the map.
	 *
	 * @return <b>True</b> if the placemark text displays on the map, <b>false</b> otherwise.
	 */
	public boolean showsTextOnMap()
	{
		return showsTextOnMap;
	}
}

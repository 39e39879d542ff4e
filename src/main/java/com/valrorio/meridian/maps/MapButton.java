/*
 * Image button for map controls with a white background. When selected, it tints its icon white on
 * a highlighted background; otherwise it tints the icon grey. Padding is set to zero again after
 * every image or background change.
 */
package com.valrorio.meridian.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.valrorio.meridian.R;

public class MapButton extends AppCompatImageButton {

    private final int inactiveColor = Color.argb(0xFF, 120, 120, 120);

    public MapButton(Context context, int imageResId) {
        this(context, (AttributeSet) null);
        setIconResource(imageResId);
        setPadding(0, 0, 0, 0);
    }

    public MapButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.mr_map_controls_bg_white);
        setPadding(0, 0, 0, 0);
    }

    public void setIconResource(int imageResId) {
        // A resource id of 0 or below clears the image.
        setImageDrawable(imageResId > 0 ? getResources().getDrawable(imageResId) : null);
        setPadding(0, 0, 0, 0);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        final int color = selected ? Color.WHITE : inactiveColor;
        // SRC_ATOP recolours only the drawable's opaque pixels, keeping its shape.
        if (getDrawable() != null) {
            getDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
        setBackgroundResource(selected ?
                              R.drawable.mr_map_controls_bg_highlighted :
                              R.drawable.mr_map_controls_bg_white);
        // Setting a background drawable can apply that drawable's padding, so padding is zeroed
        // again afterwards.
        setPadding(0, 0, 0, 0);
    }
}

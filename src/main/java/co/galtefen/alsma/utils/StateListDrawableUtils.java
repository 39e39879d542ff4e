/*
 * Builds rounded-rectangle button backgrounds with three looks: pressed, disabled, and everything
 * else. Each look is its own GradientDrawable, and the disabled one has no stroke. The first
 * method takes every colour and size from the caller. The second reads one colour through the
 * app's colour resources and derives the rest from it: a darkened border and a darkened white fill
 * when pressed, a plain border on white normally, and dark gray when disabled.
 */
package co.galtefen.alsma.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.resources.CR;

public class StateListDrawableUtils {
	/**
	 * borderWidth and cornerRadius are in pixels, and the colours are packed ARGB ints.
	 */
	public static StateListDrawable generateButtonBackground(int borderColor, int borderWidth, int pressedFillColor, int normalFillColor, int disabledFillColor, int cornerRadius) {
		StateListDrawable bg = new StateListDrawable();
		Drawable activeDrawable;
		Drawable normalDrawable;
		Drawable disabledDrawable;

		GradientDrawable pressedGD = new GradientDrawable();
		pressedGD.setShape(GradientDrawable.RECTANGLE);
		pressedGD.setStroke(borderWidth, borderColor);
		pressedGD.setCornerRadius(cornerRadius);
		pressedGD.setColor(pressedFillColor);
		activeDrawable = pressedGD;

		GradientDrawable normalGD = new GradientDrawable();;
		normalGD.setShape(GradientDrawable.RECTANGLE);
		normalGD.setStroke(borderWidth, borderColor);
		normalGD.setCornerRadius(cornerRadius);
		normalGD.setColor(normalFillColor);
		normalDrawable = normalGD;

		GradientDrawable disabledGD = new GradientDrawable();;
		disabledGD.setShape(GradientDrawable.RECTANGLE);
		disabledGD.setCornerRadius(cornerRadius);
		disabledGD.setColor(disabledFillColor);
		disabledDrawable = disabledGD;

		// Order matters because the first match wins. A view that is both pressed and disabled
		// shows the pressed look, and the wildcard entry goes last as the fallback.
		bg.addState(new int[]{android.R.attr.state_pressed}, activeDrawable);
		// A negated attribute means the state must be absent, so this entry matches a view that is
		// not enabled.
		bg.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
		bg.addState(StateSet.WILD_CARD, normalDrawable);

		return bg;
	}

	public static StateListDrawable generateBorderedButtonBackground(Context context, CR colorResId, int cornerRadius) {
	    // mainColor is both the normal stroke colour and the base for the darker pressed stroke.
	    int mainColor = App.getApplication(context).getColorResources().getColorInt(colorResId);
		Drawable activeDrawable;
		Drawable normalDrawable;
		Drawable disabledDrawable;
		StateListDrawable bg = new StateListDrawable();

        // The width is given in dp and converted so the stroke looks the same thickness on any
        // screen density.
        int strokeWidth = DeviceUtils.convertDpToPixel(1.5f, context);
        int pressedBorderColor = ColorUtils.darken(mainColor);
        int pressedFillColor = ColorUtils.darken(Color.WHITE);

		GradientDrawable pressedGD = new GradientDrawable();
		pressedGD.setShape(GradientDrawable.RECTANGLE);
		pressedGD.setStroke(strokeWidth, pressedBorderColor);
		pressedGD.setCornerRadius(cornerRadius);
		pressedGD.setColor(pressedFillColor);
		activeDrawable = pressedGD;

		GradientDrawable normalGD = new GradientDrawable();;
		normalGD.setShape(GradientDrawable.RECTANGLE);
		normalGD.setStroke(strokeWidth, mainColor);
		normalGD.setCornerRadius(cornerRadius);
        normalGD.setColor(Color.WHITE);
		normalDrawable = normalGD;

		GradientDrawable disabledGD = new GradientDrawable();;
		disabledGD.setShape(GradientDrawable.RECTANGLE);
		disabledGD.setCornerRadius(cornerRadius);
		// The disabled fill is fixed and does not depend on colorResId.
		disabledGD.setColor(Color.DKGRAY);
		disabledDrawable = disabledGD;

		bg.addState(new int[]{android.R.attr.state_pressed}, activeDrawable);
		bg.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
		bg.addState(StateSet.WILD_CARD, normalDrawable);

		return bg;
	}
}

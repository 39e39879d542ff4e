/*
 * Builds shape drawables (gradient rectangles, solid rectangles, circles) and adjusts compound
 * drawables and tints of text and image views. Helpers given a drawable change that same instance
 * rather than a copy.
 */
package co.galtefen.alsma.utils;

import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import co.galtefen.alsma.presentation.view.text.AbsTextView;

public class DrawableUtils {

    public static PaintDrawable getGradientRect(final int[] colors, final float[] percentage, final float[] radii) {
        // The shader is rebuilt on each resize, so the gradient spans from y 0 to the current
        // height; colors and percentage must have equal length, or percentage may be null for even
        // spacing.
        ShapeDrawable.ShaderFactory factory = new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(0, 0, 0, height,
                        colors, percentage, Shader.TileMode.REPEAT);
            }
        };
        PaintDrawable rect = new PaintDrawable();
        rect.setShape(new RectShape());
        rect.setShaderFactory(factory);
        // setCornerRadii takes eight values, an x and y radius per corner, starting top-left and
        // going clockwise.
        rect.setCornerRadii(radii);
        return rect;
    }

    public static GradientDrawable getRect(@ColorInt int color, int cornerRadius) {
        GradientDrawable rectShape = new GradientDrawable();
        rectShape.setColor(color);
        rectShape.setCornerRadius(cornerRadius);

        return rectShape;
    }

    public static ShapeDrawable getRect(int width, int height, int color) {
        ShapeDrawable rectShape = new ShapeDrawable(new RectShape());
        // Intrinsic size is set only for positive values, so a zero or negative dimension leaves
        // that axis without intrinsic size, while the bounds still use the raw values.
        if (height > 0) {
            rectShape.setIntrinsicHeight(height);
        }
        if (width > 0) {
            rectShape.setIntrinsicWidth(width);
        }
        rectShape.setBounds(new Rect(0, 0, width, height));
        rectShape.getPaint().setColor(color);
        return rectShape;
    }

    public static ShapeDrawable getCircle(int width, int height, int color) {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        // Unlike getRect, sizes apply unconditionally; equal width and height give a circle,
        // unequal ones an ellipse.
        oval.setIntrinsicHeight(height);
        oval.setIntrinsicWidth(width);
        oval.setBounds(new Rect(0, 0, width, height));
        oval.getPaint().setColor(color);
        return oval;
    }

    public static void setDrawable(View view, Drawable drawable) {
        // View.setBackground exists from API 16 (JELLY_BEAN); older releases only offer
        // setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            //noinspection deprecation
            view.setBackgroundDrawable(drawable);
        }
    }


    public static void scaleDrawableForTextView(AbsTextView textView, float scale) {
        // A null textView makes the call a no-op.
        if (textView != null) {
            // Compound drawables come in left, top, right, bottom order, so index 1 scales the top
            // drawable and the other three are passed back unchanged; a missing top drawable makes
            // scaleDrawable throw.
            final Drawable drawable = scaleDrawable(textView.getCompoundDrawables()[1], scale);
            textView.setCompoundDrawablesRelative(textView.getCompoundDrawables()[0], drawable,
                    textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
            textView.invalidate();
        }
    }


    public static void changeDrawableColor(AbsTextView textView, int drawableIndex, @ColorInt int newColor) {
        // drawableIndex must be 0 to 3 and that slot must hold a drawable; SRC_IN keeps the
        // drawable's shape and replaces its colors with newColor.
        textView.getCompoundDrawables()[drawableIndex]
                .setColorFilter(new PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN));
        textView.invalidate();
    }

    public static void changeDrawableColor(ImageView imageView, @ColorRes int fillColor) {
        // fillColor is a color resource id, resolved against the view's context before tinting;
        // removeColorFilter undoes it.
        imageView.setColorFilter(ContextCompat
                .getColor(imageView.getContext(), fillColor));
    }

    public static void removeColorFilter(ImageView imageView) {
        imageView.setColorFilter(null);
    }

    public static Drawable scaleDrawable(Drawable drawable, float scale) {
        // Only the bounds change, truncated toward zero: a 24 by 24 drawable at scale 1.5 gets 36
        // by 36, at 0.3 gets 7 by 7.
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale),
                (int) (drawable.getIntrinsicHeight() * scale));
        return drawable;
    }
}

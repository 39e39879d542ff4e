/*
 * Data-binding adapters for text views, views, image views and text-view compound drawables. The
 * two loadable adapters clear any Glide target found under a view tag and start a new Glide load
 * into a SimpleTarget sized size by size. That target shows the fail drawable as the placeholder,
 * then shows the loaded drawable wrapped in DrawablePlaceholder in one compound-drawable slot. The
 * other adapters set padding, tint, font, layout gravity, a start drawable or an image color
 * filter directly on the bound view.
 */
package co.galtefen.alsma.utils.binding;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.drawable.DrawablePlaceholder;
import co.galtefen.alsma.presentation.view.text.FontsHelper;
import co.galtefen.alsma.utils.AndroidVersionHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

public class CustomDataBindingAdapter {

	@BindingAdapter(value = {"loadableDrawableStart", "loadableDrawableSize", "loadableDrawableFail"})
	public static void loadableDrawableStart(TextView textView, ImageData url, float size, Drawable fail) {
		// Any target stored under R.id.loadable_left is cleared first, so an earlier request
		// cannot deliver into this view after it is rebound.
		Target target = (Target) textView.getTag(R.id.loadable_left);
		if (target != null) Glide.clear(target);
		// With a null ImageData the fail drawable, sized to a size-by-size square, goes in the
		// left slot, and the Glide load below still runs.
		if (url == null) {
			if (fail != null) fail.setBounds(0, 0, (int) size, (int) size);
			TextViewBindingAdapter.setDrawableLeft(textView, fail);
		}
		// The float size is truncated for the target and for every bounds call, so 24.7 becomes a
		// 24 by 24 pixel box.
		target = new SimpleTarget<GlideDrawable>((int) size, (int) size) {
			// Glide passes the fail drawable given to placeholder() here, and it is shown in the
			// left slot at the same square size.
			@Override public void onLoadStarted(Drawable placeholder) {
				if (placeholder != null) {
					placeholder.setBounds(0, 0, (int) size, (int) size);
					TextViewBindingAdapter.setDrawableLeft(textView, placeholder);
				}
			}
			@Override public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
				TextViewBindingAdapter.setDrawableStart(textView, new DrawablePlaceholder((int) size, (int) size, resource));
			}
			@Override public void onLoadFailed(Exception e, Drawable errorDrawable) {
				super.onLoadFailed(e, errorDrawable);
				// A failed load empties the start slot.
				TextViewBindingAdapter.setDrawableStart(textView, null);
			}
		};
		Glide.with(textView.getContext()).load(url).dontAnimate().placeholder(fail).into(target);
	}

	/**
	 * Mirrors loadableDrawableStart but fills the top slot, reads the same tag key, and has no
	 * onLoadFailed override.
	 */
	@BindingAdapter(value = {"loadableDrawableTop", "loadableDrawableSize", "loadableDrawableFail"})
	public static void loadableDrawableTop(TextView textView, ImageData url, float size, Drawable fail) {
		Target target = (Target) textView.getTag(R.id.loadable_left);
		if (target != null) Glide.clear(target);
		if (url == null) {
			if (fail != null) fail.setBounds(0, 0, (int) size, (int) size);
			TextViewBindingAdapter.setDrawableTop(textView, fail);
		}
		target = new SimpleTarget<GlideDrawable>((int) size, (int) size) {
			@Override public void onLoadStarted(Drawable placeholder) {
				if (placeholder != null) {
					placeholder.setBounds(0, 0, (int) size, (int) size);
					TextViewBindingAdapter.setDrawableTop(textView, placeholder);
				}
			}
			@Override public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
				TextViewBindingAdapter.setDrawableTop(textView, new DrawablePlaceholder((int) size, (int) size, resource));
			}
		};
		Glide.with(textView.getContext()).load(url).dontAnimate().placeholder(fail).into(target);
	}

	@BindingAdapter("padding")
	public static void setPadding(View view, Rect r) {
		// A null Rect sets all four paddings to zero.
		view.setPadding(r == null ?  0 : r.left, r == null ? 0 : r.top, r == null ? 0 : r.right, r == null ? 0 : r.bottom);
	}

	@BindingAdapter("percentPadding")
	public static void setPercentPadding(final View view, final Rect r) {
		// After every layout change the padding is worked out again from the current width, with
		// each Rect field read as a percentage. Top and bottom are also taken from the width, and
		// integer division truncates. With a width of 200 and Rect(10, 5, 10, 5) the padding is
		// 20, 10, 20, 10.
		if (r != null)
			view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
				int width = right - left;
				view.setPadding(
						(r.left * width) / 100,
						(r.top * width) / 100,
						(r.right * width) / 100,
						(r.bottom * width) / 100);
			});
	}

	@BindingAdapter("drawableTint")
	public static void setDrawableTint(TextView view, int color) {
		// mutate() comes before setColorFilter so the tint does not spread to other drawables that
		// share the same constant state.
		for (Drawable d : view.getCompoundDrawables()) {
			if (d != null) {
				d.mutate();
				d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
			}
		}
		// On API 17 and above the relative start and end drawables are tinted as well, since they
		// may differ from the absolute array.
		if (AndroidVersionHelper.hasJellyBeanMr1()) {
			for (Drawable d : view.getCompoundDrawablesRelative()) {
				if (d != null) {
					d.mutate();
					d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
				}
			}
		}
	}

	@BindingAdapter("fontName")
	public static void setFont(TextView view, String name) {
		Typeface typeFace = FontsHelper.getTypeFace(view.getContext(), name);
		// A null typeface from FontsHelper keeps the view's current font.
		if (typeFace != null) view.setTypeface(typeFace);
	}

	@BindingAdapter("layout_gravity")
	public static void setLayoutGravity(View v, int layout_gravity) {
		// Only FrameLayout and LinearLayout params carry a gravity field, so the value is ignored
		// for any other parent.
		ViewGroup.LayoutParams params = v.getLayoutParams();
		if (params instanceof FrameLayout.LayoutParams) {
			((FrameLayout.LayoutParams) params).gravity = layout_gravity;
			v.requestLayout();
		} else if (params instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) params).gravity = layout_gravity;
			v.requestLayout();
		}
	}

	@BindingAdapter(value = {"drawableStart", "drawableSize"}, requireAll = false)
	public static void setDrawableStart(TextView view, @DrawableRes int drawable, Float size) {
		Drawable leftDrawable = AppCompatResources.getDrawable(view.getContext(), drawable);
		// With requireAll false, a missing drawableSize arrives as null, and the drawable then
		// keeps its intrinsic bounds instead of being wrapped.
		if (size != null) leftDrawable = new DrawablePlaceholder(size.intValue(), size.intValue(), leftDrawable);
		// The other three slots are read back and passed on unchanged. On API 17 and above the
		// indexes are start, top, end and bottom; below it they are left, top, right and bottom.
		Drawable[] relative = AndroidVersionHelper.hasJellyBeanMr1() ? view.getCompoundDrawablesRelative() : view.getCompoundDrawables();
		if (AndroidVersionHelper.hasJellyBeanMr1())
			view.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, relative[1], relative[2], relative[3]);
		else
			view.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, relative[1], relative[2], relative[3]);
	}

	@BindingAdapter("colorFilter")
	public static void setImageViewColorFilter(ImageView view, @ColorInt int colorFilter) {
		view.setColorFilter(colorFilter);
	}
}

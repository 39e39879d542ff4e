/*
 * Data Binding adapters that generated binding code calls to apply custom and overridden layout
 * attributes to views. Most of them resolve CR color keys and SR string keys through the App's
 * color and string resources. They then build ColorStateLists, tint drawables or backgrounds, load
 * images with Glide, or edit layout params and padding. The class keeps no fields, so the only
 * shared state is the App-level resources and the views themselves. Several overloads register the
 * same attribute name and are told apart only by their parameter types.
 */
package co.galtefen.alsma.presentation.other;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.SublineItem;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.CheckableImageView;
import co.galtefen.alsma.presentation.view.drawable.DrawablePlaceholder;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.FontsHelper;
import co.galtefen.alsma.utils.ColorStateListBuilder;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.LocaleUtils;
import co.galtefen.alsma.utils.ResourcesUtils;

import com.annimon.stream.Stream;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

public class BindingAdapters {
	@BindingAdapter(value = { "subline", "subtitleTimeStyle", "sublineIconSize", "sublineTintColor" })
	public static void setSubline(TextView textView, SublineItem subline, Integer timeStyle, Float sublineIconSize, @ColorInt int sublineTintColor) {
		// The icon is set first and separately, so a null subline clears both the compound
		// drawable and the text.
		setSublineIcon(textView, subline == null ? null : subline.getIconSn(), sublineIconSize, sublineTintColor);
		String text = null;
		if (subline != null) {
			Calendar dateTime = subline.getDateTime();
			if (dateTime == null) {
				text = subline.getValueTrimmed();
			} else {
				// The formatted date is cached on the SublineItem itself, so later rebinds of the
				// same item reuse the stored string and skip formatting.
				if (TextUtils.isEmpty(subline.getDateFormatted())) {
					// Formatting uses the Calendar's own time zone rather than the device zone, so
					// the shown time matches the zone the item carries.
					subline.setDateFormatted(DateTimeUtils.formatInTimeZone(textView.getContext(), dateTime.getTimeInMillis(), dateTime.getTimeZone(), timeStyle));
				}
				text = subline.getDateFormatted();
			}
		}
		// Text stays null when subline is null, which clears any earlier value on a recycled view.
		textView.setText(text);
	}

	@BindingAdapter("imageData")
	public static void setImageData(ImageView imageView, ImageData imageData) {
		// Glide ties the request to the view's context, and into() replaces any earlier request
		// aimed at this ImageView.
		Glide.with(imageView.getContext()).load(imageData).into(imageView);
	}

	@BindingAdapter(value = { "subtitleIcon", "subtitleIconSize", "sublineTintColor" })
	public static void setSublineIcon(TextView textView, String iconSourceName, Float iconSize, @ColorInt int sublineTintColor) {
		Drawable drawable = null;
		if (!TextUtils.isEmpty(iconSourceName)) {
			// Android resource names cannot contain '-', so a name such as "arrow-up" becomes
			// "arrow_up" before the drawable lookup.
			String resourceName = iconSourceName.replace('-', '_');
			int resId = ResourcesUtils.getResourceId(textView.getContext(), ResourcesUtils.ResourceType.drawable, resourceName);
			// Only a positive id counts as found; otherwise drawable stays null and any existing
			// start icon is cleared below.
			if (resId > 0) {
				drawable = AppCompatResources.getDrawable(textView.getContext(), resId);
			}
		}

		// the exclusion check uses the original icon name, not the resource name
		if (drawable != null && !SublineTintExclusions.isIconExcluded(iconSourceName)) {
			// mutate() gives this drawable its own state, so the color filter does not spread to
			// other users of the same resource.
			drawable.mutate();
			drawable.setColorFilter(sublineTintColor, PorterDuff.Mode.SRC_ATOP);
		}

		if (drawable != null && iconSize != null) {
			// The float size is truncated for both width and height, e.g. 16.7f gives a 16 by 16
			// placeholder wrapping the icon.
			drawable = new DrawablePlaceholder(iconSize.intValue(), iconSize.intValue(), drawable);
		}
		// In right-to-left locales the icon goes on the right, so it stays at the start of the
		// text either way.
		if (LocaleUtils.isRtl(textView.getContext())) {
			TextViewBindingAdapter.setDrawableRight(textView, drawable);
		} else {
			TextViewBindingAdapter.setDrawableLeft(textView, drawable);
		}
	}

	@BindingAdapter(value = "layout_height")
	public static void setHeight(View view, int heightDp) {
		// Zero is treated as "not set" and leaves the current layout params unchanged, so this
		// attribute cannot force a height of 0.
		if (heightDp == 0) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// The bound value is in dp and is converted to pixels for the current display before it is
		// stored.
		params.height = DeviceUtils.convertDpToPixel(heightDp, view.getContext());
		view.setLayoutParams(params);
	}

	@BindingAdapter("layout_heightPx")
	public static void setHeight(View view, float heightPx) {
		if (heightPx == 0) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// The pixel value is truncated, not rounded, e.g. 12.9f becomes 12.
		params.height = (int)heightPx;
		view.setLayoutParams(params);
	}

	@BindingAdapter("backgroundStateList")
	public static void setBackgroundStateList(View view, StateListDrawable background) {
		view.setBackground(background);
	}

	@BindingAdapter("android:subtitleIcon")
	public static void setSublineIcon(ImageView imageView, String iconSourceName) {
		// Unlike the TextView overload, the dash-to-underscore rewrite here overwrites the
		// parameter itself; an empty or unknown name clears the image.
		Drawable drawable = null;
		if (!TextUtils.isEmpty(iconSourceName)) {
			iconSourceName = iconSourceName.replace('-', '_');
			int resId = ResourcesUtils.getResourceId(imageView.getContext(), ResourcesUtils.ResourceType.drawable, iconSourceName);
			if (resId > 0) {
				drawable = AppCompatResources.getDrawable(imageView.getContext(), resId);
			}
		}
		imageView.setImageDrawable(drawable);
	}

	@BindingAdapter("android:emojiIcon")
	public static void setEmojiIcon(ImageView imageView, int drawableResId) {
		imageView.setImageResource(drawableResId);
	}

	@BindingAdapter("android:backgroundColor")
	public static void setBackgroundColorCR(View view, @NonNull CR colorResource) {
		//noinspection ConstantConditions
		view.setBackgroundColor(App.getApplication(view.getContext()).getColorResources().getColorInt(colorResource));
	}

	@BindingAdapter(value = "text")
	public static void setText(TextView textView, @NonNull SR stringResource) {
		// A null SR clears the text instead of leaving the old value, despite the NonNull
		// annotation.
		if (stringResource == null) {
			textView.setText(null);
		} else {
			textView.setText(App.getApplication(textView.getContext()).getStringResources().getString(stringResource));
		}
	}

	@BindingAdapter("android:hint")
	public static void setHint(TextView view, SR hintResource) {
		if (hintResource == null) {
			view.setHint(null);
		} else {
			view.setHint(App.getApplication(view.getContext()).getStringResources().getString(hintResource));
		}
	}

	@BindingAdapter("backgroundColor")
	public static void setViewBackground(View view, @NonNull CR colorResource) {
		Integer color = App.getApplication(view.getContext()).getColorResources().getColorInt(colorResource);
		// If the key has no color, the existing background is kept.
		if (color != null) {
			view.setBackgroundColor(color);
		}
	}

	@BindingAdapter(value = { "android:textColor" })
	public static void setTextColor(TextView textView, int color) {
		textView.setTextColor(color);
	}

	@BindingAdapter("android:textColor")
	public static void setTextColor(TextView textView, CR colorRes) {
		//noinspection ConstantConditions
		IColorResources colorResources = App.getApplication(textView.getContext()).getColorResources();
		// A null key or a key with no color leaves the current text color in place; the lookup is
		// done a second time below for the actual value.
		if (colorRes == null || colorResources.getColorInt(colorRes) == null) {
			return;
		}
		textView.setTextColor(colorResources.getColorInt(colorRes));
	}

	@BindingAdapter(value = { "android:textColor", "android:stateActive" })
	public static void setTextColor(TextView textView, CR color, CR activeColor) {
		//noinspection ConstantConditions
		IColorResources colorResources = App.getApplication(textView.getContext()).getColorResources();
		// The checked state entry is added before the default, so checked views take activeColor
		// and all other states take color.
		textView.setTextColor(
				ColorStateListBuilder.newBuilder()
						.addState(new int[]{android.R.attr.state_checked}, colorResources.getColorInt(activeColor))
						.addDefaultState(colorResources.getColorInt(color)).build()
		);
	}

	@BindingAdapter(value = {"tint", "checked"})
	public static void setTintWithChecked(AbsTextView textView, @NonNull CR defaultColorRes, @NonNull CR checkedColorRes) {
		//noinspection ConstantConditions
		IColorResources colorResources = App.getApplication(textView.getContext()).getColorResources();
		// One state list serves every compound drawable: checkedColorRes when the view is checked,
		// defaultColorRes otherwise.
		ColorStateList colorState = ColorStateListBuilder.newBuilder()
				.addState(new int[]{android.R.attr.state_checked}, colorResources.getColorInt(checkedColorRes))
				.addDefaultState(colorResources.getColorInt(defaultColorRes)).build();

		// getCompoundDrawables returns left, top, right, bottom; each non-null slot is mutated so
		// the tint stays on this view and is written back at its index.
		Drawable[] drawables = textView.getCompoundDrawables();
		Stream.of(drawables)
				.indexed()
				.filter(it -> it.getSecond() != null)
				.forEach(it -> {
					Drawable mutatedDrawable = it.getSecond().mutate();
					mutatedDrawable.setTintList(colorState);
					drawables[it.getFirst()] = mutatedDrawable;
				});
		// Setting the array again makes the view use the mutated drawables; setCompoundDrawables
		// keeps the bounds they already carry.
		textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
	}

	@BindingAdapter(value = { "android:srcCompat" })
	public static void setSrcColorInt(ImageView view, @ColorInt int color) {
		// The color is shown as a ColorDrawable that fills the image area rather than as a tint.
		ColorDrawable colorDrawable = new ColorDrawable(color);
		view.setImageDrawable(colorDrawable);
	}

	@BindingAdapter(value = { "android:src" })
	public static void setImageDrawableRes(ImageView imageView, int drawableRes) {
		imageView.setImageResource(drawableRes);
	}

	@BindingAdapter(value = { "android:textColor", "android:stateActive" })
	public static void setTextColor(TextView textView, @ColorInt int color, @NonNull CR activeColorRes) {
		//noinspection ConstantConditions
		IColorResources colorResources = App.getApplication(textView.getContext()).getColorResources();
		// Mixed form: the default color is a raw int and only the checked color is resolved from a
		// CR key.
		textView.setTextColor(
				ColorStateListBuilder.newBuilder()
						.addState(new int[]{android.R.attr.state_checked}, colorResources.getColorInt(activeColorRes))
						.addDefaultState(color).build()
		);
	}

	@BindingAdapter(value = { "android:textColor", "android:stateActive" })
	public static void setTextColor(TextView textView, @NonNull CR color, @ColorInt int activeColor) {
		//noinspection ConstantConditions
		IColorResources colorResources = App.getApplication(textView.getContext()).getColorResources();
		// Mixed form in the other direction: the default comes from the CR key and the checked
		// color is a raw int.
		textView.setTextColor(
				ColorStateListBuilder.newBuilder()
						.addState(new int[]{android.R.attr.state_checked}, activeColor)
						.addDefaultState(colorResources.getColorInt(color)).build()
		);
	}

	@BindingAdapter(value = { "textSizeSp" })
	public static void setTextSizeSp(TextView textView, float sizeSp) {
		// SP units follow the user's system font scale, so the size grows with accessibility
		// settings.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
	}

	@BindingAdapter(value = "textSymbolic")
	public static void setTextSymbolic(TextView textView, String symbolic) {
		if (symbolic == null) {
			textView.setText(null);
		} else {
			// The string is looked up by its symbolic name instead of an SR constant; null clears
			// the text.
			textView.setText(App.getApplication(textView.getContext()).getStringResources().getString(symbolic));
		}
	}

	@BindingAdapter(value = { "tab_selected_text_color", "tab_unselected_text_color", "tab_default_text_color" })
	public static void setTabTextSelectorCR(
			TabLayout tabLayout,
			@NonNull CR selectedRes,
			@NonNull CR unselectedRes,
			@NonNull CR defaultRes
	) {
		//noinspection ConstantConditions
		IColorResources colorResources = App.getApplication(tabLayout.getContext()).getColorResources();
		// Entries go in order: selected tabs, then tabs explicitly not selected, then a default
		// for any other state.
		ColorStateList colorStateList = ColorStateListBuilder.newBuilder()
				.addState(new int[]{android.R.attr.state_selected}, colorResources.getColorInt(selectedRes))
				.addState(new int[]{-android.R.attr.state_selected}, colorResources.getColorInt(unselectedRes))
				.addDefaultState(colorResources.getColorInt(defaultRes)).build();
		tabLayout.setTabTextColors(colorStateList);
	}

	@BindingAdapter(value = { "tab_default_text_color", "tab_selected_text_color" })
	public static void setTabTextColorCR(TabLayout tabLayout, @NonNull CR colorNormal, @NonNull CR colorSelected) {
		//noinspection ConstantConditions
		IColorResources colorResources = App.getApplication(tabLayout.getContext()).getColorResources();
		// Two-color form: selected tabs get colorSelected and every other tab falls through to
		// colorNormal.
		ColorStateList colorStateList = ColorStateListBuilder.newBuilder()
				.addState(new int[]{android.R.attr.state_selected}, colorResources.getColorInt(colorSelected))
				.addDefaultState(colorResources.getColorInt(colorNormal)).build();
		tabLayout.setTabTextColors(colorStateList);
	}

	@BindingAdapter("tab_indicator_color")
	public static void setTabIndicatorBackground(TabLayout tabLayout, @NonNull CR colorResource) {
		//noinspection ConstantConditions
		tabLayout.setSelectedTabIndicatorColor(App.getApplication(tabLayout.getContext()).getColorResources().getColorInt(colorResource));
	}

	@BindingAdapter("tint")
	public static void setTint(TextView textView, CR colorResource) {
		// A null key leaves the drawables untouched; otherwise each non-null compound drawable is
		// mutated, filtered and put back, as in setTintWithChecked.
		if (colorResource != null) {
			//noinspection ConstantConditions
			@ColorInt int color = App.getApplication(textView.getContext()).getColorResources().getColorInt(colorResource);
			Drawable[] drawables = textView.getCompoundDrawables();
			Stream.of(drawables)
					.indexed()
					.filter(it -> it.getSecond() != null)
					.forEach(it -> {
						Drawable mutatedDrawable = it.getSecond().mutate();
						// SRC_ATOP paints the color over the drawable's opaque pixels and keeps
						// its transparency, so the icon shape stays the same.
						mutatedDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
						drawables[it.getFirst()] = mutatedDrawable;
					});
			textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
		}
	}

	@BindingAdapter(value = { "tint", "checked_tint" })
	public static void setTintCheckBox(CheckBox checkBox, @ColorInt int color, @ColorInt int activeColor) {
		// Tints the check box button graphic: activeColor while checked, color in every other
		// state.
		checkBox.setButtonTintList(
				ColorStateListBuilder.newBuilder()
						.addState(new int[]{android.R.attr.state_checked}, activeColor)
						.addDefaultState(color).build()
		);
	}

	@BindingAdapter(value = { "tint", "checked_tint" })
	public static void setTintCheckBox(CheckBox checkBox, CR colorResources, CR activeColorResources) {
		//noinspection ConstantConditions
		IColorResources colorResource = App.getApplication(checkBox.getContext()).getColorResources();
		// Both keys are resolved first, then the raw int overload builds the state list.
		setTintCheckBox(checkBox, colorResource.getColorInt(colorResources), colorResource.getColorInt(activeColorResources));
	}

	@BindingAdapter("fontName")
	public static void setCheckBoxFont(CheckBox checkBox, String fontName) {
		// A null font name falls back to the "regular" face.
		Typeface typeface = FontsHelper.getTypeFace(checkBox.getContext(), fontName == null ? "regular" : fontName);
		checkBox.setTypeface(typeface);
	}

	@BindingAdapter("tintInt")
	public static void setTint(View view, @ColorInt int color) {
		Drawable background = view.getBackground();
		if (background != null) {
			// DST_ATOP differs from the SRC_ATOP used by the tintModeSrcATop adapter below; a view
			// without a background is left as is.
			background.setColorFilter(color, PorterDuff.Mode.DST_ATOP);
		}
	}

	@BindingAdapter("tintModeSrcATop")
	public static void setTintSrcAtop(View view, @ColorInt int color) {
		Drawable background = view.getBackground();
		if (background != null) {
			background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		}
	}

	@BindingAdapter("tint")
	public static void setTint(View view, @NonNull CR colorResource) {
		if (colorResource == null) {
			return;
		}
		//noinspection ConstantConditions
		@ColorInt Integer color = App.getApplication(view.getContext()).getColorResources().getColorInt(colorResource);
		if (color == null) {
			return;
		}
		// The boxed color unboxes into the View int overload, so the background gets the DST_ATOP
		// filter.
		setTint(view, color);
	}

	@BindingAdapter("backgroundTint")
	public static void setBackgroundTintCR(View view, @NonNull CR colorResource) {
		if (colorResource == null) {
			return;
		}
		//noinspection ConstantConditions
		@ColorInt Integer color = App.getApplication(view.getContext()).getColorResources().getColorInt(colorResource);
		if (color == null) {
			return;
		}
		// Uses the platform background tint with one color for every state, rather than a color
		// filter.
		view.setBackgroundTintList(ColorStateList.valueOf(color));
	}

	@BindingAdapter("tint")
	public static void setTint(ImageView view, @ColorInt int color) {
		// The cast to View picks the background overload; without it this call would resolve to
		// this method again and recurse without end.
		setTint((View)view, color);
		// After the background is filtered, the image content is filtered with the same color.
		view.setColorFilter(color);
	}

	@BindingAdapter("tintInt")
	public static void setTintBg(View view, @ColorInt int color) {
		// Replaces the whole background with a new solid GradientDrawable instead of tinting the
		// existing one.
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		view.setBackground(drawable);
	}

	@BindingAdapter("tint")
	public static void setTint(CheckableImageView view, @NonNull CR colorResource) {
		// The resolved color is applied as a color filter on the checkable image itself.
		if (colorResource == null) {
			return;
		}
		//noinspection ConstantConditions
		view.setColorFilter(App.getApplication(view.getContext()).getColorResources().getColorInt(colorResource));
	}

	@BindingAdapter("tint")
	public static void setTint(ImageView view, @NonNull CR colorResource) {
		if (colorResource == null) {
			return;
		}
		//noinspection ConstantConditions
		@ColorInt Integer color = App.getApplication(view.getContext()).getColorResources().getColorInt(colorResource);
		if (color == null) {
			return;
		}
		view.setColorFilter(color);
	}

	@BindingAdapter(value = { "tint", "defaultTint" })
	public static void setTintWithDefault(ImageView view, @NonNull CR colorResource, @NonNull CR defaultColor) {
		if (colorResource == null) {
			return;
		}
		//noinspection ConstantConditions
		IColorResources colorResources = App.getApplication(view.getContext()).getColorResources();
		@ColorInt Integer color = colorResources.getColorInt(colorResource);
		@ColorInt Integer defaultColorInt = colorResources.getColorInt(defaultColor);
		// Returns only when neither key yields a color; the Integer overload then prefers the main
		// color and falls back to the default.
		if (color == null && defaultColorInt == null) {
			return;
		}
		setTintWithDefault(view, color, defaultColorInt);
	}

	@BindingAdapter(value = { "tint", "defaultTint" })
	public static void setTintWithDefault(ImageView view, @ColorInt Integer colorInt, @ColorInt Integer defaultColorInt) {
		// A non-null main color wins; a null main color falls back to the default; if both are
		// null the current filter stays.
		if (colorInt != null) {
			view.setColorFilter(colorInt);
		} else if (defaultColorInt != null) {
			view.setColorFilter(defaultColorInt);
		}
	}

	@BindingAdapter(value = { "tint" })
	public static void setTint(ImageView view, @ColorInt Integer color) {
		if (color != null) {
			view.setColorFilter(color);
		}
	}

	@BindingAdapter("tintPorterDuffMode")
	public static void setTintSrcATop(ImageView view, @ColorInt Integer color) {
		if (color != null) {
			// Unlike the plain "tint" overload, this one states SRC_ATOP explicitly, keeping the
			// image's alpha while replacing its colors.
			view.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		}
	}


	@BindingAdapter(value = "cc_border_background")
	public static void setColoredBorderBackgroundCR(View view, @NonNull CR backgroundRes) {
		// Single-attribute form with defaults: colorSynergy as the fallback border color, a 1dp
		// border and 5dp corners.
		setColoredBorderBackgroundCR(view, backgroundRes, CR.colorSynergy, 1f, 5f);
	}

	@BindingAdapter(value = { "cc_border_background", "cc_border_background_default_color", "cc_border_background_border_width_dp", "cc_border_background_corner_radius_dp" })
	public static void setColoredBorderBackgroundCR(
			View view,
			@NonNull CR backgroundRes,
			@NonNull CR defaultColorRes,
			float borderWidthDp,
			float cornerRadiusDp
	) {
		if (backgroundRes == null || defaultColorRes == null) {
			return;
		}

		Context context = view.getContext();
		//noinspection ConstantConditions
		int borderWidth = DeviceUtils.convertDpToPixel(borderWidthDp, context);
		int cornerRadius = DeviceUtils.convertDpToPixel(cornerRadiusDp, context);

		IColorResources colorResource = App.getApplication(context).getColorResources();
		Integer colorInt = colorResource.getColorInt(backgroundRes);
		// The default key is used only when the main key has no color; if both fail the background
		// is left unchanged.
		if (colorInt == null) {
			colorInt = colorResource.getColorInt(defaultColorRes);
		}
		if (colorInt == null) {
			return;
		}

		GradientDrawable gradientDrawable = new GradientDrawable();
		//noinspection ConstantConditions
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		// Only a stroke is set and no fill color, so the drawable draws an outlined rounded
		// rectangle over a transparent interior.
		gradientDrawable.setStroke(borderWidth, colorInt);
		gradientDrawable.setCornerRadius(cornerRadius);
		view.setBackground(gradientDrawable);
	}

	@BindingAdapter(value = { "android:textColor", "disabledColor", "android:stateActive" })
	public static void setTextColorsState(TextView textView, @NonNull CR color, @ColorInt int disabledColor, @NonNull CR activeColor) {
		//noinspection ConstantConditions
		IColorResources colorResources = App.getApplication(textView.getContext()).getColorResources();
		// Disabled views take the raw disabledColor, enabled ones take activeColor, and the
		// default entry covers any state neither matches.
		textView.setTextColor(
				ColorStateListBuilder.newBuilder()
						.addState(new int[]{-android.R.attr.state_enabled}, disabledColor)
						.addState(new int[]{android.R.attr.state_enabled}, colorResources.getColorInt(activeColor))
						.addDefaultState(colorResources.getColorInt(color)).build()
		);
	}

	@BindingAdapter(value = "text")
	public static void setButtonText(Button button, @NonNull SR stringResource) {
		if (stringResource == null) {
			button.setText(null);
		} else {
			// Same lookup as the TextView "text" adapter, registered for Button; a null key clears
			// the label.
			button.setText(App.getApplication(button.getContext()).getStringResources().getString(stringResource));
		}
	}

	@BindingAdapter("fontName")
	public static void setFont(AbsTextView textView, String fontName) {
		// A null font name falls back to "regular" before delegating to the Typeface overload.
		Typeface typeface = FontsHelper.getTypeFace(textView.getContext(), fontName == null ? "regular" : fontName);
		setFont(textView, typeface);
	}

	@BindingAdapter("android:typeface")
	public static void setFont(AbsTextView textView, Typeface typeface) {
		// A null typeface leaves the view's current typeface in place.
		if (typeface != null) {
			textView.setTypeface(typeface);
		}
	}

	@BindingAdapter("attachmentIcon")
	public static void setAttachment(ImageView view, AlsmChatAttachment attachment) {
		// A null attachment leaves the image as it was, which can keep a stale icon on a recycled
		// view.
		if (attachment == null) {
			return;
		}

		// Without an icon URL the icon comes from processType using the attachment's type group.
		if(TextUtils.isEmpty(attachment.getFileIconUrl())) {
			view.setImageResource(processType(attachment.getType()));
		} else {
			// The URL is treated as relative by ImageData.ofRelativeUrl, and dontAnimate() shows
			// the loaded image without Glide's transition.
			Glide.with(view.getContext())
					.load(ImageData.ofRelativeUrl(attachment.getFileIconUrl()))
					.dontAnimate().into(view);
		}
	}

	@BindingAdapter("android:layout_marginStartDp")
	public static void setMarginStart(View view, float startMargin) {
		// The cast requires MarginLayoutParams from the parent; the value is applied as pixels,
		// truncated, with no dp conversion despite the attribute name.
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
		// The start margin is relative, so it lands on the right in right-to-left layouts.
		layoutParams.setMarginStart((int)startMargin);
		view.setLayoutParams(layoutParams);
	}

	@BindingAdapter("android:layout_marginBottomDp")
	public static void setMarginBottom(View view, float bottomMargin) {
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
		// Like the other margin adapters the float is cast straight to pixels; bottom and top
		// margins are absolute fields.
		layoutParams.bottomMargin = (int)bottomMargin;
		view.setLayoutParams(layoutParams);
	}

	@BindingAdapter("android:layout_marginTopDp")
	public static void setMarginTop(View view, float topMargin) {
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
		layoutParams.topMargin = (int)topMargin;
		view.setLayoutParams(layoutParams);
	}

	@BindingAdapter("android:layout_marginEndDp")
	public static void setMarginEnd(View view, float endMargin) {
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
		layoutParams.setMarginEnd((int)endMargin);
		view.setLayoutParams(layoutParams);
	}

	@BindingAdapter("android:paddingStart")
	public static void setPaddingStart(View view, float value) {
		// Relative padding replaces only the start side and copies the other three from the view's
		// current padding.
		view.setPaddingRelative(
				(int)value,
				view.getPaddingTop(),
				view.getPaddingEnd(),
				view.getPaddingBottom()
		);
	}

	@BindingAdapter("android:paddingBottom")
	public static void setPaddingBottom(View view, float value) {
		// Only the bottom changes; start, top and end are read back so they are kept.
		view.setPaddingRelative(
				view.getPaddingStart(),
				view.getPaddingTop(),
				view.getPaddingEnd(),
				(int)value
		);
	}

	@BindingAdapter("android:paddingTop")
	public static void setPaddingTop(View view, float value) {
		view.setPaddingRelative(
				view.getPaddingStart(),
				(int)value,
				view.getPaddingEnd(),
				view.getPaddingBottom()
		);
	}

	@BindingAdapter("android:paddingEnd")
	public static void setPaddingEnd(View view, float value) {
		view.setPaddingRelative(
				view.getPaddingStart(),
				view.getPaddingTop(),
				(int)value,
				view.getPaddingBottom()
		);
	}

	@BindingAdapter("android:layout_centerVertical")
	public static void setCenterVertical(View view, boolean centerVertical) {
		// The cast requires RelativeLayout params, so the view must sit directly inside a
		// RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
		if (centerVertical) {
			// A false value removes the rule, so rebinding from true to false undoes the
			// centering.
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
		}
		view.setLayoutParams(layoutParams);
	}

	@BindingAdapter("android:layout_alignParentTop")
	public static void alignParentTop(View view, boolean alignParentTop) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
		if (alignParentTop) {
			// Same add/remove pattern as centerVertical, so the binding can switch alignment on
			// and off.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else {
			layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
		}
		view.setLayoutParams(layoutParams);
	}

	@BindingAdapter(value = {"background", "backgroundDefault", "textColor", "textColorDefault" })
	public static void setCRWithDefaults(TextView textView, @NonNull CR backgroundRes, CR backgroundDefaultRes, @NonNull CR textColorRes, CR textColorDefaultRes) {
		// Background and text color are resolved on their own, each with its own fallback, so one
		// can apply while the other is skipped.
		setCRBackgroundWithDefaults(textView, backgroundRes, backgroundDefaultRes);
		setTextColorCRWithDefaults(textView, textColorRes, textColorDefaultRes);
	}

	@BindingAdapter(value = {"background", "backgroundDefault" })
	public static void setCRBackgroundWithDefaults(View view, @NonNull CR backgroundRes, CR backgroundDefaultRes) {
		//noinspection ConstantConditions
		IColorResources colorResources = App.getApplication(view.getContext()).getColorResources();
		// The default key is tried only if the main key has no color; if neither has one the
		// background is left as is.
		Integer backgroundColor = colorResources.getColorInt(backgroundRes);
		if (backgroundColor == null) {
			backgroundColor = colorResources.getColorInt(backgroundDefaultRes);
		}
		if (backgroundColor == null) {
			return;
		}

		view.setBackgroundColor(backgroundColor);
	}

	@BindingAdapter(value = {"backgroundCR", "backgroundDefaultDrawable" })
	public static void setCRBackgroundWithDefaults(View view, CR backgroundColorRes, Drawable backgroundDefaultDrawable) {
		//noinspection ConstantConditions
		IColorResources colorResources = App.getApplication(view.getContext()).getColorResources();
		// A missing color falls back to the given drawable; if that is also null the current
		// background stays.
		Integer backgroundColor = colorResources.getColorInt(backgroundColorRes);
		if (backgroundColor == null) {
			if (backgroundDefaultDrawable == null) {
				return;
			}
			view.setBackground(backgroundDefaultDrawable);
			return;
		}

		view.setBackgroundColor(backgroundColor);
	}

	@BindingAdapter(value = {"textColorCR", "textColorDefaultCR" })
	public static void setTextColorCRWithDefaults(TextView textView, @NonNull CR textColorRes, CR textColorDefaultRes) {
		//noinspection ConstantConditions
		IColorResources colorResources = App.getApplication(textView.getContext()).getColorResources();
		// Same fallback order as the background: the main key first, then the default key, then no
		// change.
		Integer textColor = colorResources.getColorInt(textColorRes);
		if (textColor == null) {
			textColor = colorResources.getColorInt(textColorDefaultRes);
		}
		if (textColor == null) {
			return;
		}

		textView.setTextColor(textColor);
	}

	@BindingAdapter("android:layout_width")
	public static void setWidth(View view, int width) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// The width is stored as given, so it takes raw pixels or the layout constants
		// MATCH_PARENT (-1) and WRAP_CONTENT (-2).
		layoutParams.width = width;
		view.setLayoutParams(layoutParams);
		view.requestLayout();
	}

	@BindingAdapter("glide")
	public static void withGlide(ImageView imageView, DrawableRequestBuilder requestBuilder) {
		// A null request leaves whatever the ImageView already shows.
		if (requestBuilder != null) {
			requestBuilder.into(imageView);
		}
	}

	@BindingAdapter("android:selected")
	public static void setSelected(View view, boolean selected) {
		view.setSelected(selected);
	}

	@BindingAdapter("android:glide")
	public static void setGlideRequest(ImageView view, DrawableRequestBuilder request) {
		// Same behaviour as the "glide" adapter, registered under the android namespace.
		if (request != null) {
			request.into(view);
		}
	}

	/**
	 * Maps an attachment type group to its local chat icon; GENERIC and any group not listed fall
	 * back to the generic icon. typeGroup must be non-null, since a switch on a null enum throws
	 * NullPointerException.
	 */
	private static int processType(AlsmChatAttachment.TypeGroup typeGroup) {
		switch (typeGroup) {
			case ARCHIVE:
				return R.drawable.ic_chat_archive;
			case TEXT:
				return R.drawable.ic_chat_text;
			case CALENDAR:
				return R.drawable.ic_chat_calendar;
			case GRAPHICS:
				return R.drawable.ic_chat_image;
			case MAIL:
				return R.drawable.ic_chat_mail;
			case TABLE:
				return R.drawable.ic_chat_table;
			case GENERIC:
			default:
				return R.drawable.ic_chat_generic;
		}
	}

}

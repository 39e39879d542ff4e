package com.valrorio.meridian.maps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.internal.util.Dev;
import com.valrorio.meridian.internal.util.Strings;
import com.valrorio.meridian.views.MeridianIconDrawable;

@SuppressWarnings("unused")
public class PlacemarkMarker extends Marker
{
	/**
	 * The default size in DP of the text for a placemark on the map.
	 */
	public static final int DEFAULT_TEXT_SIZE = 12;

	/**
	 * Shared across all instances and loaded from assets only once, on first construction.
	 */
	private static Typeface boldTypeface;
	private Context context;
	private Drawable icon;
	private Drawable iconBacking;
	private int iconSize;
	private PlacemarkMarkerOptions options;
	private final Placemark placemark;
	private DynamicLayout fillLayout;
	private DynamicLayout strokeLayout;
	private int spacing;
	private final TextPaint fillPaint;
	private final TextPaint strokePaint;
	private int bitmapWidth = 0;
	private int bitmapHeight = 0;

	private PlacemarkMarker(@NonNull Context context, @NonNull Placemark placemark, @Nullable PlacemarkMarkerOptions options)
	{
		this(context, placemark, options, null);
	}

	private PlacemarkMarker(@NonNull Context context, @NonNull Placemark placemark, @Nullable PlacemarkMarkerOptions options, @Nullable MarkerListener listener)
	{
		super(placemark.getX(), placemark.getY(), 0.5f, 0.5f, 1.0f);

		// Keeps the application context so the marker does not hold an Activity alive while it
		// waits to lay out lazily.
		this.context = context.getApplicationContext();
		this.options = options;
		this.placemark = placemark;

		setListener(listener);
		setMaxZoomLevel(placemark.getMaxZoomLevel());
		setMinZoomLevel(placemark.getMinZoomLevel());

		Typeface typeface = loadTypeface(context);

		fillPaint = new TextPaint();
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAntiAlias(true);
		fillPaint.setTypeface(typeface);

		strokePaint = new TextPaint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setAntiAlias(true);
		strokePaint.setColor(Color.WHITE);
		strokePaint.setAlpha(127);
		strokePaint.setTypeface(typeface);
		strokePaint.setStrokeWidth(1);

		// Must run after both paints exist, since it sets their size and the fill colour from
		// options or the placemark.
		updatePaints();
	}

	/**
	 * Widest single word of the text, so wrapping never splits a word; splits on each whitespace
	 * char, so "A  B" yields an empty piece that measures 0.
	 */
	private float measureLongestLine(@NonNull TextPaint paint, @NonNull String text)
	{
		String[] pieces = text.split("\\s");
		float longestSize = 0;
		for (String p : pieces)
		{
			float size = paint.measureText(p);
			if (longestSize < size)
			{
				longestSize = size;
			}
		}
		return longestSize;
	}

	private Typeface loadTypeface(@NonNull Context context)
	{
		if (boldTypeface != null)
		{
			return boldTypeface;
		}
		boldTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf");
		return boldTypeface;
	}

	/**
	 * A positive resource id wins; otherwise the type's icon is used, forced to white so it reads
	 * on the tinted backing. Returns null when context is null.
	 */
	private static Drawable getIconDrawable(Context context, Placemark placemark, int iconResId)
	{
		if (context == null)
		{
			return null;
		}

		Drawable icon;

		if (iconResId > 0)
		{
			icon = ResourcesCompat.getDrawable(context.getResources(), iconResId, null);
		}
		else
		{
			icon = MeridianIconDrawable.getDrawableForType(context, placemark.getType());
			if (icon != null)
			{
				icon.setColorFilter(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP));
			}
		}

		return icon;
	}

	@Nullable
	private static Drawable getBackingDrawable(Context context, Placemark placemark, PlacemarkMarkerOptions options)
	{
		if (context != null && placemark != null)
		{
			return tintDrawable(getDrawable(context, "iconbacking"), (options != null) ? options.getIconColor() : placemark.getColor());
		}

		return null;
	}

	/**
	 * Each RGB output becomes a third of the source channel plus a fixed offset from the colour;
	 * alpha passes through. With colour (200, 0, 0), a source red of 90 maps to 30 + 200 = 230.
	 */
	private static Drawable tintDrawable(@Nullable Drawable drawable, int color)
	{
		if (drawable == null)
		{
			return drawable;
		}

		final ColorMatrix colorMatrix = new ColorMatrix();
		float colorScale = 1f / 3;
		float[] matrix = colorMatrix.getArray();
		matrix[0] = colorScale;
		matrix[1] = matrix[2] = matrix[3] = 0;
		matrix[4] = Color.red(color);
		matrix[5] = 0;
		matrix[6] = colorScale;
		matrix[7] = matrix[8] = 0;
		matrix[9] = Color.green(color);
		matrix[10] = matrix[11] = 0;
		matrix[12] = colorScale;
		matrix[13] = 0;
		matrix[14] = Color.blue(color);
		// Only the alpha row keeps a 1 (index 18), so transparency of the backing shape is
		// preserved.
		matrix[15] = matrix[16] = matrix[17] = matrix[19] = 0;
		matrix[18] = 1;
		drawable.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

		return drawable;
	}

	/**
	 * Called again whenever options change; layouts already built keep their old widths until
	 * rebuilt.
	 */
	private void updatePaints()
	{

		if (options == null)
		{
			fillPaint.setTextSize(Dev.get().dpToPix(DEFAULT_TEXT_SIZE));
			fillPaint.setColor(placemark.getColor());
		}
		else
		{
			fillPaint.setTextSize(Dev.get().dpToPix(options.getTextSize()));
			fillPaint.setColor(options.getTextColor());
		}

		if (options == null)
		{
			strokePaint.setTextSize(Dev.get().dpToPix(DEFAULT_TEXT_SIZE));
		}
		else
		{
			strokePaint.setTextSize(Dev.get().dpToPix(options.getTextSize()));
		}
	}

	@NonNull
	private String getDisplayText()
	{
		// Empty text yields zero-width layouts, which getBitmap treats as "no label".
		if (options != null && !options.showsTextOnMap())
		{
			return "";
		}
		return getName();
	}

	/**
	 * Assumes options is non-null; getIcon, getIconPadding and the text measurement would throw
	 * otherwise. The builder always supplies options.
	 */
	private void initLayouts(Context ctx)
	{
		String name = getDisplayText();

		icon = getIconDrawable(ctx, placemark, options.getIcon());
		iconBacking = getBackingDrawable(ctx, placemark, options);

		if (icon != null)
		{
			// Larger icon side plus 8dp plus padding, e.g. a 24px icon at density 2 with default
			// padding 4: 24 + 16 + 8 = 48.
			iconSize = ((icon.getIntrinsicWidth() > icon.getIntrinsicHeight()) ? icon.getIntrinsicWidth() : icon.getIntrinsicHeight()) + Dev.get().dpToPix(8) + Dev.get().dpToPix(options.getIconPadding());
		}

		if (iconBacking == null)
		{
			// Leaves bitmapWidth at 0, so every getBitmap call retries this method and then fails
			// on the null layouts.
			return;
		}

		// Label width starts at three icon widths, grows to fit the longest word, then shrinks to
		// the full text width so short names are not padded.
		int width = (int) Math.ceil(iconSize * 3f);
		int wrapTextWidth = (int) Math.ceil(measureLongestLine(fillPaint, name) * 1f);
		int fullTextWidth = (int) Math.ceil(fillPaint.measureText(name));

		if (width < wrapTextWidth)
		{
			width = wrapTextWidth;
		}
		if (fullTextWidth < width)
		{
			width = fullTextWidth;
		}

		fillLayout = new DynamicLayout(name, fillPaint, width, Layout.Alignment.ALIGN_CENTER, 0.8f, 0, false);
		strokeLayout = new DynamicLayout(name, strokePaint, width, Layout.Alignment.ALIGN_CENTER, 0.8f, 0, false);


		// Bitmap must fit both the label and the icon, whichever is wider.
		bitmapWidth = (strokeLayout.getWidth() >= iconSize) ? strokeLayout.getWidth() : iconSize;
		bitmapHeight = strokeLayout.getHeight();
		// On Lollipop and earlier the layout height is extended by the font descent so descenders
		// are not clipped.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
		{
			bitmapHeight += (int) Math.ceil(strokePaint.getFontMetrics().descent);
		}
		// With a label, the icon sits on top with 1dp between; with no label the bitmap is just
		// the icon.
		if (strokeLayout.getWidth() > 0 && icon != null)
		{
			bitmapHeight += iconSize + Dev.get().dpToPix(1);
		} else if (icon != null)
		{
			bitmapHeight = iconSize;

		}

		spacing = Dev.get().dpToPix(1);
	}

	/**
	 * Gets a drawable asset, falling back to the "mr_" prefixed version.
	 *
	 * @param context The context to use.
	 * @param name    The name of the drawable.
	 * @return A Drawable if found, null otherwise.
	 */
	public static Drawable getDrawable(Context context, String name)
	{
		int resId = context.getResources().getIdentifier(
			"mrs_" + name,
			"drawable",
			context.getPackageName()
		);
		if (resId == 0)
		{
			resId = context.getResources().getIdentifier(
				"mr_" + name,
				"drawable",
				context.getPackageName()
			);
		}
		if (resId != 0)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				return context.getResources().getDrawable(resId, null);
			}
			else
			{
				return context.getResources().getDrawable(resId);
			}
		}
		return null;
	}

	/**
	 * Determines if a Placemark object has enough data to be drawn as a PlacemarkMarker object.
	 *
	 * @param ctx   The Context object to perform operations on.
	 * @param placemark The Placemark model object to check.
	 * @return True If the Placemark has a valid name or type, false otherwise.
	 */
	public static boolean isDrawable(@Nullable Context ctx, @NonNull Placemark placemark)
	{
		if (placemark.isHideOnMap())
		{
			return false;
		}
		else if (ctx == null)
		{
			return false;
		}
		else if (!Strings.isNullOrEmpty(placemark.getName()))
		{
			return true;
		}
		else if (!Strings.isNullOrEmpty(MeridianIconDrawable.TypeHandler.getStringForType(placemark.getType())))
		{
			return true;
		}
		return false;
	}

	@Override
	public Bitmap getBitmap()
	{
		// bitmapWidth 0 means layouts are not built yet; a new bitmap is created on every call.
		if (bitmapWidth == 0)
		{
			initLayouts(context);
		}

		Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		int start = 0;
		if (strokeLayout.getWidth() > 0)
		{
			// Offset that centres the icon over the label; negative when the icon is wider than
			// the label.
			start = (int) Math.ceil((strokeLayout.getWidth() / 2f) - (iconSize / 2f));
		}

		int iconStart = 0;
		// When the icon is wider, the icon starts at 0 and the label is shifted right by the
		// difference instead.
		if (start < 0)
		{
			iconStart = Math.abs(start);
			start = 0;
		}

		if (iconBacking != null && icon != null)
		{
			iconBacking.setBounds(start, 0, start + iconSize, iconSize);
			// The tint is re-applied on each draw so an options colour change shows without
			// rebuilding the layouts.
			tintDrawable(iconBacking, (options != null) ? options.getIconColor() : placemark.getColor());
			iconBacking.draw(canvas);

			int iconPaddingW = (iconSize - icon.getIntrinsicWidth()) / 2;
			int iconPaddingH = (iconSize - icon.getIntrinsicHeight()) / 2;
			icon.setBounds(
				start + iconPaddingW,
				iconPaddingH,
				start + iconPaddingW + icon.getIntrinsicWidth(),
				iconPaddingH + icon.getIntrinsicHeight()
			);
			icon.draw(canvas);
		}

		if (fillLayout.getWidth() > 0)
		{
			if (iconBacking != null && icon != null)
			{
				// Moves the label below the icon and the spacing gap, and horizontally to line up
				// with the centred icon.
				canvas.translate(iconStart, iconSize + spacing);
			}

			fillLayout.draw(canvas);
			// Stroke drawn after fill, as a half-transparent white outline over the text.
			strokeLayout.draw(canvas);
		}

		return bitmap;
	}

	@Override
	public String getCalloutTitle()
	{
		// Provides a placemark type as a default when no name exists.
		if (Strings.isNullOrEmpty(super.getCalloutTitle()))
		{
			return placemark.getTypeName();
		}
		else
		{
			return super.getCalloutTitle();
		}
	}

	/**
	 * Falls back to the placemark name; "label_" types are shown upper-case. Throws if both names
	 * are null for a label type.
	 */
	@Override
	public String getName()
	{
		String name = super.getName();

		if (Strings.isNullOrEmpty(name))
		{
			name = placemark.getName();
		}

		// Labels
		if (!Strings.isNullOrEmpty(placemark.getType()) && placemark.getType().startsWith("label_"))
		{
			name = name.toUpperCase();
		}

		return name;
	}

	/**
	 * Gets the Placemark model object associated with this PlacemarkMarker object.
	 *
	 * @return The Placemark model object.
	 */
	@NonNull
	public Placemark getPlacemark()
	{
		return placemark;
	}

	/**
	 * Custom options for the container.
	 *
	 * @return A PlacemarkMarkerOptions object with custom options for the container.
	 */
	public PlacemarkMarkerOptions getPlacemarkMarkerOptions()
	{
		return options;
	}

	/**
	 * Custom options for the container.
	 *
	 * @param options A PlacemarkMarkerOptions object with custom options for the container.
	 */
	public void setPlacemarkMarkerOptions(@NonNull PlacemarkMarkerOptions options)
	{
		this.options = options;
		updatePaints();
		// Forces getBitmap to rebuild the icon, layouts and bitmap size from the new options.
		iconSize = 0;
		bitmapWidth = 0;
	}

	/**
	 * Builder pattern allows for set up of the PlacemarkMarker without calling the constructor directly.
	 */
	public static class Builder
	{
		private Context context;
		private Placemark placemark;
		private PlacemarkMarkerOptions options;

		/**
		 * Constructs a PlacemarkMarker.Builder object.
		 *
		 * @param context   The Context object that provides information about app resources.
		 * @param placemark The Placemark model object to use.
		 */
		public Builder(@NonNull Context context, @NonNull Placemark placemark)
		{
			if (context == null)
			{
				throw new UnsupportedOperationException("Must pass a non-null Context object to PlacemarkMarkerBuilder()");
			}

			if (placemark == null)
			{
				throw new UnsupportedOperationException("Must pass a non-null Placemark object to PlacemarkMarkerBuilder()");
			}

			this.context = context;
			this.placemark = placemark;
			// Options start from the placemark's colour and default text size, so builder setters
			// only override fields.
			options = PlacemarkMarkerOptions.fromPlacemark(placemark);
		}

		/**
		 * Creates a PlacemarkMarker object with the values passed to the Builder.
		 *
		 * @return The PlacemarkMarker object with the values passed to the Builder.
		 */
		@NonNull
		public PlacemarkMarker build()
		{
			return new PlacemarkMarker(context, placemark, options);
		}

		/**
		 * Set a custom icon.
		 *
		 * @param iconResId The custom icon, in the form of a drawable resource.
		 * @return The PlacemarkMarker.Builder object with a custom icon.
		 */
		@NonNull
		public Builder setIcon(int iconResId)
		{
			options.setIcon(iconResId);

			return this;
		}

		/**
		 * Set a custom icon color.
		 *
		 * @param color The custom icon color, as a color identifier.
		 * @return The PlacemarkMarker.Builder object with a custom icon color.
		 */
		@NonNull
		public Builder setIconColor(int color)
		{
			options.setIconColor(color);

			return this;
		}

		/**
		 * Set icon padding.
		 *
		 * @param padding New icon padding.
		 * @return The PlacemarkMarker.Builder object with custom icon padding.
		 */
		@NonNull
		public Builder setIconPadding(int padding)
		{
			options.setIconPadding(padding);

			return this;
		}

		/**
		 * Use custom options for the placemark.
		 *
		 * @param options The custom placemark options to use.
		 * @return The PlacemarkMarker.Builder object with custom options.
		 */
		@NonNull
		public Builder setPlacemarkMarkerOptions(@NonNull PlacemarkMarkerOptions options)
		{
			this.options = options;

			return this;
		}

		/**
		 * Sets whether placemark text displays on the Map for this PlacemarkMarker object.
		 *
		 * @param show True to display text on the Map for this PlacemarkMarker object, false to not display text.
		 * @return If passed "true", the PlacemarkMarker.Builder object with values set to display text on the Map
		 * for this PlacemarkMarker object.
		 * If passed "false", the PlacemarkMarker.Builder object with values set to not display text on the Map
		 * for this PlacemarkMarker object.
		 */
		public Builder setShowsTextOnMap(boolean show)
		{
			options.setShowsTextOnMap(show);

			return this;
		}

		/**
		 * Sets text color for this PlacemarkMarker object.
		 *
		 * @param color The text color for this PlacemarkMarker object, as a color identifier.
		 * @return The PlacemarkMarker.Builder object set with a text color for this PlacemarkMarker object.
		 */
		@NonNull
		public Builder setTextColor(int color)
		{
			options.setTextColor(color);

			return this;
		}

		/**
		 * Sets custom text size for this PlacemarkMarker object, in pixels.
		 *
		 * @param size The custom text size to use for this PlacemarkMarker object.
		 * @return The PlacemarkMarker.Builder object with custom text size for this PlacemarkMarker object.
		 */
		@NonNull
		public Builder setTextSize(float size)
		{
			options.setTextSize(size);

			return this;
		}

		/**
		 * Sets custom text size for this PlacemarkMarker object, in DP.
		 *
		 * @param size The custom text size, in DP, to use for this PlacemarkMarker object.
		 * @return The PlacemarkMarker.Builder object with custom text size for this PlacemarkMarker object.
		 */
		@NonNull
		public Builder setTextSizeInDP(float size)
		{
			options.setTextSizeInDP(size);

			return this;
		}
	}
}

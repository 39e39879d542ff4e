package com.valrorio.meridian.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.math.MathUtils;

import com.valrorio.meridian.R;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.internal.util.Strings;
import com.valrorio.meridian.views.MeridianIconDrawable;

@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
public class SelectedPinMarker extends Marker
{
	static
	{
		// Enables support lib vector drawables from resources before API 22.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			if (!AppCompatDelegate.isCompatVectorFromResourcesEnabled())
			{
				AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
			}
		}
	}

	private static Typeface semiBoldTypeface;

	private int tintColor;
	private String text;
	private String iconType;
	private final Drawable backingDrawable;
	private MeridianIconDrawable iconDrawable;
	private StaticLayout strokeLayout;
	private StaticLayout fillLayout;
	private Rect labelBounds;
	private final int textColor;
	private final int outlineColor;
	private final float maxTextWidth;
	private final float fontSize;
	private final int borderSize;
	private Bitmap cachedBitmap;

	private SelectedPinMarker(Context context, float x, float y, int color, String type, String text, String contentDescription)
	{
		// Anchor near the top of the bitmap; layoutMarker moves it down when a label is added
		// below the pin.
		super(x, y, 0.5f, 0.05f);
		// Maximum weight so this pin always outranks other markers.
		setWeight(Float.MAX_VALUE);
		setShowsCallout(false);
		setName(contentDescription);

		if (semiBoldTypeface == null)
		{
			semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "OpenSans-SemiBold.ttf");
		}

		this.textColor = ContextCompat.getColor(context, R.color.mr_placemark_text_tint);
		this.outlineColor = ContextCompat.getColor(context, R.color.mr_placemark_outline_tint);
		this.fontSize = context.getResources().getDimensionPixelSize(R.dimen.mr_placemark_pin_font_size);
		this.borderSize = context.getResources().getDimensionPixelSize(R.dimen.mr_placemark_border_size);
		this.maxTextWidth = context.getResources().getDimensionPixelSize(R.dimen.mr_placemark_pin_text_max_width);

		backingDrawable = ContextCompat.getDrawable(context, R.drawable.mr_pin_marker_backing);
		setTintColor(color);
		setText(text);
		setIconType(context, type);
	}

	private void layoutMarker()
	{
		// Skipped during construction until setIconType has built the icon.
		if (iconDrawable == null)
		{
			return;
		}
		Rect bBounds = new Rect(0, 0, backingDrawable.getIntrinsicWidth(), backingDrawable.getIntrinsicHeight());

		if (fillLayout != null)
		{
			labelBounds = new Rect(0, bBounds.bottom, strokeLayout.getWidth(), bBounds.bottom + strokeLayout.getHeight());
			bBounds.union(labelBounds);
			// Label height as a share of the total plus 0.05, so the anchor tracks the pin point
			// above the label. E.g. pin 40 high with label 20: 20/60 + 0.05 ≈ 0.38.
			setAnchor(0.5f, ((float) labelBounds.height() / bBounds.height()) + 0.05f);
		}
		else
		{
			labelBounds = null;
		}

		// when the label is wider than the backing drawable, center the backing drawable
		Rect backingBounds = new Rect(0, 0, backingDrawable.getIntrinsicWidth(), backingDrawable.getIntrinsicHeight());
		if (bBounds.width() > backingBounds.width())
		{
			backingBounds.offset((int) ((bBounds.width() - backingBounds.width()) / 2f), 0);
		}

		Rect iDestBounds = new Rect();
		// Square from the backing's width, inset 3/16 on each side, so the icon fills the middle
		// 5/8 of the pin head.
		RectF iSrcRect = new RectF(0, 0, backingDrawable.getIntrinsicWidth(), backingDrawable.getIntrinsicWidth());
		iSrcRect.inset(iSrcRect.width() * (3f / 16f), iSrcRect.width() * (3f / 16f));
		iSrcRect.offset(backingBounds.left, 0);
		RectF iDestRect = new RectF(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
		Matrix matrix = new Matrix();
		// Scales the icon into that square keeping aspect ratio, centred.
		matrix.setRectToRect(iDestRect, iSrcRect, Matrix.ScaleToFit.CENTER);
		matrix.mapRect(iDestRect);
		iDestRect.roundOut(iDestBounds);

		backingDrawable.setBounds(backingBounds);
		iconDrawable.setBounds(iDestBounds);
		// Extra 4 borders in each dimension give room for the 2-border-wide stroke on every side;
		// getBitmap shifts by 2 borders.
		setSize(bBounds.width() + (borderSize * 4), bBounds.height() + (borderSize * 4));
	}

	@Override
	public boolean canBeSelected()
	{
		return false;
	}

	@Override
	public Bitmap getBitmap()
	{
		// Reused until recycled or dropped; setters call invalidate rather than clear this field.
		if (cachedBitmap == null || cachedBitmap.isRecycled())
		{
			int[] size = getSize();
			Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);

			canvas.save();
			canvas.translate(borderSize * 2, borderSize * 2);
			backingDrawable.draw(canvas);
			iconDrawable.draw(canvas);
			if (fillLayout != null)
			{
				canvas.save();
				canvas.translate(labelBounds.left, labelBounds.top);
				// Outline first, then fill on top, so the stroke only shows outside the glyphs.
				strokeLayout.draw(canvas);
				fillLayout.draw(canvas);
				canvas.restore();
			}
			canvas.restore();

			cachedBitmap = bitmap;
		}
		return cachedBitmap;
	}

	public String getIconType()
	{
		return iconType;
	}

	public String getText()
	{
		return text;
	}

	public int getTintColor()
	{
		return tintColor;
	}

	public void setIconType(Context context, String type)
	{
		iconType = type;

		TextPaint iconPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
		iconPaint.setColor(Color.WHITE);
		// Large size so the icon glyph stays sharp when scaled down into the pin.
		iconPaint.setTextSize(1200); // max (safe) font size

		String iconText = MeridianIconDrawable.TypeHandler.getStringForType(type);
		// Unknown types fall back to the "generic" icon.
		if (iconText == null)
		{
			iconText = MeridianIconDrawable.TypeHandler.getStringForType("generic");
		}

		iconDrawable = new MeridianIconDrawable(context, iconPaint, iconText);

		layoutMarker();
		if (cachedBitmap != null)
		{
			this.invalidate(true);
		}

	}

	public void setText(String text)
	{
		this.text = text;

		if (!Strings.isNullOrEmpty(text))
		{
			TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
			strokePaint.setTextSize(fontSize);
			strokePaint.setTypeface(semiBoldTypeface);
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeJoin(Paint.Join.ROUND);
			strokePaint.setStrokeWidth(borderSize * 2);
			strokePaint.setColorFilter(new PorterDuffColorFilter(outlineColor, PorterDuff.Mode.SRC_IN));
			// Wraps the label no narrower than the pin and no wider than the maximum text width.
			int width = (int) MathUtils.clamp((int) Math.ceil(strokePaint.measureText(text)), backingDrawable.getIntrinsicWidth(), maxTextWidth);
			strokeLayout = new StaticLayout(text, strokePaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0, true);

			TextPaint fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
			fillPaint.setTextSize(fontSize);
			fillPaint.setTypeface(semiBoldTypeface);
			fillPaint.setStyle(Paint.Style.FILL);
			fillPaint.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			fillLayout = new StaticLayout(text, fillPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0, true);
		}
		else
		{
			strokeLayout = null;
			fillLayout = null;
		}

		layoutMarker();
		if (cachedBitmap != null)
		{
			this.invalidate(true);
		}
	}

	public void setTintColor(int color)
	{
		tintColor = color;
		backingDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
		if (cachedBitmap != null)
		{
			this.invalidate(true);
		}
	}

	/**
	 * Used to construct a SelectedPinMarker instance.
	 */
	public static class Builder
	{
		private final Context context;
		private float x = 0;
		private float y = 0;
		private Integer tintColor = null;
		private String iconType = null;
		private String text = null;
		private String name = null;
		private String label = null;

		/**
		 * Constructor.
		 *
		 * @param context A reference to the host app context.
		 */
		public Builder(Context context)
		{
			this.context = context;
		}

		/**
		 * Sets the map marker's position.
		 *
		 * @param x X position as a percentage of the image width.
		 * @param y Y position as a percentage of the image height.
		 * @return A reference to the Builder.
		 */
		public Builder setPosition(float x, float y)
		{
			this.x = x;
			this.y = y;
			return this;
		}

		/**
		 * Sets the map marker's icon type.
		 *
		 * @param type The icon type.
		 * @return A reference to the Builder.
		 */
		public Builder setIconType(String type)
		{
			this.iconType = type;
			return this;
		}

		/**
		 * Sets the title text to use on the marker.
		 *
		 * @param name The name to set.
		 * @return A reference to the Builder.
		 */
		public Builder setName(String name)
		{
			this.name = name;
			return this;
		}

		/**
		 * Sets the tint color to use.
		 *
		 * @param color The color to set.
		 * @return A reference to the Builder.
		 */
		public Builder setTintColor(int color)
		{
			this.tintColor = color;
			return this;
		}

		/**
		 * Sets the text to use on the map marker on selection, if any.
		 *
		 * @param text The text to set.
		 * @return A reference to the Builder.
		 */
		public Builder setText(String text)
		{
			this.text = text;
			return this;
		}

		/**
		 * Sets the attributes using the specified placemark.
		 *
		 * @param p The placemark to set.
		 * @return A reference to the Builder.
		 */
		public Builder setPlacemark(Placemark p)
		{
			if (p == null)
			{
				return this;
			}

			x = p.getX();
			y = p.getY();
			tintColor = p.getColor();
			iconType = p.getType();
			text = p.getName();
			// Accessibility name falls back to the type name when there is no text.
			name = Strings.isNullOrEmpty(text) ? p.getTypeName() : text;

			if (!Strings.isNullOrEmpty(p.getType()) && p.getType().startsWith("label_"))
			{
				if (text != null)
				{
					text = text.toUpperCase();
				}
			}

			return this;
		}

		/**
		 * Returns the properly composed SelectedPinMarker object.
		 *
		 * @return The properly composed SelectedPinMarker object.
		 */
		public SelectedPinMarker build()
		{
			if (tintColor == null)
			{
				tintColor = ContextCompat.getColor(context, R.color.mr_placemark_pin_tint);
			}

			return new SelectedPinMarker(context, x, y, tintColor, iconType, text, name);
		}
	}
}

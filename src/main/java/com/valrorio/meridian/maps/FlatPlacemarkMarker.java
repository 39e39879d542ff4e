/*
 * Renders a map placemark as a cached marker bitmap in one of two styles. With an icon, it draws a
 * tinted backing shape holding the icon glyph, with an optional outlined semi-bold caption stacked
 * below. Without an icon, it draws only an outlined bold text label. Each setter rebuilds its
 * drawable or text layouts and then calls updateLayout, which derives the content bounds, anchor
 * and marker size. getBitmap later draws into that size and caches the result. Once a bitmap
 * exists, the setters call invalidate(true). Instances come from the nested Builder, which can
 * copy position, colour, type and name from a Placemark.
 */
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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.math.MathUtils;

import com.valrorio.meridian.R;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.internal.util.Strings;
import com.valrorio.meridian.views.MeridianIconDrawable;

public class FlatPlacemarkMarker extends Marker {

    /**
     * The typefaces are loaded from assets by the first constructor call and then shared by every
     * marker.
     */
    private static Typeface semiBoldTypeface;
    private static Typeface boldTypeface;
    /**
     * Drawn on the first getBitmap call and reused while it has not been recycled.
     */
    private Bitmap cachedBitmap;
    @ColorInt private int tintColor;
    @ColorInt private final int textColor;
    @ColorInt private final int labelTextColor;
    @ColorInt private final int outlineColor;
    @Nullable private String iconType;
    @Nullable private String text;
    private final float fontSize;
    private final int borderSize;
    private final float maxTextWidth;
    private final Drawable backing;
    private MeridianIconDrawable iconDrawable;
    private StaticLayout outlineLayout;
    private StaticLayout textLayout;
    private StaticLayout labelLayout;
    private StaticLayout labelOutlineLayout;
    private Rect textBounds;
    /**
     * Stays false until the constructor has applied the tint, text and icon. updateLayout calls
     * made by those setters return early, so the layout is computed once, with all three in place.
     */
    private boolean ready = false;


    static {
        // On API levels below 22, this turns on AppCompat vector-from-resources support once, when
        // the class loads.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 && !AppCompatDelegate.isCompatVectorFromResourcesEnabled()) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    private FlatPlacemarkMarker(@NonNull Context context, float x, float y, @ColorInt int tintColor, @Nullable String iconType, @Nullable String text, @NonNull String name) {
        // Starts with a centred anchor; updateLayout may move the vertical anchor later.
        super(x, y, 0.5f, 0.5f);
        setCollision(true);
        setName(name);

        // The typefaces must exist before setText runs below, because the text paints read them.
        if (semiBoldTypeface == null) {
            semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "OpenSans-SemiBold.ttf");
        }
        if (boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "OpenSans-Bold.ttf");
        }
        this.textColor = ContextCompat.getColor(context, R.color.mr_placemark_text_tint);
        this.labelTextColor = ContextCompat.getColor(context, R.color.mr_placemark_label_text_tint);
        this.outlineColor = ContextCompat.getColor(context, R.color.mr_placemark_outline_tint);
        this.fontSize = context.getResources().getDimensionPixelSize(R.dimen.mr_placemark_font_size);
        this.borderSize = context.getResources().getDimensionPixelSize(R.dimen.mr_placemark_border_size);
        this.maxTextWidth = (float) context.getResources().getDimensionPixelSize(R.dimen.mr_placemark_text_max_width);
        this.backing = ContextCompat.getDrawable(context, R.drawable.mr_marker_backing);

        // The order matters here. backing must already be loaded because setTintColor filters it
        // and setText clamps layout widths to its intrinsic width.
        setTintColor(tintColor);
        setText(text);
        setIconType(context, iconType);

        ready = true;

        updateLayout();
    }

    /**
     * Builds the content rectangle from the backing's intrinsic size (only when there is an icon)
     * plus a text block stacked underneath. It then centres the backing and icon, sets the anchor,
     * and sets the size.
     */
    private void updateLayout() {
        if (!ready) return;
        Rect bounds = new Rect();
        if (iconDrawable != null) {
            bounds.union(0, 0, backing.getIntrinsicWidth(), backing.getIntrinsicHeight());
        }

        int textWidth = 0;
        int textHeight = 0;

        textBounds = null;
        // Without an icon, the bold label layouts set the text size. With an icon, the semi-bold
        // outline layout sets it.
        if (iconDrawable == null && labelLayout != null) {
            textWidth = labelOutlineLayout.getWidth();
            textHeight = labelOutlineLayout.getHeight();
        } else if (textLayout != null && outlineLayout != null) {
            textWidth = outlineLayout.getWidth();
            textHeight = outlineLayout.getHeight();
        }

        if (textHeight > 0 && textWidth > 0) {
            // The text block starts at bounds.bottom, which is 0 when there is no icon, so text
            // sits either directly below the backing or at the top.
            textBounds = new Rect(0, bounds.bottom, textWidth, bounds.bottom + textHeight);
            bounds.union(textBounds);
        }

        if (iconDrawable != null) {
            Rect new_backing = new Rect(0, 0, backing.getIntrinsicWidth(), backing.getIntrinsicHeight());
            // When the text is wider than the backing, the backing is shifted right to centre it
            // over the text. For example, a 48 px backing above 120 px of text is offset by 36.
            if (bounds.width() > new_backing.width()) {
                new_backing.offset((int) ((bounds.width() - new_backing.width()) / 2.0f), 0);
            }

            final Rect destIconRect = new Rect();

            // The frame is square, built from the intrinsic width on both sides. Insetting 0.1875
            // per side leaves the middle 62.5%: a 48 px backing is inset 9 px each way, leaving a
            // 30x30 icon area.
            RectF backingFrame = new RectF(0, 0, backing.getIntrinsicWidth(), backing.getIntrinsicWidth());
            backingFrame.inset(backingFrame.width() * 0.1875f, backingFrame.width() * 0.1875f);
            backingFrame.offset(new_backing.left, new_backing.top);
            RectF iconFrame = new RectF(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            // CENTER keeps the icon's aspect ratio and centres it in the inset frame, and roundOut
            // widens the result to whole pixels.
            matrix.setRectToRect(iconFrame, backingFrame, Matrix.ScaleToFit.CENTER);
            matrix.mapRect(iconFrame);
            iconFrame.roundOut(destIconRect);

            backing.setBounds(new_backing);
            iconDrawable.setBounds(destIconRect);
        }

        if (iconDrawable != null && textBounds != null) {
            // The vertical anchor comes from half the backing height over the content height,
            // excluding border padding. For example, a 48 px backing over 40 px of text gives 1 -
            // 24/88 ≈ 0.73.
            setAnchor(0.5f, 1 - (backing.getIntrinsicHeight() / 2f) / bounds.height());
        } else {
            setAnchor(0.5f, 0.5f);
        }

        // Two border widths are added on every side. getBitmap translates by the same amount,
        // leaving room for the outline stroke, which is two borders wide and half outside the
        // glyphs.
        setSize(bounds.width() + borderSize * 4,
                bounds.height() + borderSize * 4);
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        if (cachedBitmap == null || cachedBitmap.isRecycled()) {
            int[] size = getSize();
            // When both dimensions are 0, nothing is drawn and the cached value, possibly null, is
            // returned.
            if (size[0] > 0 || size[1] > 0) {
                final Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                canvas.save();
                canvas.translate(borderSize * 2, borderSize * 2);
                if (iconDrawable != null) {
                    backing.draw(canvas);
                    iconDrawable.draw(canvas);
                    if (textLayout != null) {
                        canvas.save();
                        canvas.translate(textBounds.left, textBounds.top);
                        // The outline is drawn first so that the filled glyphs cover the inner
                        // half of its stroke.
                        outlineLayout.draw(canvas);
                        textLayout.draw(canvas);
                        canvas.restore();
                    }
                } else if (labelLayout != null) {
                    canvas.save();
                    canvas.translate(textBounds.left, textBounds.top);
                    labelOutlineLayout.draw(canvas);
                    labelLayout.draw(canvas);
                    canvas.restore();
                }
                canvas.restore();
                cachedBitmap = bitmap;
            }
        }

        return cachedBitmap;
    }

    @Nullable
    public String getIconType() {
        return iconType;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @ColorInt
    public int getTintColor() {
        return tintColor;
    }

    public void setIconType(@NonNull Context context, @Nullable String iconType) {
        this.iconType = iconType;
        // The glyph text is set up at size 1200 in white; updateLayout then sets the drawable's
        // bounds to fit the backing frame.
        final int font_size = 1200;
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.SUBPIXEL_TEXT_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(font_size);

        String iconText = MeridianIconDrawable.TypeHandler.getStringForType(iconType);
        // A type that maps to no string yields no icon, which switches the marker to the plain
        // label style.
        iconDrawable = iconText == null ? null : new MeridianIconDrawable(context, textPaint, iconText);
        updateLayout();
        // Invalidation only applies once a bitmap has been drawn; during construction cachedBitmap
        // is still null.
        if (cachedBitmap != null) {
            invalidate(true);
        }
    }

    public void setText(@Nullable String text) {
        this.text = text;

        // The layouts are cleared first, so null or empty text leaves no caption.
        this.textLayout = null;
        this.outlineLayout = null;
        this.labelLayout = null;

        if (!Strings.isNullOrEmpty(text)) {
            // Configure the label TextPaints and build the StaticLayouts
            TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.SUBPIXEL_TEXT_FLAG);
            textPaint.setTextSize(fontSize);
            textPaint.setTypeface(semiBoldTypeface);
            textPaint.setStyle(Paint.Style.STROKE);
            // A stroke two borders wide with round joins leaves an outline about one border width
            // around each glyph.
            textPaint.setStrokeWidth(borderSize * 2);
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setColorFilter(new PorterDuffColorFilter(outlineColor, PorterDuff.Mode.SRC_IN));
            int aw = (int) Math.ceil(textPaint.measureText(text));
            // The measured width is clamped between the backing width and maxTextWidth. For
            // example, with a 48 px backing and a 300 px maximum, a 20 px text becomes 48 and a
            // 500 px text becomes 300 and wraps onto more lines.
            int w = (int) MathUtils.clamp(aw, backing.getIntrinsicWidth(), maxTextWidth);
            this.outlineLayout = new StaticLayout(text, textPaint, w, Layout.Alignment.ALIGN_CENTER, 1f, 0, true);

            textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.SUBPIXEL_TEXT_FLAG);
            textPaint.setTextSize(fontSize);
            textPaint.setTypeface(semiBoldTypeface);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            // The fill layout reuses the outline's width w, so both wrap identically and overlay
            // exactly.
            this.textLayout = new StaticLayout(text, textPaint, w, Layout.Alignment.ALIGN_CENTER, 1f, 0, true);

            textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.SUBPIXEL_TEXT_FLAG);
            textPaint.setTextSize(fontSize);
            textPaint.setTypeface(boldTypeface);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(borderSize * 2);
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setColorFilter(new PorterDuffColorFilter(outlineColor, PorterDuff.Mode.SRC_IN));
            // The bold label is measured again because bold glyphs are wider. Its fill layout
            // below shares this width.
            aw = (int) Math.ceil(textPaint.measureText(text));
            w = (int) MathUtils.clamp(aw, backing.getIntrinsicWidth(), maxTextWidth);
            this.labelOutlineLayout = new StaticLayout(text, textPaint, w, Layout.Alignment.ALIGN_CENTER, 1f, 0, true);

            textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.SUBPIXEL_TEXT_FLAG);
            textPaint.setTextSize(fontSize);
            textPaint.setTypeface(boldTypeface);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColorFilter(new PorterDuffColorFilter(labelTextColor, PorterDuff.Mode.SRC_IN));
            this.labelLayout = new StaticLayout(text, textPaint, w, Layout.Alignment.ALIGN_CENTER, 1f, 0, true);
        }
        updateLayout();
        if (cachedBitmap != null) {
            invalidate(true);
        }
    }

    public void setTintColor(@ColorInt int color) {
        tintColor = color;
        // SRC_IN replaces the colour of the backing's visible pixels while keeping its shape and
        // alpha.
        backing.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        if (cachedBitmap != null) {
            invalidate(true);
        }
    }

    /**
     * Collects the marker's properties; an unset tint falls back to the default placemark colour
     * resource when build is called.
     */
    public static class Builder {
        @NonNull private final Context context;
        private float y = 0;
        private float x = 0;
        private Integer tintColor = null;
        private String iconType = null;
        private String text = null;
        private String name = null;
        private String label = null;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public FlatPlacemarkMarker build() {
            if (tintColor == null) {
                tintColor = ContextCompat.getColor(context, R.color.mr_placemark_tint);
            }
            return new FlatPlacemarkMarker(context, x, y, tintColor, iconType, text, name);
        }

        public Builder setIconType(@Nullable String iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPlacemark(@Nullable Placemark placemark) {
            if (placemark == null) {
                return this;
            }
            x = placemark.getX();
            y = placemark.getY();
            tintColor = placemark.getColor();
            iconType = placemark.getType();
            text = placemark.getName();
            // The marker name falls back to the placemark's type name when the placemark has no
            // name of its own.
            name = (Strings.isNullOrEmpty(text) ? placemark.getTypeName() : text);
            // Types starting with "label_" show uppercased text. The name keeps the original case
            // because it was assigned above.
            if (!Strings.isNullOrEmpty(placemark.getType()) && placemark.getType().startsWith("label_")) {
                if (text != null) {
                    text = text.toUpperCase();
                }
            }
            return this;
        }

        public Builder setPosition(float x, float y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTintColor(@ColorInt int color) {
            this.tintColor = color;
            return this;
        }
    }
}

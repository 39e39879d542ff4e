/*
 * Shows toolbar text with an optional start icon, built on a data binding inflated on the first
 * getView call. Setters store values in fields and forward them to the binding only once it
 * exists, so anything set earlier is applied during inflation; gravity is read only at that point.
 * Text comes either as a plain string or as an SR id resolved through the application's string
 * resources. The static binding adapters load icon resources and tint them with the toolbar
 * content color.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.databinding.LayoutTextToolbarViewBinding;

public class TextToolbarView extends ToolbarView {
    private LayoutTextToolbarViewBinding mBinding;
    private View.OnClickListener mOnClickListener;
    private String text;
    /**
     * When this is set, getView shows the resolved resource string and ignores text.
     */
    private SR textId;
    /**
     * Drawable resource id; 0 means no icon.
     */
    private int drawable;
    private CR mTint;
    private boolean enabled = true;
    /**
     * Used only when the binding is first created; calling setGravity afterwards changes nothing
     * on screen.
     */
    private int gravity = Gravity.START;
    private int mVisibility = View.VISIBLE;

    public TextToolbarView() {
    }

    /**
     * Builder fields default to false and 0, so a built view is disabled unless enabled(true) was
     * called; visibility 0 equals View.VISIBLE. Gravity and tint are not set here.
     */
    TextToolbarView(Builder builder) {
        setOnClickListener(builder.mOnClickListener);
        setDrawable(builder.drawable);
        setText(builder.text);
        setEnabled(builder.enabled);
        setVisibility(builder.mVisibility);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        if (mBinding != null) {
            mBinding.setClickListener(mOnClickListener);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (mBinding != null) {
            mBinding.setEnabled(enabled);
        }
    }

    public void setVisibility(int visibility){
        mVisibility = visibility;
        if(mBinding != null){
            mBinding.setVisibility(visibility);
        }
    }

    /**
     * Copies only the plain text and the drawable; textId, tint, enabled state, listener and
     * visibility stay as they are.
     */
    @Override
    public void copyParameters(ToolbarView another) {
        if (another instanceof TextToolbarView) {
            TextToolbarView anotherTextToolbarView = (TextToolbarView) another;
            setText(anotherTextToolbarView.text);
            setDrawable(anotherTextToolbarView.drawable);
        }

    }

    public void setText(String text) {
        this.text = text;
        if (mBinding != null) {
            mBinding.setText(text);
        }
    }

    public void setDrawableTint(CR tint){
        mTint = tint;
        if (mBinding != null) {
            // Tints toolbarRightEdit directly rather than through a binding variable.
            BindingAdapters.setTint(mBinding.toolbarRightEdit, mTint);
        }
    }

    public void setText(SR textId) {
        this.textId = textId;
        if (mBinding != null) {
            // Resolves the SR id at call time, using the context of the inflated root view.
            mBinding.setText(App.getApplication(mBinding.getRoot().getContext()).getStringResources().getString(textId));
        }
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
        if (mBinding != null) {
            mBinding.setDrawableStart(drawable);
        }
    }

    @Override
    public View getView(ViewGroup parent) {
        if (mBinding == null) {
            mBinding = LayoutTextToolbarViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // A resource id wins over plain text, so a view given both shows the resource string.
            if (textId == null) {
                mBinding.setText(text);
            }
            else {
                mBinding.setText(App.getApplication(mBinding.getRoot().getContext()).getStringResources().getString(textId));
            }
            mBinding.setEnabled(enabled);
            mBinding.setDrawableStart(drawable);
            mBinding.setClickListener(mOnClickListener);
            mBinding.setVisibility(mVisibility);
            mBinding.setGravity(gravity);
            // Skipped when no tint was set, leaving the view's own coloring.
            if (mTint != null){
                BindingAdapters.setTint(mBinding.toolbarRightEdit, mTint);
            }
        }
        return mBinding.getRoot();
    }


    /**
     * Binding adapter for an int resource id: 0 clears the start drawable, and any other id is
     * loaded through AppCompat and tinted before it is set.
     */
    @BindingAdapter("android:drawableStart")
    public static void setDrawableStart(TextView textView, int drawable) {
        Drawable drawableStart = null;
        if (drawable != 0) {
            drawableStart = AppCompatResources.getDrawable(textView.getContext(), drawable);
            setDrawableColorTint(textView, drawableStart);
        }
        TextViewBindingAdapter.setDrawableStart(textView, drawableStart);
    }

    @BindingAdapter("android:drawableEnd")
    public static void setDrawableEnd(TextView textView, int drawable) {
        Drawable drawableEnd = null;
        if (drawable != 0) {
            drawableEnd = AppCompatResources.getDrawable(textView.getContext(), drawable);
            setDrawableColorTint(textView, drawableEnd);
        }
        TextViewBindingAdapter.setDrawableEnd(textView, drawableEnd);
    }

    /**
     * Uses SRC_ATOP so the icon keeps its shape while its opaque pixels take the toolbar content
     * color; the filter is applied to the given drawable object.
     */
    private static void setDrawableColorTint(TextView textView, Drawable drawable) {
        drawable.setColorFilter(
                App.getApplication(textView.getContext()).getColorResources().getColorInt(CR.toolbar_content_color),
                PorterDuff.Mode.SRC_ATOP
        );

    }

    /**
     * Returns the layout resource id, which also serves as the item's type id.
     */
    @Override
    public int getViewTypeId() {
        return R.layout.layout_text_toolbar_view;
    }

    public static final class Builder {
        View.OnClickListener mOnClickListener;
        int drawable;
        String text;
        boolean enabled;
        int mVisibility;

        public Builder mOnClickListener(View.OnClickListener mOnClickListener) {
            this.mOnClickListener = mOnClickListener;
            return this;
        }

        public Builder drawable(int drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder mVisibility(int mVisibility){
            this.mVisibility = mVisibility;
            return this;
        }

        public TextToolbarView build() {
            return new TextToolbarView(this);
        }
    }
}

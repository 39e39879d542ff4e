/*
 * Declares the contract for a toolbar binding whose only view is one AbsTextView, exposed as
 * toolbarRightEdit. Seven bindable values are held in protected fields that the getters read back:
 * text, two drawables, gravity, visibility, enabled state and click listener. The abstract setters
 * leave it to a subclass to store each value and schedule the view update. The static inflate and
 * bind methods resolve the layout_text_toolbar_view resource and let ViewDataBinding build the
 * concrete binding, using the default binding component when none is given.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class LayoutTextToolbarViewBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass passes in.
     */
    @NonNull
    public final AbsTextView toolbarRightEdit;

    /**
     * Getters return these fields as last written, even before any rebind has pushed them to the
     * view.
     */
    @Bindable
    protected int mDrawableEnd;
    @Bindable
    protected int mGravity;
    @Bindable
    protected boolean mEnabled;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected int mVisibility;
    @Bindable
    protected CharSequence mText;
    @Bindable
    protected int mDrawableStart;

    protected LayoutTextToolbarViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AbsTextView toolbarRightEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarRightEdit = toolbarRightEdit;
    }
    public abstract void setDrawableEnd(int DrawableEnd);
    public int getDrawableEnd() {
        return mDrawableEnd;
    }

    public abstract void setGravity(int Gravity);
    public int getGravity() {
        return mGravity;
    }

    public abstract void setEnabled(boolean Enabled);
    public boolean getEnabled() {
        return mEnabled;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setVisibility(int Visibility);
    public int getVisibility() {
        return mVisibility;
    }

    public abstract void setText(@Nullable CharSequence text);
    public CharSequence getText() {
        return mText;
    }

    public abstract void setDrawableStart(int DrawableStart);
    public int getDrawableStart() {
        return mDrawableStart;
    }

    /**
     * Uses the default component and attaches the new view to root only when attachToRoot is true.
     */
    public static LayoutTextToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTextToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutTextToolbarViewBinding>inflateInternal(inflater, R.layout.layout_text_toolbar_view, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, through the overload below.
     */
    public static LayoutTextToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTextToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutTextToolbarViewBinding>inflateInternal(inflater, R.layout.layout_text_toolbar_view, null, false, bindingComponent);
    }
    /**
     * The view is expected to be the root of a layout_text_toolbar_view inflation; the result is
     * cast to this type.
     */
    public static LayoutTextToolbarViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTextToolbarViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutTextToolbarViewBinding)bind(bindingComponent, view, R.layout.layout_text_toolbar_view);
    }

}

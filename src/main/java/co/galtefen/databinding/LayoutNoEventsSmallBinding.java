/*
 * Exposes the title and subtitle views of layout_no_events_small and the static factories for it.
 * It has the same shape as the full-size layout's binding but is tied to the compact layout id.
 * Each inflate overload reaches ViewDataBinding.inflateInternal, and the bind overloads attach to
 * a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * Binding base for the compact "no events" screen: a title and a subtitle, filled by the fragment
 * that shows it; there are no bindable variables.
 */
public abstract class LayoutNoEventsSmallBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView subtitle;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView title;

    /**
     * Subclasses call this after locating the views, passing subtitle first and then title.
     */
    protected LayoutNoEventsSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , co.galtefen.alsma.presentation.view.text.AbsTextView subtitle
        , co.galtefen.alsma.presentation.view.text.AbsTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static LayoutNoEventsSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNoEventsSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the new view is added to root. When it is false, root is
        // used only for layout parameters.
        return (LayoutNoEventsSmallBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.layout_no_events_small, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutNoEventsSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNoEventsSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must add the returned view to a hierarchy.
        return (LayoutNoEventsSmallBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.layout_no_events_small, null, false, bindingComponent);
    }
    public static LayoutNoEventsSmallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutNoEventsSmallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from layout_no_events_small, and the cast assumes the binding made
        // for it is of this type.
        return (LayoutNoEventsSmallBinding)bind(bindingComponent, view, co.galtefen.R.layout.layout_no_events_small);
    }
}

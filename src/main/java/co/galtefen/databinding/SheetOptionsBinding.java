/*
 * Binding for the options sheet layout. It exposes three row views and has no bound variables, so
 * it only gives typed access to the views. The static inflate and bind helpers go through
 * ViewDataBinding with R.layout.sheet_options, and they use the default component when none is
 * passed.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public abstract class SheetOptionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout cancel;
    @NonNull
    public final android.widget.LinearLayout moveToSg;
    @NonNull
    public final android.widget.LinearLayout removeFromOrder;

    /**
     * The three views arrive in a fixed order and are stored as final fields, so callers attach
     * click handling to these same instances.
     */
    protected SheetOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout cancel, android.widget.LinearLayout moveToSg, android.widget.LinearLayout removeFromOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.moveToSg = moveToSg;
        this.removeFromOrder = removeFromOrder;
    }
    @NonNull
    public static SheetOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, root
        // only supplies layout params.
        return (SheetOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_options, root, attachToRoot, component);
    }
    @NonNull
    public static SheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached to any container.
        return (SheetOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_options, null, false, component);
    }
    @NonNull
    public static SheetOptionsBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from sheet_options.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up, or creates, the binding for the view under this layout id.
        return (SheetOptionsBinding) bind(component, view, R.layout.sheet_options);
    }
}

/*
 * Abstract binding for the dialog_toolbar_overflow layout. It holds a bindable adapter, layout
 * manager and item decoration for a RecyclerView, and its static factories either inflate the
 * layout or bind a view that already exists. The setters are left to
 * DialogToolbarOverflowBindingImpl, which stores each value and schedules a rebind. The getters
 * here just return the stored fields.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogToolbarOverflowBinding extends ViewDataBinding {

    /**
     * Protected so the concrete binding can read the value during executeBindings. It stays null
     * until a setter runs.
     */
    @Bindable
    @Nullable
    protected RecyclerView.Adapter mAdapter;
    @Bindable
    @Nullable
    protected RecyclerView.LayoutManager mLayoutManager;
    @Bindable
    @Nullable
    protected RecyclerView.ItemDecoration mItemDecoration;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and
     * DialogToolbarOverflowBindingImpl passes zero.
     */
    protected DialogToolbarOverflowBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setAdapter(@Nullable RecyclerView.Adapter Adapter);
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager);
    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }
    public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration);
    @Nullable
    public RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }
    @NonNull
    public static DialogToolbarOverflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogToolbarOverflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_toolbar_overflow against root, attaches the result only
        // when attachToRoot is true, and returns the binding for the new views.
        return ViewDataBinding.<DialogToolbarOverflowBinding>inflateInternal(inflater, co.galtefen.R.layout.dialog_toolbar_overflow, root, attachToRoot, component);
    }
    @NonNull
    public static DialogToolbarOverflowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogToolbarOverflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the inflated view comes back detached, and the
        // caller must add it to a container.
        return ViewDataBinding.<DialogToolbarOverflowBinding>inflateInternal(inflater, co.galtefen.R.layout.dialog_toolbar_overflow, null, false, component);
    }
    @NonNull
    public static DialogToolbarOverflowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogToolbarOverflowBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built. The cast succeeds only if view is
        // the root of a dialog_toolbar_overflow layout.
        return (DialogToolbarOverflowBinding)bind(component, view, co.galtefen.R.layout.dialog_toolbar_overflow);
    }
}

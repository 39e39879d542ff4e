/*
 * Exposes the single RecyclerView of the item_page_big_composer layout to code that inflates or
 * binds that layout. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_page_big_composer. A concrete subclass fills the public field through the
 * protected constructor.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;

@SuppressWarnings("ALL")
public abstract class ItemPageBigComposerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView itemPageBigComposerRecyclerView;

    /**
     * _localFieldCount is handed straight to ViewDataBinding; the RecyclerView reference is stored
     * once and is final, so it cannot be swapped later.
     */
    protected ItemPageBigComposerBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, RecyclerView itemPageBigComposerRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPageBigComposerRecyclerView = itemPageBigComposerRecyclerView;
    }

    @NonNull
    public static ItemPageBigComposerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPageBigComposerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPageBigComposerBinding>inflateInternal(inflater, R.layout.item_page_big_composer, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPageBigComposerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below, but with the default component, so the layout is inflated
        // without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPageBigComposerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the returned root is attached to nothing;
        // the caller must add it to a container.
        return ViewDataBinding.<ItemPageBigComposerBinding>inflateInternal(inflater, R.layout.item_page_big_composer, null, false, component);
    }

    @NonNull
    public static ItemPageBigComposerBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout, for example by an adapter, using
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPageBigComposerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for view, and the cast relies on
        // view coming from item_page_big_composer.
        return (ItemPageBigComposerBinding)bind(component, view, R.layout.item_page_big_composer);
    }
}

/*
 * Declares the typed views and bindable fields for the item_side_menu layout, plus static entry
 * points that inflate or bind that layout into this type. The setters are abstract and the getters
 * return the last stored value; the concrete subclass decides how a new value reaches the views.
 * Overloads without a component argument delegate with DataBindingUtil.getDefaultComponent().
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.controllers.IMenuItemClickListener;
import co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemSideMenuBinding extends ViewDataBinding {

    /**
     * These views come from the layout; the subclass constructor hands them in and they are fixed
     * from then on.
     */
    @NonNull
    public final AbsTextView absTextView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView rightImage;
    
    /**
     * The subclass reads these fields when binding; each stays null until its setter runs.
     */
    @Bindable
    protected IMenuItemClickListener mClickListener;
    @Bindable
    protected SideMenuItemViewModel mViewModel;
    
    /**
     * _localFieldCount is passed through to ViewDataBinding as the number of observed local
     * fields.
     */
    protected ItemSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AbsTextView absTextView, ImageView image, ImageView rightImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.absTextView = absTextView;
        this.image = image;
        this.rightImage = rightImage;
    }
    public abstract void setClickListener(@Nullable IMenuItemClickListener clickListener);
    @Nullable
    public IMenuItemClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setViewModel(@Nullable SideMenuItemViewModel viewModel);
    @Nullable
    public SideMenuItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_side_menu under root and attaches it only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemSideMenuBinding>inflateInternal(inflater, R.layout.item_side_menu, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the returned root view
        // in a hierarchy itself.
        return ViewDataBinding.<ItemSideMenuBinding>inflateInternal(inflater, R.layout.item_side_menu, null, false, component);
    }
    @NonNull
    public static ItemSideMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSideMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // item_side_menu.
        return (ItemSideMenuBinding)bind(component, view, R.layout.item_side_menu);
    }
}

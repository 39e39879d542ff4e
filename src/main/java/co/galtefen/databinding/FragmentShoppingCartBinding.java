/*
 * Declares the shopping-cart layout's binding. It holds public references to the views and the two
 * included bindings, protected bindable fields with the current variable values, abstract setters
 * that a subclass implements, and plain getters over those fields. The static inflate and bind
 * methods resolve the fragment_shopping_cart layout through ViewDataBinding. They use the default
 * component when none is given and return the result typed as this class.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentShoppingCartBinding extends androidx.databinding.ViewDataBinding {
    /**
     * View references are final. The constructor assigns each one once, from the slot lookup the
     * subclass performs.
     */
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView back;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cartList;
    @NonNull
    public final co.galtefen.alsma.presentation.view.CurlyEdgesImageView curvyEdges;
    @NonNull
    public final co.galtefen.databinding.GrandTotalBarBinding grandTotalBar;
    @NonNull
    public final co.galtefen.databinding.LayoutStatusBarBinding statusBar;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView title;
    @NonNull
    public final android.widget.RelativeLayout toolbarContainer;
    // variables
    @Bindable
    protected co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration mToolbarConfig;
    /**
     * Each bindable field holds the last value given to its setter. The subclass writes the field
     * before setting its dirty bit. The getters below read it without locking.
     */
    @Bindable
    protected java.lang.String mTotalOrdersLine;
    @Bindable
    protected java.lang.String mGrandTotalLine;
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecorations;
    @Bindable
    protected boolean mWithToolbar;
    @Bindable
    protected java.lang.String mTitleText;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields to track. The subclass
     * passes 2, one for each included binding.
     */
    protected FragmentShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , co.galtefen.alsma.presentation.view.text.AbsTextView back
        , androidx.recyclerview.widget.RecyclerView cartList
        , co.galtefen.alsma.presentation.view.CurlyEdgesImageView curvyEdges
        , co.galtefen.databinding.GrandTotalBarBinding grandTotalBar
        , co.galtefen.databinding.LayoutStatusBarBinding statusBar
        , co.galtefen.alsma.presentation.view.text.AbsTextView title
        , android.widget.RelativeLayout toolbarContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.cartList = cartList;
        this.curvyEdges = curvyEdges;
        this.grandTotalBar = grandTotalBar;
        // Links the included binding to this one as its container. Each of the two included
        // bindings is linked right after its field is assigned.
        setContainedBinding(this.grandTotalBar);
        this.statusBar = statusBar;
        setContainedBinding(this.statusBar);
        this.title = title;
        this.toolbarContainer = toolbarContainer;
    }
    /**
     * The subclass implements each setter by storing the value, setting a dirty bit and requesting
     * a rebind.
     */
    public abstract void setToolbarConfig(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration ToolbarConfig);
    public abstract void setTotalOrdersLine(@Nullable java.lang.String TotalOrdersLine);
    public abstract void setGrandTotalLine(@Nullable java.lang.String GrandTotalLine);
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter);
    public abstract void setItemDecorations(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecorations);
    public abstract void setWithToolbar(boolean WithToolbar);
    public abstract void setTitleText(@Nullable java.lang.String TitleText);
    @Nullable
    public co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration getToolbarConfig() {
        return mToolbarConfig;
    }
    @Nullable
    public java.lang.String getTotalOrdersLine() {
        return mTotalOrdersLine;
    }
    @Nullable
    public java.lang.String getGrandTotalLine() {
        return mGrandTotalLine;
    }
    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
    @Nullable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration getItemDecorations() {
        return mItemDecorations;
    }
    /**
     * Returns false until setWithToolbar is first called, because that is the default for a
     * boolean field.
     */
    public boolean getWithToolbar() {
        return mWithToolbar;
    }
    @Nullable
    public java.lang.String getTitleText() {
        return mTitleText;
    }
    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShoppingCartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, co.galtefen.R.layout.fragment_shopping_cart, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShoppingCartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, co.galtefen.R.layout.fragment_shopping_cart, null, false, component);
    }
    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShoppingCartBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so the view must come from
        // fragment_shopping_cart.
        return (FragmentShoppingCartBinding) bind(component, view, co.galtefen.R.layout.fragment_shopping_cart);
    }
}

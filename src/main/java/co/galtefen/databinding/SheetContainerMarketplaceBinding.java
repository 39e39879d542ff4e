/*
 * Holds typed handles to the marketplace sheet container's pieces, plus a bindable title string.
 * Those pieces are a root ConstraintLayout, a scroll view, several frame containers, a title, a
 * cancel cross and a separator. Static factories inflate sheet_container_marketplace or bind to a
 * view already inflated from it, passing the layout id to ViewDataBinding, which builds the
 * concrete subclass. setTitleName is left to that subclass, while getTitleName returns the last
 * stored string, or null before any set.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public abstract class SheetContainerMarketplaceBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final ImageView cancelCross;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout independentScrollContainer;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final View sep;
    @NonNull
    public final DefaultFontTextView title;

    /**
     * Null until setTitleName stores a value; nothing in this class pushes it into the title view.
     */
    @Bindable
    protected String mTitleName;

    /**
     * Only stores the eight views, which the subclass must supply in this parameter order.
     */
    protected SheetContainerMarketplaceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout bottomContainer, ImageView cancelCross,
        FrameLayout contentContainer, FrameLayout independentScrollContainer,
        ConstraintLayout rootContainer, ScrollView scroll, View sep, DefaultFontTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.cancelCross = cancelCross;
        this.contentContainer = contentContainer;
        this.independentScrollContainer = independentScrollContainer;
        this.rootContainer = rootContainer;
        this.scroll = scroll;
        this.sep = sep;
        this.title = title;
    }

    /**
     * Implemented by the concrete binding, which decides how a new title reaches the views.
     */
    public abstract void setTitleName(@Nullable String titleName);

    @Nullable
    public String getTitleName() {
        return mTitleName;
    }

    /**
     * Uses the default binding component; with attachToRoot false the parent only supplies layout
     * params.
     */
    @NonNull
    public static SheetContainerMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SheetContainerMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<SheetContainerMarketplaceBinding>inflateInternal(inflater, R.layout.sheet_container_marketplace, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is detached.
     */
    @NonNull
    public static SheetContainerMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SheetContainerMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SheetContainerMarketplaceBinding>inflateInternal(inflater, R.layout.sheet_container_marketplace, null, false, component);
    }

    /**
     * The cast only holds for a view inflated from sheet_container_marketplace.
     */
    public static SheetContainerMarketplaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SheetContainerMarketplaceBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (SheetContainerMarketplaceBinding)bind(component, view, R.layout.sheet_container_marketplace);
    }
}

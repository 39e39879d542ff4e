/*
 * Declares the typed view handles and the two bindable values of the carousel item layout: a flag
 * that hides the indicator and a CarouselContainerStyle. Static helpers either inflate
 * R.layout.item_carousel or wrap a view already built from it. Setters are abstract and supplied
 * by the concrete binding; the getters here only return the stored fields. The overloads that take
 * no component pass DataBindingUtil's default component to the deprecated forms.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemCarouselBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each view handle is assigned once in the constructor from the views the concrete binding
     * resolved, and it never changes afterward.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final co.galtefen.alsma.presentation.view.StyleableCardView root;
    @NonNull
    public final android.widget.LinearLayout selectIndicatorContainer;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * These fields are written by the concrete setters and read by its executeBindings; assigning
     * them directly skips the dirty bits and schedules no rebind.
     */
    @Bindable
    protected boolean mIsNoIndicator;
    @Bindable
    protected co.galtefen.alsma.presentation.adapter.holder.carousel.CarouselContainerStyle mStyle;

    /**
     * _localFieldCount is the number of observable slots the concrete binding uses; the carousel
     * implementation passes 1, for the style.
     */
    protected ItemCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, co.galtefen.alsma.presentation.view.StyleableCardView root, android.widget.LinearLayout selectIndicatorContainer, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.root = root;
        this.selectIndicatorContainer = selectIndicatorContainer;
        this.viewPager = viewPager;
    }
    public abstract void setIsNoIndicator(boolean IsNoIndicator);
    /**
     * Returns the last stored value without triggering a rebind.
     */
    public boolean getIsNoIndicator() {
        return mIsNoIndicator;
    }

    public abstract void setStyle(@Nullable co.galtefen.alsma.presentation.adapter.holder.carousel.CarouselContainerStyle Style);
    @Nullable
    public co.galtefen.alsma.presentation.adapter.holder.carousel.CarouselContainerStyle getStyle() {
        return mStyle;
    }

    @NonNull
    public static ItemCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_carousel and returns its binding typed as
        // ItemCarouselBinding.
        return androidx.databinding.ViewDataBinding.<ItemCarouselBinding>inflateInternal(inflater, co.galtefen.R.layout.item_carousel, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ItemCarouselBinding>inflateInternal(inflater, co.galtefen.R.layout.item_carousel, null, false, component);
    }
    public static ItemCarouselBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCarouselBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from item_carousel, since the lookup is made with that
        // layout id.
        return (ItemCarouselBinding)bind(component, view, co.galtefen.R.layout.item_carousel);
    }

}

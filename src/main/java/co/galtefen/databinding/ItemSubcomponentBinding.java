/*
 * Declares the view fields of the subcomponent row layout and the static factories that inflate
 * that layout, or bind an inflated one, into a binding; the concrete subclass supplies the binding
 * logic. Each overload without a component argument delegates to the one that takes
 * DataBindingUtil's default component.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public abstract class ItemSubcomponentBinding extends ViewDataBinding {

    public final AppCompatImageView more;
    public final ItemComponentPaymentSchemeBinding paymentScheme;
    public final DefaultFontTextView qtyTitle;
    public final DefaultFontTextView quantitySelector;
    public final View separatorHor;
    public final ImageView subcomponentImage;
    public final DefaultFontTextView subcomponentName;

    /**
     * Fields are assigned once from the mapped views; setContainedBinding links the included
     * payment-scheme binding to this one as its container.
     */
    protected ItemSubcomponentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView more, ItemComponentPaymentSchemeBinding paymentScheme, DefaultFontTextView qtyTitle, DefaultFontTextView quantitySelector, View separatorHor, ImageView subcomponentImage, DefaultFontTextView subcomponentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.more = more;
        this.paymentScheme = paymentScheme;
        setContainedBinding(this.paymentScheme);
        this.qtyTitle = qtyTitle;
        this.quantitySelector = quantitySelector;
        this.separatorHor = separatorHor;
        this.subcomponentImage = subcomponentImage;
        this.subcomponentName = subcomponentName;
    }

    @NonNull
    public static ItemSubcomponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ItemSubcomponentBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSubcomponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ItemSubcomponentBinding)ViewDataBinding.<ItemSubcomponentBinding>inflateInternal(inflater, R.layout.item_subcomponent, parent, attachToParent, component);
    }
    @NonNull
    public static ItemSubcomponentBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemSubcomponentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSubcomponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root has no parent view.
        return (ItemSubcomponentBinding)ViewDataBinding.<ItemSubcomponentBinding>inflateInternal(inflater, R.layout.item_subcomponent, null, false, component);
    }
    /**
     * The view must be the root of an inflated item_subcomponent layout.
     */
    public static ItemSubcomponentBinding bind(@NonNull View view) {
        return ItemSubcomponentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSubcomponentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSubcomponentBinding)bind(component, view, R.layout.item_subcomponent);
    }
}

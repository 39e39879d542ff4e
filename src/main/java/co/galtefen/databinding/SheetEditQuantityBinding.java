/*
 * Base binding for the quantity-editing sheet layout. It exposes eight views as public final
 * fields and one bound value, the error text. A concrete subclass supplies setErrorText. The
 * static inflate and bind helpers all go through ViewDataBinding with
 * R.layout.sheet_edit_quantity, and they use the default binding component when the caller passes
 * none.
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

import co.galtefen.R;

public abstract class SheetEditQuantityBinding extends ViewDataBinding {

    /**
     * Written only by the subclass setter; getErrorText returns the last value set, or null before
     * any value is set.
     */
    @Bindable
    protected String mErrorText;

    @NonNull
    public final co.galtefen.alsma.presentation.view.text.DefaultFontTextView cancel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.DefaultFontTextView done;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView errorText;
    @NonNull
    public final android.widget.ImageView minus;
    @NonNull
    public final android.widget.ImageView plus;
    @NonNull
    public final android.widget.EditText quantityText;
    @NonNull
    public final android.view.View separator;

    /**
     * The views arrive in a fixed order from the subclass's bindings array. Because the fields are
     * final, the same view instances serve for the whole life of the binding.
     */
    protected SheetEditQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount, co.galtefen.alsma.presentation.view.text.DefaultFontTextView cancel, androidx.constraintlayout.widget.ConstraintLayout content, co.galtefen.alsma.presentation.view.text.DefaultFontTextView done, co.galtefen.alsma.presentation.view.text.AbsTextView errorText, android.widget.ImageView minus, android.widget.ImageView plus, android.widget.EditText quantityText, android.view.View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.content = content;
        this.done = done;
        this.errorText = errorText;
        this.minus = minus;
        this.plus = plus;
        this.quantityText = quantityText;
        this.separator = separator;
    }
    /**
     * The implementation stores the text and schedules a rebind; the error view changes only when
     * that rebind runs.
     */
    public abstract void setErrorText(@Nullable String ErrorText);
    @Nullable
    public String getErrorText() {
        return mErrorText;
    }

    @NonNull
    public static SheetEditQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetEditQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id produces a binding of this type.
        return (SheetEditQuantityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_edit_quantity, root, attachToRoot, component);
    }
    @NonNull
    public static SheetEditQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetEditQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached and gets no container layout
        // params.
        return (SheetEditQuantityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_edit_quantity, null, false, component);
    }
    @NonNull
    public static SheetEditQuantityBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetEditQuantityBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up, or creates, the binding for the given view using this layout's id.
        return (SheetEditQuantityBinding) bind(component, view, R.layout.sheet_edit_quantity);
    }
}

/*
 * Holds typed handles to the apply and cancel buttons, a guideline and a separator of the
 * sheet_cancel_apply_buttons layout. Static factories inflate that layout or bind to a view
 * already inflated from it, routing through ViewDataBinding. No bindable variables are declared;
 * SheetCancelApplyButtonsBindingImpl supplies the views to the protected constructor and fills in
 * the button texts.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public abstract class SheetCancelApplyButtonsBinding extends ViewDataBinding {

    @NonNull
    public final DefaultFontTextView applyButton;
    @NonNull
    public final DefaultFontTextView cancelButton;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final View separator;

    /**
     * Only stores the four views handed in from the subclass's slot array, in this parameter
     * order.
     */
    protected SheetCancelApplyButtonsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DefaultFontTextView applyButton, DefaultFontTextView cancelButton,
        Guideline guideline6, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.guideline6 = guideline6;
        this.separator = separator;
    }

    /**
     * Default-component shortcut; with attachToRoot false the parent only supplies layout params.
     */
    @NonNull
    public static SheetCancelApplyButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SheetCancelApplyButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<SheetCancelApplyButtonsBinding>inflateInternal(inflater, R.layout.sheet_cancel_apply_buttons, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the returned root is detached.
     */
    @NonNull
    public static SheetCancelApplyButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SheetCancelApplyButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SheetCancelApplyButtonsBinding>inflateInternal(inflater, R.layout.sheet_cancel_apply_buttons, null, false, component);
    }

    /**
     * The cast only holds for a view inflated from sheet_cancel_apply_buttons.
     */
    public static SheetCancelApplyButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SheetCancelApplyButtonsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (SheetCancelApplyButtonsBinding)bind(component, view, R.layout.sheet_cancel_apply_buttons);
    }
}

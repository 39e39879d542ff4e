/*
 * Typed view holder for the action_sheet_multiple_select layout: it exposes the close button,
 * list, search button and title view as final fields and keeps a bindable title string. The static
 * inflate and bind methods delegate to ViewDataBinding with the default binding component, or an
 * explicit one in the deprecated overloads. ActionSheetMultipleSelectBindingImpl implements
 * setTitle and applies mTitle to titleText when bindings execute.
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
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ActionSheetMultipleSelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AbsTextView searchBtn;
    @NonNull
    public final AbsTextView titleText;

    /**
     * Only the subclass's setTitle writes this. getTitle returns whatever was last set, including
     * null.
     */
    @Bindable
    protected String mTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The four views
     * arrive already located in the inflated layout.
     */
    protected ActionSheetMultipleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView closeBtn, RecyclerView list, AbsTextView searchBtn, AbsTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.list = list;
        this.searchBtn = searchBtn;
        this.titleText = titleText;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ActionSheetMultipleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // This passes the default component to the explicit-component overload. With attachToRoot
        // true, the inflated root is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionSheetMultipleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActionSheetMultipleSelectBinding)ViewDataBinding.<ActionSheetMultipleSelectBinding>inflateInternal(inflater, R.layout.action_sheet_multiple_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActionSheetMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the parentless form; it also uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionSheetMultipleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and is not attached, so no parent layout params
        // are applied.
        return (ActionSheetMultipleSelectBinding)ViewDataBinding.<ActionSheetMultipleSelectBinding>inflateInternal(inflater, R.layout.action_sheet_multiple_select, null, false, bindingComponent);
    }

    public static ActionSheetMultipleSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionSheetMultipleSelectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This binds an already-inflated view of this layout instead of inflating a new one. The
        // cast assumes the view came from action_sheet_multiple_select.
        return (ActionSheetMultipleSelectBinding)bind(bindingComponent, view, R.layout.action_sheet_multiple_select);
    }
}

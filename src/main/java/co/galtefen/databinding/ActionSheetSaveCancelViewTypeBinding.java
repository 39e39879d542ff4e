/*
 * Typed view holder for the action_sheet_save_cancel_view_type layout: it exposes the title
 * container, title, cancel cross, separator and content frame, and exposes the included bottom
 * buttons as their own SheetCancelApplyButtonsBinding. The bindable title string is stored here
 * and applied by ActionSheetSaveCancelViewTypeBindingImpl. The static inflate and bind methods
 * delegate to ViewDataBinding using the default component, or an explicit one in the deprecated
 * overloads.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public abstract class ActionSheetSaveCancelViewTypeBinding extends ViewDataBinding {
    @NonNull
    public final SheetCancelApplyButtonsBinding bottomButtons;
    @NonNull
    public final ImageView cancelCross;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final View sep;
    @NonNull
    public final DefaultFontTextView title;
    @NonNull
    public final ConstraintLayout titleContainer;

    /**
     * Only the subclass's setTitle writes this. Both null and empty values hide titleContainer
     * when bindings execute.
     */
    @Bindable
    protected String mTitle;

    protected ActionSheetSaveCancelViewTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   SheetCancelApplyButtonsBinding bottomButtons, ImageView cancelCross, FrameLayout content, View sep,
                                                   DefaultFontTextView title, ConstraintLayout titleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButtons = bottomButtons;
        // This registers this binding as the container of the included one, so the two are handled
        // as one unit.
        setContainedBinding(this.bottomButtons);
        this.cancelCross = cancelCross;
        this.content = content;
        this.sep = sep;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ActionSheetSaveCancelViewTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        // This uses the default binding component with the explicit-component overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionSheetSaveCancelViewTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, and the cast narrows the
        // result to this type.
        return (ActionSheetSaveCancelViewTypeBinding)ViewDataBinding.<ActionSheetSaveCancelViewTypeBinding>inflateInternal(inflater, R.layout.action_sheet_save_cancel_view_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActionSheetSaveCancelViewTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionSheetSaveCancelViewTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and is not attached.
        return (ActionSheetSaveCancelViewTypeBinding)ViewDataBinding.<ActionSheetSaveCancelViewTypeBinding>inflateInternal(inflater, R.layout.action_sheet_save_cancel_view_type, null, false, bindingComponent);
    }

    public static ActionSheetSaveCancelViewTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionSheetSaveCancelViewTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This binds an existing view of this layout instead of inflating a new one. The cast
        // assumes the view came from this layout.
        return (ActionSheetSaveCancelViewTypeBinding)bind(bindingComponent, view, R.layout.action_sheet_save_cancel_view_type);
    }
}

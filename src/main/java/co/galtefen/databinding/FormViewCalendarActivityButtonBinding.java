/*
 * Abstract binding for form_view_calendar_activity_button. It exposes the clickable area and the
 * root frame, and holds a view model, a text size and a height as bindable values. The setters are
 * left to a subclass, and the getters return the stored fields. The static inflate and bind
 * overloads resolve the layout through ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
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
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;

public abstract class FormViewCalendarActivityButtonBinding extends ViewDataBinding {
    @NonNull
    public final co.galtefen.alsma.presentation.view.StyleableLinearLayout clickableArea;
    @NonNull
    public final co.galtefen.alsma.presentation.view.StyleableFrameLayout rootLayout;
    @Bindable
    protected CalendarActivityButtonView.CalendarActivityButtonViewModel mViewModel;
    @Bindable
    protected float mTextSize;
    @Bindable
    protected int mHeight;
    protected FormViewCalendarActivityButtonBinding(Object bindingComponent, View root, int localFieldCount
        , co.galtefen.alsma.presentation.view.StyleableLinearLayout clickableArea
        , co.galtefen.alsma.presentation.view.StyleableFrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.clickableArea = clickableArea;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable CalendarActivityButtonView.CalendarActivityButtonViewModel ViewModel);
    @Nullable
    public CalendarActivityButtonView.CalendarActivityButtonViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setTextSize(float TextSize);
    public float getTextSize() {
        return mTextSize;
    }
    public abstract void setHeight(int Height);
    public int getHeight() {
        return mHeight;
    }
    @NonNull
    public static FormViewCalendarActivityButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormViewCalendarActivityButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FormViewCalendarActivityButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.form_view_calendar_activity_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FormViewCalendarActivityButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormViewCalendarActivityButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root is detached and gets no layout params from a
        // container.
        return (FormViewCalendarActivityButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.form_view_calendar_activity_button, null, false, bindingComponent);
    }
    @NonNull
    public static FormViewCalendarActivityButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FormViewCalendarActivityButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from form_view_calendar_activity_button for the lookup by this layout
        // id to yield this type.
        return (FormViewCalendarActivityButtonBinding)bind(bindingComponent, view, R.layout.form_view_calendar_activity_button);
    }
}

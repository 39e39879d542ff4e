/*
 * Base binding for the filter sheet layout. It holds nine views and a click listener of type
 * FiltersSheet.IFilterSheetActions. A concrete subclass implements setClickListener and turns
 * clicks on the close, clear and apply views into calls on that listener. The static inflate and
 * bind helpers go through ViewDataBinding with R.layout.sheet_filters, and they use the default
 * component when none is passed.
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
import co.galtefen.alsma.presentation.adapter.holder.new_filter.FiltersSheet;

public abstract class SheetFiltersBinding extends ViewDataBinding {

    /**
     * Read by the subclass at the moment of each click, so replacing it changes which object
     * handles later clicks; it is null until set.
     */
    @Bindable
    protected FiltersSheet.IFilterSheetActions mClickListener;

    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView applyButton;
    @NonNull
    public final android.widget.FrameLayout buttonsBar;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView clearButton;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.LinearLayout filtersContainer;
    /**
     * A view field named root, separate from getRoot(). The subclass fills it from bindings slot
     * 0, which is the layout's top FrameLayout.
     */
    @NonNull
    public final android.widget.FrameLayout root;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.FrameLayout title;

    /**
     * _root goes to the superclass as the binding's root view, while root is stored as the
     * FrameLayout view field.
     */
    protected SheetFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount, co.galtefen.alsma.presentation.view.text.AbsTextView applyButton, android.widget.FrameLayout buttonsBar, co.galtefen.alsma.presentation.view.text.AbsTextView clearButton, android.widget.ImageView close, android.widget.LinearLayout container, android.widget.LinearLayout filtersContainer, android.widget.FrameLayout root, android.widget.ScrollView scrollView, android.widget.FrameLayout title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.buttonsBar = buttonsBar;
        this.clearButton = clearButton;
        this.close = close;
        this.container = container;
        this.filtersContainer = filtersContainer;
        this.root = root;
        this.scrollView = scrollView;
        this.title = title;
    }
    /**
     * The implementation stores the listener and schedules a rebind, but clicks read the field
     * directly.
     */
    public abstract void setClickListener(@Nullable FiltersSheet.IFilterSheetActions ClickListener);
    @Nullable
    public FiltersSheet.IFilterSheetActions getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static SheetFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated sheet is added to root; when it is false, root
        // only supplies layout params.
        return (SheetFiltersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_filters, root, attachToRoot, component);
    }
    @NonNull
    public static SheetFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached.
        return (SheetFiltersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_filters, null, false, component);
    }
    @NonNull
    public static SheetFiltersBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from sheet_filters.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetFiltersBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up, or creates, the binding for the view under this layout id; the cast holds for
        // that layout.
        return (SheetFiltersBinding) bind(component, view, R.layout.sheet_filters);
    }
}

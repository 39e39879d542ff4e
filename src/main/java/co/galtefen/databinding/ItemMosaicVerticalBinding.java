/*
 * Declares the view references and bindable values for a vertical mosaic card, plus static entry
 * points that inflate or bind the item_mosaic_vertical layout. The views are final and fixed at
 * construction. The bindable fields are only written through the abstract setters, whose concrete
 * implementations decide what each value changes on screen. The getters just return the last
 * stored value and do not trigger binding. The included status icon binding is registered as
 * contained, so it is executed together with this one.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.SublineItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;
import co.galtefen.alsma.presentation.view.StyleableCardView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemMosaicVerticalBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView menu;
    @NonNull
    public final StyleableCardView root;
    @NonNull
    public final FormViewCalendarActivityButtonBinding statusIcon;
    @NonNull
    public final AbsTextView subline1View;
    @NonNull
    public final AbsTextView subline2View;
    @NonNull
    public final AbsTextView title;
    @Bindable
    protected IActivityClickListener mActionClickListener;
    @Bindable
    protected StructuredListItem mItem;
    @Bindable
    protected IClickableClickListener mItemClickListener;
    /**
     * Being a boxed Integer, a null value here is a distinct state from 0.
     */
    @Bindable
    protected Integer mSublineDateFlags;
    @Bindable
    protected SublineItem mSubline1;
    @Bindable
    protected SublineItem mSubline2;
    @Bindable
    protected AlsmaActivity mChatActivity;
    @Bindable
    protected View.OnClickListener mMenuClickListener;
    @Bindable
    protected CalendarActivityButtonView.CalendarActivityButtonViewModel mCalendarViewModel;
    /**
     * _localFieldCount passes straight to ViewDataBinding and sizes its table of observed fields;
     * the view arguments must come from the same mapped layout.
     */
    protected ItemMosaicVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, Guideline guideline, ImageView image, ImageView menu,
        StyleableCardView root, FormViewCalendarActivityButtonBinding statusIcon,
        AbsTextView subline1View, AbsTextView subline2View, AbsTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.guideline = guideline;
        this.image = image;
        this.menu = menu;
        this.root = root;
        this.statusIcon = statusIcon;
        // Registering the included binding makes executing this binding's pending work also run
        // the nested status icon binding, so its views refresh alongside this one.
        setContainedBinding(this.statusIcon);
        this.subline1View = subline1View;
        this.subline2View = subline2View;
        this.title = title;
    }

    /**
     * How each setter affects the views is decided by the concrete subclass; the matching getter
     * below only reads the stored field.
     */
    public abstract void setItemClickListener(
        @Nullable IClickableClickListener itemClickListener);

    public abstract void setActionClickListener(
        @Nullable IActivityClickListener actionClickListener);

    public abstract void setItem(@Nullable StructuredListItem item);

    public abstract void setSublineDateFlags(@Nullable Integer sublineDateFlags);

    public abstract void setSubline1(@Nullable SublineItem subline1);

    public abstract void setSubline2(@Nullable SublineItem subline2);

    public abstract void setChatActivity(@Nullable AlsmaActivity chatActivity);

    public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

    public abstract void setCalendarViewModel(
        @Nullable CalendarActivityButtonView.CalendarActivityButtonViewModel calendarViewModel);

    public @Nullable
    IClickableClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public @Nullable
    IActivityClickListener getActionClickListener() {
        return mActionClickListener;
    }

    public @Nullable
    StructuredListItem getItem() {
        return mItem;
    }

    public @Nullable
    Integer getSublineDateFlags() {
        return mSublineDateFlags;
    }

    public @Nullable
    SublineItem getSubline1() {
        return mSubline1;
    }

    public @Nullable
    SublineItem getSubline2() {
        return mSubline2;
    }

    public @Nullable
    AlsmaActivity getChatActivity() {
        return mChatActivity;
    }

    public @Nullable
    View.OnClickListener getMenuClickListener() {
        return mMenuClickListener;
    }

    public @Nullable
    CalendarActivityButtonView.CalendarActivityButtonViewModel getCalendarViewModel() {
        return mCalendarViewModel;
    }

    @NonNull
    public static ItemMosaicVerticalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last installed and
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemMosaicVerticalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is attached to root only when attachToRoot is true, and the result is cast to
        // this type, so the layout must map to this binding class.
        return ViewDataBinding.<ItemMosaicVerticalBinding>inflateInternal(inflater, R.layout.item_mosaic_vertical, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMosaicVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemMosaicVerticalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root view is not attached and its layout params are not resolved
        // against any container; the caller must supply them when adding it.
        return ViewDataBinding.<ItemMosaicVerticalBinding>inflateInternal(inflater, R.layout.item_mosaic_vertical, null, false, component);
    }

    @NonNull
    public static ItemMosaicVerticalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemMosaicVerticalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an item_mosaic_vertical layout; a view inflated
        // from another layout will not bind as this type.
        return (ItemMosaicVerticalBinding)bind(component, view, R.layout.item_mosaic_vertical);
    }
}

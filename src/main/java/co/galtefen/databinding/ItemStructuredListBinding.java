/*
 * Declares the binding for the structured list item layout. It exposes ten view fields, one of
 * which is the binding of an included calendar button layout. It also declares thirteen bindable
 * variables: the item, two sublines, a brief string, date flags, an action, a calendar view model,
 * pick and delete mode flags, and four click listeners. The getters return the stored fields,
 * while the setters are abstract so that the subclass stores the value, marks it dirty and
 * requests a rebind. The static inflate and bind methods create or attach the binding for
 * R.layout.item_structured_list.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.SublineItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;
import co.galtefen.alsma.presentation.view.CheckableImageView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ItemStructuredListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout actionContainer;
    @NonNull
    public final ImageView actionView;
    @NonNull
    public final CheckableImageView checkbox;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout ratingBarSubline;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Holds the binding of the included layout rather than a plain view, so its own variables and
     * views are reached through it.
     */
    @NonNull
    public final FormViewCalendarActivityButtonBinding statusIcon;
    @NonNull
    public final LinearLayout sublinesContainer;
    @NonNull
    public final AbsTextView switchAccountBtn;
    @NonNull
    public final AbsTextView title;
    /**
     * The bindable fields are protected so the subclass setters can write them. Until set, the
     * references are null and the two booleans are false.
     */
    @Bindable
    protected AlsmaActivity mAction;
    @Bindable
    protected IActivityClickListener mActionClickListener;
    @Bindable
    protected String mBrief;
    @Bindable
    protected CalendarActivityButtonView.CalendarActivityButtonViewModel mCalendarViewModel;
    @Bindable
    protected IDeleteViewClickListener mDelClickListener;
    @Bindable
    protected boolean mDeleteMode;
    @Bindable
    protected StructuredListItem mItem;
    @Bindable
    protected IClickableClickListener mItemClickListener;
    @Bindable
    protected IPickableClickListener mPickClickListener;
    @Bindable
    protected boolean mPickMode;
    @Bindable
    protected SublineItem mSubline1;
    @Bindable
    protected SublineItem mSubline2;
    @Bindable
    protected Integer mSublineDateFlags;

    /**
     * The subclass must pass the views in exactly this parameter order, since the arguments are
     * matched by position and not by name.
     */
    protected ItemStructuredListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout actionContainer, ImageView actionView, CheckableImageView checkbox,
        ImageView image, LinearLayout ratingBarSubline, RelativeLayout rootLayout,
        FormViewCalendarActivityButtonBinding statusIcon, LinearLayout sublinesContainer,
        AbsTextView switchAccountBtn, AbsTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.actionView = actionView;
        this.checkbox = checkbox;
        this.image = image;
        this.ratingBarSubline = ratingBarSubline;
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
        // Links the included binding to this one, so the included layout's rebind requests are
        // handled through this binding.
        setContainedBinding(this.statusIcon);
        this.sublinesContainer = sublinesContainer;
        this.switchAccountBtn = switchAccountBtn;
        this.title = title;
    }

    /**
     * Returns false until setPickMode has been called.
     */
    public boolean getPickMode() {
        return mPickMode;
    }

    public boolean getDeleteMode() {
        return mDeleteMode;
    }

    /**
     * Boxed, so null means that no date flags have been set; it differs from a value of 0.
     */
    @Nullable
    public Integer getSublineDateFlags() {
        return mSublineDateFlags;
    }

    @Nullable
    public StructuredListItem getItem() {
        return mItem;
    }

    @Nullable
    public IDeleteViewClickListener getDelClickListener() {
        return mDelClickListener;
    }

    @Nullable
    public IClickableClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Nullable
    public IActivityClickListener getActionClickListener() {
        return mActionClickListener;
    }

    @Nullable
    public AlsmaActivity getAction() {
        return mAction;
    }

    @Nullable
    public IPickableClickListener getPickClickListener() {
        return mPickClickListener;
    }

    @Nullable
    public SublineItem getSubline1() {
        return mSubline1;
    }

    @Nullable
    public SublineItem getSubline2() {
        return mSubline2;
    }

    @Nullable
    public String getBrief() {
        return mBrief;
    }

    @Nullable
    public CalendarActivityButtonView.CalendarActivityButtonViewModel getCalendarViewModel() {
        return mCalendarViewModel;
    }

    /**
     * The setters are abstract: assigning a field without the subclass's dirty marking and rebind
     * would leave the views unchanged.
     */
    public abstract void setPickMode(boolean pickMode);

    public abstract void setDeleteMode(boolean deleteMode);

    public abstract void setSublineDateFlags(@Nullable Integer sublineDateFlags);

    public abstract void setItem(@Nullable StructuredListItem item);

    public abstract void setDelClickListener(@Nullable IDeleteViewClickListener delClickListener);

    public abstract void setItemClickListener(@Nullable IClickableClickListener itemClickListener);

    public abstract void setActionClickListener(@Nullable IActivityClickListener actionClickListener);

    public abstract void setAction(@Nullable AlsmaActivity action);

    public abstract void setPickClickListener(@Nullable IPickableClickListener pickClickListener);

    public abstract void setSubline1(@Nullable SublineItem subline1);

    public abstract void setSubline2(@Nullable SublineItem subline2);

    public abstract void setBrief(@Nullable String brief);

    public abstract void setCalendarViewModel(
        @Nullable CalendarActivityButtonView.CalendarActivityButtonViewModel calendarViewModel);

    @NonNull
    public static ItemStructuredListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so all inflate overloads end in the same inflateInternal
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * <p>
     * End users SHOULD NOT use this method.
     */
    @NonNull
    @Deprecated
    public static ItemStructuredListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return ViewDataBinding.<ItemStructuredListBinding>inflateInternal(inflater, R.layout.item_structured_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStructuredListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * <p>
     * End users SHOULD NOT use this method.
     */
    @NonNull
    @Deprecated
    public static ItemStructuredListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the row is inflated detached, with no parent layout parameters.
        return ViewDataBinding.<ItemStructuredListBinding>inflateInternal(inflater, R.layout.item_structured_list, null, false, component);
    }

    public static ItemStructuredListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * <p>
     * End users SHOULD NOT use this method.
     */
    @Deprecated
    public static ItemStructuredListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view's layout is item_structured_list.
        return (ItemStructuredListBinding)bind(component, view, R.layout.item_structured_list);
    }
}

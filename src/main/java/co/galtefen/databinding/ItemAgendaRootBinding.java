/*
 * Declares the typed binding for the item_agenda_root layout: public fields give direct access to
 * eleven of its views and one nested binding, and protected bindable fields hold the eleven
 * variables its expressions read. Getters return those fields, while every setter is abstract, so
 * a concrete subclass must store the value, mark it dirty and rebind. The static inflate and bind
 * methods create or attach an instance for that layout, falling back to the default binding
 * component when none is given. The nested going-action binding is linked in the constructor so
 * its rebinds run through this one.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemAgendaRootBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout actionsContainer;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView brief;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentConstraintLayout;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView durationDate;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final com.nex3z.flowlayout.FlowLayout itemAgendaSpeakersContainer;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView name;
    @NonNull
    public final android.widget.RatingBar ratings;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Binding of the included going-action layout rather than a plain view, with its own views and
     * variables.
     */
    @NonNull
    public final co.galtefen.databinding.ItemAgendaGoingActionBinding schedulabeImage;
    @NonNull
    public final android.widget.ImageView statusIcon;
    /**
     * Protected so the subclass setters can write them; the getters here only read them.
     */
    @Bindable
    protected co.galtefen.alsma.data.model.agenda.IItemAgendaItem mItem;
    @Bindable
    protected co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener mItemClickListener;
    @Bindable
    protected co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener mActionClickListener;
    @Bindable
    protected co.galtefen.alsma.data.models.view.AlsmaActivity mActivity;
    @Bindable
    protected java.lang.String mEventTimeRange;
    /**
     * Primitive variables read false, or 0 for the rating, until their setters run.
     */
    @Bindable
    protected boolean mHideRatings;
    @Bindable
    protected float mRating;
    @Bindable
    protected boolean mHideSpeakers;
    @Bindable
    protected boolean mHideBrief;
    @Bindable
    protected boolean mHideSeparator;
    @Bindable
    protected boolean mHasCalendarEvent;

    /**
     * _localFieldCount is the number of observable variables the subclass watches, passed straight
     * to the base class.
     */
    protected ItemAgendaRootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout actionsContainer
        , co.galtefen.alsma.presentation.view.text.AbsTextView brief
        , android.widget.FrameLayout container
        , androidx.constraintlayout.widget.ConstraintLayout contentConstraintLayout
        , co.galtefen.alsma.presentation.view.text.AbsTextView durationDate
        , android.widget.ImageView image
        , com.nex3z.flowlayout.FlowLayout itemAgendaSpeakersContainer
        , co.galtefen.alsma.presentation.view.text.AbsTextView name
        , android.widget.RatingBar ratings
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , co.galtefen.databinding.ItemAgendaGoingActionBinding schedulabeImage
        , android.widget.ImageView statusIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsContainer = actionsContainer;
        this.brief = brief;
        this.container = container;
        this.contentConstraintLayout = contentConstraintLayout;
        this.durationDate = durationDate;
        this.image = image;
        this.itemAgendaSpeakersContainer = itemAgendaSpeakersContainer;
        this.name = name;
        this.ratings = ratings;
        this.rootLayout = rootLayout;
        this.schedulabeImage = schedulabeImage;
        // Links the nested binding to this one, so its rebind requests are routed through this
        // binding and it is executed along with it.
        setContainedBinding(this.schedulabeImage);
        this.statusIcon = statusIcon;
    }
    /**
     * Implemented by the subclass; the matching getter only returns the last stored value and
     * triggers no rebind.
     */
    public abstract void setItem(@Nullable co.galtefen.alsma.data.model.agenda.IItemAgendaItem Item);
    @Nullable
    public co.galtefen.alsma.data.model.agenda.IItemAgendaItem getItem() {
        return mItem;
    }
    public abstract void setItemClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ItemClickListener);
    @Nullable
    public co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener getItemClickListener() {
        return mItemClickListener;
    }
    public abstract void setActionClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener ActionClickListener);
    @Nullable
    public co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener getActionClickListener() {
        return mActionClickListener;
    }
    public abstract void setActivity(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivity Activity);
    @Nullable
    public co.galtefen.alsma.data.models.view.AlsmaActivity getActivity() {
        return mActivity;
    }
    public abstract void setEventTimeRange(@Nullable java.lang.String EventTimeRange);
    @Nullable
    public java.lang.String getEventTimeRange() {
        return mEventTimeRange;
    }
    public abstract void setHideRatings(boolean HideRatings);
    public boolean getHideRatings() {
        return mHideRatings;
    }
    public abstract void setRating(float Rating);
    public float getRating() {
        return mRating;
    }
    public abstract void setHideSpeakers(boolean HideSpeakers);
    public boolean getHideSpeakers() {
        return mHideSpeakers;
    }
    public abstract void setHideBrief(boolean HideBrief);
    public boolean getHideBrief() {
        return mHideBrief;
    }
    public abstract void setHideSeparator(boolean HideSeparator);
    public boolean getHideSeparator() {
        return mHideSeparator;
    }
    public abstract void setHasCalendarEvent(boolean HasCalendarEvent);
    public boolean getHasCalendarEvent() {
        return mHasCalendarEvent;
    }
    @NonNull
    public static ItemAgendaRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so the overloads taking a bindingComponent are
        // needed only for a custom one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAgendaRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_agenda_root and casts the result; with attachToRoot false and a non-null
        // root, the root still supplies layout parameters.
        return (ItemAgendaRootBinding) androidx.databinding.ViewDataBinding.<ItemAgendaRootBinding>inflateInternal(inflater, co.galtefen.R.layout.item_agenda_root, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAgendaRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAgendaRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned view has no parent.
        return (ItemAgendaRootBinding) androidx.databinding.ViewDataBinding.<ItemAgendaRootBinding>inflateInternal(inflater, co.galtefen.R.layout.item_agenda_root, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from item_agenda_root instead of inflating a new one.
     */
    public static ItemAgendaRootBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAgendaRootBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from this layout.
        return (ItemAgendaRootBinding)bind(bindingComponent, view, co.galtefen.R.layout.item_agenda_root);
    }
}

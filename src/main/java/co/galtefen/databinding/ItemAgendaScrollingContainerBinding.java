/*
 * Declares the binding type for the agenda scrolling container layout: public references to its
 * views and two included layouts, plus protected bindable variables for arrow flags, selector
 * text, pager adapter, current item, activity, action listener and calendar view model. Each
 * variable has a getter that returns the stored field and an abstract setter left to a subclass.
 * Static inflate and bind methods create or attach an instance for that layout, and the subclass
 * must be the type the data binding lookup returns for it.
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

import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;

public abstract class ItemAgendaScrollingContainerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowRight;
    @NonNull
    public final android.widget.FrameLayout buttonContainer;
    @NonNull
    public final android.widget.LinearLayout indicatorContainer;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView indicatorText;
    /**
     * May be null; it is linked as a contained binding in the constructor.
     */
    @Nullable
    public final co.galtefen.databinding.ItemAgendaGoingActionBinding schedulabeImage;
    /**
     * May be null like schedulabeImage, and is linked the same way in the constructor.
     */
    @Nullable
    public final co.galtefen.databinding.FormViewCalendarActivityButtonBinding statusIcon;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    // variables
    @Bindable
    protected boolean mHasLeft;
    @Bindable
    protected boolean mHasRight;
    @Bindable
    protected java.lang.CharSequence mSliderSelectorText;
    @Bindable
    protected androidx.viewpager.widget.PagerAdapter mAdapter;
    @Bindable
    protected co.galtefen.alsma.data.model.agenda.IItemAgendaItem mCurrentItem;
    @Bindable
    protected co.galtefen.alsma.data.models.view.AlsmaActivity mActivity;
    @Bindable
    protected co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener mActionClickListener;
    @Bindable
    protected CalendarActivityButtonView.CalendarActivityButtonViewModel mCalendarViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the view arguments are stored as given.
     */
    protected ItemAgendaScrollingContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView arrowRight
            , android.widget.FrameLayout buttonContainer
            , android.widget.LinearLayout indicatorContainer
            , co.galtefen.alsma.presentation.view.text.AbsTextView indicatorText
            , co.galtefen.databinding.ItemAgendaGoingActionBinding schedulabeImage
            , co.galtefen.databinding.FormViewCalendarActivityButtonBinding statusIcon
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowRight = arrowRight;
        this.buttonContainer = buttonContainer;
        this.indicatorContainer = indicatorContainer;
        this.indicatorText = indicatorText;
        this.schedulabeImage = schedulabeImage;
        // Linking each included binding to this one makes its rebind requests go through this
        // binding, so both update in the same pass.
        setContainedBinding(this.schedulabeImage);
        this.statusIcon = statusIcon;
        setContainedBinding(this.statusIcon);
        this.viewPager = viewPager;
    }

    /**
     * Each getter returns the protected field as last written; nothing here writes these fields,
     * so a value appears only after the subclass setter stores it.
     */
    public boolean getHasLeft() {
        return mHasLeft;
    }

    /**
     * Abstract so the subclass can store the flag, mark it dirty and request a rebind.
     */
    public abstract void setHasLeft(boolean HasLeft);

    public boolean getHasRight() {
        return mHasRight;
    }

    public abstract void setHasRight(boolean HasRight);

    public java.lang.CharSequence getSliderSelectorText() {
        return mSliderSelectorText;
    }

    public abstract void setSliderSelectorText(@Nullable java.lang.CharSequence SliderSelectorText);

    public androidx.viewpager.widget.PagerAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setAdapter(@Nullable androidx.viewpager.widget.PagerAdapter Adapter);

    public co.galtefen.alsma.data.model.agenda.IItemAgendaItem getCurrentItem() {
        return mCurrentItem;
    }

    public abstract void setCurrentItem(@Nullable co.galtefen.alsma.data.model.agenda.IItemAgendaItem CurrentItem);

    public co.galtefen.alsma.data.models.view.AlsmaActivity getActivity() {
        return mActivity;
    }

    public abstract void setActivity(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivity Activity);

    public co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener getActionClickListener() {
        return mActionClickListener;
    }

    public abstract void setActionClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener ActionClickListener);

    public CalendarActivityButtonView.CalendarActivityButtonViewModel getCalendarViewModel() {
        return mCalendarViewModel;
    }

    public abstract void setCalendarViewModel(@Nullable CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel);

    @NonNull
    public static ItemAgendaScrollingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAgendaScrollingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout's binding lookup returns an instance of this type for
        // this layout id.
        return (ItemAgendaScrollingContainerBinding) ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_agenda_scrolling_container, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAgendaScrollingContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAgendaScrollingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root view gets no layout parameters from a container.
        return (ItemAgendaScrollingContainerBinding) ViewDataBinding.inflateInternal(inflater, co.galtefen.R.layout.item_agenda_scrolling_container, null, false, component);
    }

    /**
     * Attaches a binding to a view that was already inflated from this layout, using the default
     * component.
     */
    public static ItemAgendaScrollingContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAgendaScrollingContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout id so the lookup can check the view against it and pick the matching
        // binding class.
        return (ItemAgendaScrollingContainerBinding) bind(component, view, co.galtefen.R.layout.item_agenda_scrolling_container);
    }
}

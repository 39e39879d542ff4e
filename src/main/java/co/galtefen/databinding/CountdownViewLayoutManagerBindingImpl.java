/*
 * Binds a CountDownViewConfiguration view model to a countdown layout: day, hour, minute and
 * second numbers with fixed labels, a timer text, a slogan line and a tinted background. Setting
 * the model, or a property change that the model reports, ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the object lock, re-reads only
 * the getters whose bits are set, and pushes the values into the views. Every mask that reads the
 * model includes bit 0x1 (model replaced) and bit 0x2000 (full refresh), so either bit refreshes
 * every model-driven view.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class CountdownViewLayoutManagerBindingImpl extends CountdownViewLayoutManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings gets null for includes.
        sIncludes = null;
        // These views carry no binding expressions; they are found by id into slots 12 to 18 of
        // the bindings array only so the superclass constructor can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.days_group, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.hours_group, 14);
        sViewsWithIds.put(R.id.view1, 15);
        sViewsWithIds.put(R.id.minutes_group, 16);
        sViewsWithIds.put(R.id.view2, 17);
        sViewsWithIds.put(R.id.seconds_group, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public CountdownViewLayoutManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 19 must exceed the highest index used, both in the id map above (18) and
        // in the casts of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CountdownViewLayoutManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model, is registered
        // through updateRegistration and routed by onFieldChange.
        super(bindingComponent, root, 1
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[9]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[18]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[11]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[10]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            );
        // Once each bound view is held in a field, the tag that mapBindings used to locate it is
        // cleared.
        this.countdownText.setTag(null);
        this.daysLabel.setTag(null);
        this.daysNumber.setTag(null);
        this.hoursLabel.setTag(null);
        this.hoursNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.minutesLabel.setTag(null);
        this.minutesNumber.setTag(null);
        this.secondsLabel.setTag(null);
        this.secondsNumber.setTag(null);
        this.sloganText.setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Construction ends with a full refresh pending, which replaces the all-ones starting
        // value of mDirtyFlags with the single bit 0x2000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2000 alone is enough, because every mask tested
                // in executeBindings includes it, so all views, the fixed labels included, are
                // refreshed.
                mDirtyFlags = 0x2000L;
        }
        // requestRebind only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setViewModel or an observed property
            // change, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 108 is the only variable id this binding accepts, routed to setViewModel; any other id
        // returns false so the caller knows the variable doesn't belong here. A value of the wrong
        // type throws ClassCastException at the cast.
        if (108 == variableId) {
            setViewModel((co.galtefen.alsma.presentation.fragment.list.CountDownViewConfiguration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.galtefen.alsma.presentation.fragment.list.CountDownViewConfiguration ViewModel) {
        // Moves the property-change listener in local slot 0 onto the new model, so its later
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone re-reads every model getter, since each model-reading mask in
            // executeBindings contains it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the same id 108 that setVariable accepts, so observers of this binding
        // learn of the new model.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.galtefen.alsma.presentation.fragment.list.CountDownViewConfiguration) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the model into its own dirty bit. For example, id 68 sets
     * 0x2, and the mask 0x2003 then gates the isCountdownVisible read and the root visibility.
     * BR._all sets 0x1 to refresh every model value. Ids not listed return false and mark nothing.
     */
    private boolean onChangeViewModel(co.galtefen.alsma.presentation.fragment.list.CountDownViewConfiguration ViewModel, int fieldId) {
        if (fieldId == co.galtefen.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one locked step means a change that arrives while the
        // views are being written sets fresh bits and leads to another pass, instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // buffer variables
        boolean countdownVisibleViewModelIsCountdown = false;
        int countdownVisibleViewModelIsCountdownViewVisibleViewGone = 0;
        java.lang.String viewModelTimerText = null;
        java.lang.String viewModelDays = null;
        // The model is read once into a local. When it is null, every getter is skipped and the
        // views get the defaults below: null texts, color 0, GONE visibilities and CENTER gravity,
        // because the booleans stay false.
        co.galtefen.alsma.presentation.fragment.list.CountDownViewConfiguration viewModel = mViewModel;
        int viewModelToolbarStyleGetBackgroundColor = 0;
        boolean sloganOnlyViewModelIsSloganOnly = false;
        boolean viewModelVisibilityVisibleInvisibleGone = false;
        int viewModelVisibilityVisibleInvisibleGoneViewVisibleViewGone = 0;
        java.lang.String viewModelSeconds = null;
        co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarStyle viewModelToolbarStyle = null;
        java.lang.String viewModelHours = null;
        boolean viewModelVisibilityVisibleInvisibleGone2 = false;
        int viewModelVisibilityVisibleInvisibleGoneViewVisibleViewGone2 = 0;
        java.lang.String viewModelTitleText = null;
        int sloganOnlyViewModelIsSloganOnlyGravityStartGravityCenter = 0;
        java.lang.String viewModelMinutes = null;
        int viewModelTitleTextColor = 0;

        // 0x3fff covers bits 0 to 13, so any pending bit enters the read phase; the write phase
        // below tests each mask again.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x2201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.days
                        viewModelDays = viewModel.getDays();
                    }
            }
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hours
                        viewModelHours = viewModel.getHours();
                    }
            }
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minutes
                        viewModelMinutes = viewModel.getMinutes();
                    }
            }
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seconds
                        viewModelSeconds = viewModel.getSeconds();
                    }
            }
            // Bit 0x1 or 0x4 refreshes the tint. A null model or a null toolbarStyle leaves the
            // color at 0 before it reaches setTintBg.
            if ((dirtyFlags & 0x2005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarStyle
                        viewModelToolbarStyle = viewModel.getToolbarStyle();
                    }


                    if (viewModelToolbarStyle != null) {
                        // read viewModel.toolbarStyle.getBackgroundColor()
                        viewModelToolbarStyleGetBackgroundColor = viewModelToolbarStyle.getBackgroundColor();
                    }
            }
            // Example: with only 0x2 set (property id 68), 0x2 & 0x2003 is non-zero, so
            // isCountdownVisible is re-read and the root LinearLayout turns VISIBLE or GONE. 0x2 &
            // 0x2201 is zero, so the days number is left untouched.
            if ((dirtyFlags & 0x2003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCountdownVisible()
                        countdownVisibleViewModelIsCountdown = viewModel.isCountdownVisible();
                    }
                if((dirtyFlags & 0x2003L) != 0) {
                    if(countdownVisibleViewModelIsCountdown) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.isCountdownVisible() ? View.VISIBLE : View.GONE
                    countdownVisibleViewModelIsCountdownViewVisibleViewGone = ((countdownVisibleViewModelIsCountdown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSloganOnly()
                        sloganOnlyViewModelIsSloganOnly = viewModel.isSloganOnly();
                    }
                if((dirtyFlags & 0x2009L) != 0) {
                    if(sloganOnlyViewModelIsSloganOnly) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.isSloganOnly() ? Gravity.START : Gravity.CENTER
                    sloganOnlyViewModelIsSloganOnlyGravityStartGravityCenter = ((sloganOnlyViewModelIsSloganOnly) ? (android.view.Gravity.START) : (android.view.Gravity.CENTER));
            }
            if ((dirtyFlags & 0x2101L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.timerText
                        viewModelTimerText = viewModel.getTimerText();
                    }
            }
            // The title text, color and visibility read here and below are all written to
            // sloganText.
            if ((dirtyFlags & 0x2021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
            }
            if ((dirtyFlags & 0x2041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTitleVisible()
                        viewModelVisibilityVisibleInvisibleGone = viewModel.isTitleVisible();
                    }
                if((dirtyFlags & 0x2041L) != 0) {
                    if(viewModelVisibilityVisibleInvisibleGone) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.isTitleVisible() ? View.VISIBLE : View.GONE
                    viewModelVisibilityVisibleInvisibleGoneViewVisibleViewGone = ((viewModelVisibilityVisibleInvisibleGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isTimerVisible drives the visibility of the inner LinearLayout mboundView2, not of
            // countdownText.
            if ((dirtyFlags & 0x2081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTimerVisible()
                        viewModelVisibilityVisibleInvisibleGone2 = viewModel.isTimerVisible();
                    }
                if((dirtyFlags & 0x2081L) != 0) {
                    if(viewModelVisibilityVisibleInvisibleGone2) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.isTimerVisible() ? View.VISIBLE : View.GONE
                    viewModelVisibilityVisibleInvisibleGoneViewVisibleViewGone2 = ((viewModelVisibilityVisibleInvisibleGone2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTextColor
                        viewModelTitleTextColor = viewModel.getTitleTextColor();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, viewModelTimerText);
        }
        // The labels use fixed string resources, so they are set only when bit 0x2000 is pending
        // and not when just the model or one of its properties changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.daysLabel, co.galtefen.alsma.presentation.resources.SR.days_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.hoursLabel, co.galtefen.alsma.presentation.resources.SR.hours_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.minutesLabel, co.galtefen.alsma.presentation.resources.SR.minutes_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.secondsLabel, co.galtefen.alsma.presentation.resources.SR.seconds_text);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daysNumber, viewModelDays);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursNumber, viewModelHours);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            this.mboundView0.setVisibility(countdownVisibleViewModelIsCountdownViewVisibleViewGone);
        }
        // mboundView0 gets both its visibility (mask 0x2003) and its tint (mask 0x2005), under
        // separate masks so that each property change touches only its own setting.
        if ((dirtyFlags & 0x2005L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setTintBg(this.mboundView0, viewModelToolbarStyleGetBackgroundColor);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            this.mboundView2.setVisibility(viewModelVisibilityVisibleInvisibleGoneViewVisibleViewGone2);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minutesNumber, viewModelMinutes);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondsNumber, viewModelSeconds);
        }
        // sloganText takes four separately masked settings, gravity, color, text and visibility,
        // so a change to one model property rewrites only that one.
        if ((dirtyFlags & 0x2009L) != 0) {

            this.sloganText.setGravity(sloganOnlyViewModelIsSloganOnlyGravityStartGravityCenter);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.sloganText, viewModelTitleTextColor);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sloganText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            this.sloganText.setVisibility(viewModelVisibilityVisibleInvisibleGoneViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.countdownVisible
        flag 2 (0x4L): viewModel.toolbarStyle
        flag 3 (0x8L): viewModel.sloganOnly
        flag 4 (0x10L): viewModel.titleTextColor
        flag 5 (0x20L): viewModel.titleText
        flag 6 (0x40L): viewModel.titleVisible
        flag 7 (0x80L): viewModel.timerVisible
        flag 8 (0x100L): viewModel.timerText
        flag 9 (0x200L): viewModel.days
        flag 10 (0x400L): viewModel.hours
        flag 11 (0x800L): viewModel.minutes
        flag 12 (0x1000L): viewModel.seconds
        flag 13 (0x2000L): null
    flag mapping end*/
}

/*
 * Draws a view model's background, icon, name text and drop-down flag onto the calendar activity
 * button, and applies a text size and a height. The view model is observed in slot 0: a property
 * change on it sets a per-property dirty bit through onFieldChange, while replacing it sets bit
 * 0x1, which every view-model mask contains. executeBindings takes the bits under the lock and
 * reads only the model properties whose masks match, then writes only those views. A null model
 * yields a null background, icon and text, and a hidden drop-down arrow.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class FormViewCalendarActivityButtonBindingImpl extends FormViewCalendarActivityButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.ContentTextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public FormViewCalendarActivityButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FormViewCalendarActivityButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the view model that setViewModel registers.
        super(bindingComponent, root, 1
            , (co.galtefen.alsma.presentation.view.StyleableLinearLayout) bindings[1]
            , (co.galtefen.alsma.presentation.view.StyleableFrameLayout) bindings[0]
            );
        this.clickableArea.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (co.galtefen.alsma.presentation.view.text.ContentTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full write of all six view properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 appears in every mask tested in executeBindings (0x89, 0x91, 0xa1, 0x82, 0xc1,
            // 0x84), so this one bit rewrites everything.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Casting Object to float or int goes through Float or Integer and unboxes, so a null or
        // mistyped value for ids 135 or 13 throws.
        if (135 == variableId) {
            setTextSize((float) variable);
        }
        else if (13 == variableId) {
            setHeight((int) variable);
        }
        else if (108 == variableId) {
            setViewModel((co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextSize(float TextSize) {
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    public void setHeight(int Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel ViewModel) {
        // Moves the slot-0 observer from the previous model to this one, so changes on the old
        // model stop dirtying this binding; a null model leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; slot 0 is the only registered
        // field, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as setViewModel, so all four model properties are reread.
        // Ids not listed return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 288) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float textSize = mTextSize;
        int height = mHeight;
        // Read once into a local, so every property in this pass comes from the same model, even
        // if setViewModel runs meanwhile.
        co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView.CalendarActivityButtonViewModel viewModel = mViewModel;
        java.lang.String nameTextViewModelNameText = null;
        int dropDownAndroidViewViewGONEViewModelDropDown = 0;
        android.graphics.drawable.Drawable backgroundViewModelBackground = null;
        boolean viewModelDropDown = false;
        android.graphics.drawable.Drawable iconViewModelIcon = null;

        // 0xf9 combines the model bit, its four property bits and the full-rebind bit; when none
        // is set, the model is not read at all.
        if ((dirtyFlags & 0xf9L) != 0) {
                if ((dirtyFlags & 0x89L) != 0) {
                        // With a null model, the drawable stays null, so the background below is
                        // cleared rather than kept.
                        if (viewModel != null) {
                            // read viewModel.background
                            backgroundViewModelBackground = viewModel.getBackground();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.nameText
                            nameTextViewModelNameText = viewModel.getNameText();
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.icon
                            iconViewModelIcon = viewModel.getIcon();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dropDown
                            viewModelDropDown = viewModel.isDropDown();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelDropDown) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read viewModel.dropDown ? View.VISIBLE : View.GONE
                        dropDownAndroidViewViewGONEViewModelDropDown = ((viewModelDropDown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ViewBindingAdapter.setBackground(this.clickableArea, backgroundViewModelBackground);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, iconViewModelIcon);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, nameTextViewModelNameText);
        }
        // Depends only on its own bit 0x2 and the full-rebind bit, never on the model.
        if ((dirtyFlags & 0x82L) != 0) {
            // TextView.setTextSize(float) treats the value as scaled pixels (sp).
            this.mboundView3.setTextSize(textSize);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView4.setVisibility(dropDownAndroidViewViewGONEViewModelDropDown);
        }
        // Mask 0x84 covers the height bit and the full-rebind bit; the value reaches the root
        // frame through the project's BindingAdapters.setHeight.
        if ((dirtyFlags & 0x84L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setHeight(this.rootLayout, height);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): textSize
        flag 2 (0x4L): height
        flag 3 (0x8L): viewModel.background
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel.nameText
        flag 6 (0x40L): viewModel.dropDown
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.dropDown ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.dropDown ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds eight layout variables of a form radio control to its views. Each setter stores its value,
 * sets one dirty bit under the object's lock and requests a rebind. executeBindings then takes and
 * clears those bits and rewrites only the views whose inputs changed. Bit 8 (0x100) means "refresh
 * everything", so every view check masks its own variable bit together with 0x100. The toolbar
 * text view takes most of the work: its height, gravity, top padding, background, text, visibility
 * and start image each come from separate variables.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

/**
 * Holds the concrete view wiring for the radio control layout. It tracks no observable objects, so
 * its views change only through the setters or invalidateAll.
 */
public class FormViewRadioControlBindingImpl extends FormViewRadioControlBinding {

    /**
     * No included layouts are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to fixed slots of the bindings array. Slots 5 to 9 go to views with ids,
     * while slots 0 to 4 hold the root and the four views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.control_buttons_layout, 5);
        sViewsWithIds.put(R.id.drop_down_container, 6);
        sViewsWithIds.put(R.id.selector_container, 7);
        sViewsWithIds.put(R.id.arrow_drawable, 8);
        sViewsWithIds.put(R.id.cancel_button, 9);
    }
    // views
    @NonNull
    private final co.galtefen.alsma.presentation.view.StyleableLinearLayout rootView;

    public FormViewRadioControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9, the highest being cancel_button at 9, so every entry of
        // sViewsWithIds fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FormViewRadioControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable local fields, which is why onFieldChange has
        // nothing to handle. The casts must follow the superclass parameter order: for example,
        // slot 8 (arrow_drawable) is passed first and slot 9 (cancel_button) second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (co.galtefen.alsma.presentation.view.StyleableLinearLayout) bindings[5]
            , (co.galtefen.alsma.presentation.view.StyleableLinearLayout) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.LabelTextView) bindings[1]
            );
        this.rootView = (co.galtefen.alsma.presentation.view.StyleableLinearLayout) bindings[0];
        // The tags on the mapped views are cleared once the bindings array has been built.
        this.rootView.setTag(null);
        this.optionsText.setTag(null);
        this.selectedContainer.setTag(null);
        this.selectedText.setTag(null);
        this.toolbar.setTag(null);
        // Records this binding on the root view so that a later lookup from that view finds it.
        setRootTag(root);
        // Without this call, nothing would be written to the views until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 8 alone already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits set by setters since the last pass count as pending until executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. Each id goes to the setter with the same id passed to
        // notifyPropertyChanged, and an unknown id returns false. A null for ids 25 or 10 throws
        // NullPointerException when it is unboxed, and a value of the wrong type throws
        // ClassCastException.
        if (143 == variableId) {
            setTitleImagePlaceholder((android.graphics.drawable.Drawable) variable);
        }
        else if (189 == variableId) {
            setOptionsText((java.lang.String) variable);
        }
        else if (152 == variableId) {
            setSelectedText((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setIsNotAtView((boolean) variable);
        }
        else if (284 == variableId) {
            setToolbarStyle((co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarStyle) variable);
        }
        else if (119 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setHasTitle((boolean) variable);
        }
        else if (18 == variableId) {
            setTitleLeftImage((co.galtefen.alsma.presentation.media.ImageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleImagePlaceholder(@Nullable android.graphics.drawable.Drawable TitleImagePlaceholder) {
        // Every setter follows the same order: store the field, set its bit under the lock that
        // executeBindings also takes, notify listeners, then schedule a pass. A value set while a
        // pass is running therefore lands in the next pass.
        this.mTitleImagePlaceholder = TitleImagePlaceholder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setOptionsText(@Nullable java.lang.String OptionsText) {
        this.mOptionsText = OptionsText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setSelectedText(@Nullable java.lang.String SelectedText) {
        this.mSelectedText = SelectedText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setIsNotAtView(boolean IsNotAtView) {
        this.mIsNotAtView = IsNotAtView;
        synchronized(this) {
            // Bit 0x8 drives three toolbar properties at once: height, gravity and top padding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setToolbarStyle(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarStyle ToolbarStyle) {
        this.mToolbarStyle = ToolbarStyle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setHasTitle(boolean HasTitle) {
        this.mHasTitle = HasTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTitleLeftImage(@Nullable co.galtefen.alsma.presentation.media.ImageData TitleLeftImage) {
        this.mTitleLeftImage = TitleLeftImage;
        synchronized(this) {
            // Bit 0x80 is checked together with the placeholder bit, so changing either one
            // reloads the start image.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered here, so no field change ever marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit, and its change is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works from local copies so that the whole pass uses one consistent set of values.
        android.graphics.drawable.Drawable titleImagePlaceholder = mTitleImagePlaceholder;
        java.lang.String optionsText = mOptionsText;
        java.lang.String selectedText = mSelectedText;
        int selectedTextViewVISIBLEViewGONE = 0;
        boolean isNotAtView = mIsNotAtView;
        co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarStyle toolbarStyle = mToolbarStyle;
        java.lang.String title = mTitle;
        boolean hasTitle = mHasTitle;
        float layoutHeight = 0;
        int toolbarViewVISIBLEViewGONE = 0;
        int toolbarGravity = 0;
        float layoutPaddingTop = 0;
        android.graphics.drawable.Drawable toolbarStyleDrawableTransparent = null;
        co.galtefen.alsma.presentation.media.ImageData titleLeftImage = mTitleLeftImage;

        // 0x104 is bit 2 (selectedText) plus bit 8 (full refresh).
        if ((dirtyFlags & 0x104L) != 0) {
                // the selected value is hidden while there is no selection text
                boolean selectedTextEmpty = android.text.TextUtils.isEmpty(selectedText);
                if ((dirtyFlags & 0x104L) != 0) {
                    if (selectedTextEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            // A null or zero-length selectedText gives GONE for the container; any text such as
            // "A" gives VISIBLE.
            selectedTextViewVISIBLEViewGONE = selectedTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0x108 is bit 3 (isNotAtView) plus bit 8.
        if ((dirtyFlags & 0x108L) != 0) {
                if ((dirtyFlags & 0x108L) != 0) {
                    if (isNotAtView) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }

            // When isNotAtView is false the padding stays 0.
            if (isNotAtView) {
                layoutPaddingTop = this.toolbar.getResources().getDimension(R.dimen.form_layout_at_edit_top_padding);
            }
            toolbarGravity = isNotAtView ? android.view.Gravity.TOP : android.view.Gravity.CENTER_VERTICAL;
            // Example: with isNotAtView true the toolbar gets TOP gravity,
            // form_view_edit_title_height and form_layout_at_edit_top_padding. With false it gets
            // CENTER_VERTICAL, forms_title_bar_height and a padding of 0.
            layoutHeight = this.toolbar.getResources().getDimension(isNotAtView ? R.dimen.form_view_edit_title_height : R.dimen.forms_title_bar_height);
        }
        // 0x110 is bit 4 (toolbarStyle) plus bit 8. A null style leaves the drawable null, and
        // that null is then passed to the background setter.
        if ((dirtyFlags & 0x110L) != 0) {

                // read toolbarStyle.Background()
                if (toolbarStyle != null) {
                    toolbarStyleDrawableTransparent = toolbarStyle.getBackground();
                }
        }
        if ((dirtyFlags & 0x140L) != 0) {
                if ((dirtyFlags & 0x140L) != 0) {
                    if (hasTitle) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

            // 0x140 is bit 6 (hasTitle) plus bit 8. false hides the whole toolbar with GONE.
            toolbarViewVISIBLEViewGONE = hasTitle ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Values computed above are applied here, each under the same mask that produced it.
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionsText, optionsText);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.selectedContainer.setVisibility(selectedTextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedText, selectedText);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, toolbarStyleDrawableTransparent);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setHeight(this.toolbar, layoutHeight);
            this.toolbar.setGravity(toolbarGravity);
            co.galtefen.alsma.presentation.other.BindingAdapters.setPaddingTop(this.toolbar, layoutPaddingTop);
        }
        // 0x120 is bit 5 (title) plus bit 8.
        if ((dirtyFlags & 0x120L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbar, title);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.toolbar.setVisibility(toolbarViewVISIBLEViewGONE);
        }
        // 0x181 combines bit 0 (placeholder), bit 7 (titleLeftImage) and bit 8. The image size is
        // read from resources on each such pass.
        if ((dirtyFlags & 0x181L) != 0) {
            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.loadableDrawableStart(this.toolbar, titleLeftImage, this.toolbar.getResources().getDimension(R.dimen.form_item_title_image_size), titleImagePlaceholder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleImagePlaceholder
        flag 1 (0x2L): optionsText
        flag 2 (0x4L): selectedText
        flag 3 (0x8L): isNotAtView
        flag 4 (0x10L): toolbarStyle
        flag 5 (0x20L): title
        flag 6 (0x40L): hasTitle
        flag 7 (0x80L): titleLeftImage
    flag mapping end*/
}

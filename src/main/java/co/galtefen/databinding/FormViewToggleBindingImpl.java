/*
 * Each setter stores a value, sets its bit in mDirtyFlags, notifies property observers and
 * requests a rebind. executeBindings later takes the flags and clears them under the object lock,
 * then pushes into the views only the values whose bits were set. The flag word, guarded by
 * synchronized(this), is the only state shared between setters, which may run on any thread, and
 * the rebind pass. The switch feeds back through an inverse listener that calls setState, so a
 * user tap and a programmatic setState both land in mState and the value text. The constructor
 * calls invalidateAll, so the first pass writes every view and installs that listener.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.media.ImageData;

public class FormViewToggleBindingImpl extends FormViewToggleBinding  {

    /**
     * Null because the layout includes no nested bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without bound expressions are registered here by id and placed in slots 5 to 7 of
        // the bindings array. Slots 0 to 4 are the bound views, which is why the constructor
        // clears only their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_in_edit, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
    }
    // views
    @NonNull
    private final co.galtefen.alsma.presentation.view.StyleableConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener switchWidgetandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mState
            boolean state = switchWidget.isChecked();
            boolean stateInMState = mState;
            // Null check for your Listener implementation object (ViewModel or presenter)
            @SuppressWarnings("ConstantConditions")
            FormViewToggleBindingImpl currentForm = FormViewToggleBindingImpl.this;
            if (currentForm != null) {
                currentForm.setState(state);
            }
        }
    };
    /* dirty flags
        0x1L: titleImagePlaceholder
        0x2L: isNotAtView
        0x4L: toolbarStyle
        0x8L: state
        0x10L: title
        0x20L: hasTitle
        0x40L: titleLeftImage
        0x80L: invalidate all
        0x100L / 0x200L: state false / true
        0x400L / 0x800L: isNotAtView false / true
        0x1000L / 0x2000L: hasTitle false / true
    */
    private long mDirtyFlags = -1L;

    public FormViewToggleBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots cover bindings[0] to bindings[7]; the indices used by the private
        // constructor must match the slots assigned here and by the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. The slot numbers decide which widget becomes which public
     * field, so they must stay aligned with sViewsWithIds.
     */
    private FormViewToggleBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.LabelTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (co.galtefen.alsma.presentation.view.AbsImageView) bindings[6]
            , (android.widget.Switch) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.LabelTextView) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.ContentTextView) bindings[4]
            );
        this.editTitleText.setTag(null);
        this.mboundView0 = (co.galtefen.alsma.presentation.view.StyleableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchWidget.setTag(null);
        this.toggleViewTitleInViewMode.setTag(null);
        this.toggleViewValueInViewMode.setTag(null);
        // Links this binding to its root view so it can be found again from that view.
        setRootTag(root);
        // Forces the first executeBindings to write every view, because no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because every block in executeBindings includes bit 0x80
            // in its mask, so this one bit refreshes all of them.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still shows a stale value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (143 == variableId) {
            setTitleImagePlaceholder((android.graphics.drawable.Drawable) variable);
        }
        else if (25 == variableId) {
            setIsNotAtView((boolean) variable);
        }
        else if (284 == variableId) {
            setToolbarStyle((ToolbarLayoutManager.ToolbarStyle) variable);
        }
        else if (11 == variableId) {
            setState((boolean) variable);
        }
        else if (119 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setHasTitle((boolean) variable);
        }
        else if (18 == variableId) {
            setTitleLeftImage((ImageData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The same pattern is used by every setter below: store the field, OR in the value's own dirty
     * bit under the lock, notify observers for that id, then request a rebind. Several setter
     * calls before the rebind merge into one pass.
     */
    public void setTitleImagePlaceholder(@Nullable android.graphics.drawable.Drawable TitleImagePlaceholder) {
        this.mTitleImagePlaceholder = TitleImagePlaceholder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    public void setIsNotAtView(boolean IsNotAtView) {
        this.mIsNotAtView = IsNotAtView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setToolbarStyle(@Nullable ToolbarLayoutManager.ToolbarStyle ToolbarStyle) {
        this.mToolbarStyle = ToolbarStyle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }
    /**
     * Also called from the switch listener, so a user toggle updates the value text the same way a
     * programmatic call does.
     */
    public void setState(boolean State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setHasTitle(boolean HasTitle) {
        this.mHasTitle = HasTitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setTitleLeftImage(@Nullable ImageData TitleLeftImage) {
        this.mTitleLeftImage = TitleLeftImage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them in one locked step; a setter that runs during this pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fieldIsNotAtView = false;
        android.graphics.drawable.Drawable variableTitleImagePlaceholder = mTitleImagePlaceholder;
        boolean variableIsNotAtView = mIsNotAtView;
        ToolbarLayoutManager.ToolbarStyle variableToolbarStyle = mToolbarStyle;
        float uiSwitchWidgetMarginTopVariableIsNotAtViewR0DimenFormLayout41VariableIsNotAtView0f = 0;
        boolean fieldState = false;
        boolean variableState = mState;
        String fieldTitle = null;
        String variableTitle = mTitle;
        boolean javaLangBooleanTitleBackground = false;
        boolean fieldHasTitle = false;
        boolean variableHasTitle = mHasTitle;
        co.galtefen.alsma.presentation.media.ImageData variableTitleLeftImage = mTitleLeftImage;
        co.galtefen.alsma.presentation.resources.SR tostringTrueFalse = null;
        android.graphics.drawable.Drawable toolbarStyleGetBackground = null;

        // Mask 0x82 means isNotAtView changed or a full refresh is due.
        if ((dirtyFlags & 0x82L) != 0) {
            fieldIsNotAtView = variableIsNotAtView;
            if (variableIsNotAtView) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // Mask 0x88 means state or a full refresh. The value text is one of two SR entries chosen
        // by the state: true gives true_text and false gives false_text.
        if ((dirtyFlags & 0x88L) != 0) {
            fieldState = variableState;
            if ((dirtyFlags & 0x88L) != 0) {
                if (fieldState) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read state
            tostringTrueFalse = ((fieldState) ? (co.galtefen.alsma.presentation.resources.SR.true_text) : (co.galtefen.alsma.presentation.resources.SR.false_text));
        }
        // Mask 0xa4 covers toolbarStyle 0x4, hasTitle 0x20 and full refresh 0x80, because the
        // background depends on both values. A false hasTitle sets 0x1000, which the next steps
        // read.
        if ((dirtyFlags & 0xa4L) != 0) {
            fieldHasTitle = variableHasTitle;
            if ((dirtyFlags & 0xa4L) != 0) {
                if (fieldHasTitle) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // For example, isNotAtView true makes the switch's top margin equal to the
        // form_layout_default_top_padding dimension in pixels, and false makes it 0.
        if ((dirtyFlags & 0x82L) != 0) {

                if (fieldIsNotAtView) {
                    // read switchWidget.getResources().getDimension(R.dimen.form_layout_default_top_padding)
                    uiSwitchWidgetMarginTopVariableIsNotAtViewR0DimenFormLayout41VariableIsNotAtView0f = switchWidget.getResources().getDimension(R.dimen.form_layout_default_top_padding);
                }
                else {
                    uiSwitchWidgetMarginTopVariableIsNotAtViewR0DimenFormLayout41VariableIsNotAtView0f = 0f;
                }
        }
        // Bit 0x1000 is set just above when hasTitle is false, so this flag is true exactly when
        // there is no title.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read !hasTitle
            javaLangBooleanTitleBackground = !variableHasTitle;
        }
        // With no title the background is null. With a title and a non-null style it is
        // style.getBackground(). With a title and a null style it stays null.
        if ((dirtyFlags & 0xa4L) != 0) {

                if (javaLangBooleanTitleBackground) {
                    // read null
                    toolbarStyleGetBackground = null;
                }
                else if (variableToolbarStyle != null) {
                    // read toolbarStyle.getBackground()
                    toolbarStyleGetBackground = variableToolbarStyle.getBackground();
                }
        }
        // Mask 0x90 means the title changed or a full refresh is due.
        if ((dirtyFlags & 0x90L) != 0) {

                // read title
            fieldTitle = variableTitle;
        }
        // batch finished
        if ((dirtyFlags & 0x90L) != 0) {
            // The same string feeds both the edit-mode and the view-mode label, so both titles
            // always match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTitleText, fieldTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleViewTitleInViewMode, fieldTitle);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // A null background is written too, which clears any earlier background from a toolbar
            // style.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, toolbarStyleGetBackground);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setMarginTop(this.switchWidget, uiSwitchWidgetMarginTopVariableIsNotAtViewR0DimenFormLayout41VariableIsNotAtView0f);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Runs on the same bits as the value text, so the switch and the text never show
            // different states after a pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchWidget, fieldState);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.toggleViewValueInViewMode, tostringTrueFalse);
        }
        // Listeners are installed only on a full refresh (0x80), not on every state change.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchWidget, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchWidgetandroidCheckedAttrChanged);
        }
        // Mask 0xc1 means the placeholder (0x1), the left image (0x40) or a full refresh changed.
        // The icon size is read again from resources on each pass.
        if ((dirtyFlags & 0xc1L) != 0) {
            co.galtefen.alsma.utils.binding.CustomDataBindingAdapter.loadableDrawableStart(this.toggleViewTitleInViewMode, variableTitleLeftImage, this.toggleViewTitleInViewMode.getResources().getDimension(R.dimen.form_item_title_image_size), variableTitleImagePlaceholder);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered: the local field count is 0,
        // so there is nothing to react to.
        return false;
    }
}

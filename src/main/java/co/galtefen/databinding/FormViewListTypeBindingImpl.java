/*
 * Binds a form list block: a title row with an optional add button, mandatory markers and a
 * RecyclerView of values, pushing eleven bindable inputs onto seven views. Each setter stores its
 * value, sets its own bit in mDirtyFlags under the object lock, notifies observers with the
 * matching id and schedules a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose mask intersects them. The 0x800 bit, set only by invalidateAll,
 * selects every view update and is the only way into the one-time RecyclerView setup. setVariable
 * routes ids to the same setters, so both entry points share the dirty-bit state.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.view.StyleableRelativeLayout;
import co.galtefen.alsma.utils.binding.CustomDataBindingAdapter;
import co.galtefen.alsma.utils.binding.RecyclerViewBindingAdapter;

public class FormViewListTypeBindingImpl extends FormViewListTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings has no included layout and no id table to consult
        // when filling the seven slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final StyleableRelativeLayout mboundView0;
    /**
     * Slot 3 image view, which has no public field: it is shown only when hasAdd is true, sized
     * like the title row and clicked through addClickListener.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Decoration applied on the last pass, kept so the next change can hand the outgoing one to
     * setItemDecorations together with the new one.
     */
    private RecyclerView.ItemDecoration mOldItemDecoration;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x800 straight
     * away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FormViewListTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root layout, 3 the unnamed image view, and the rest go to
        // the base class view fields in the order of the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FormViewListTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.LabelTextView) bindings[1]
            , (RecyclerView) bindings[6]
            );
        // Clears the tag each bound view carried in the layout once it has been picked out into
        // the bindings array.
        this.mandatory.setTag(null);
        this.mandatoryLeftLabel.setTag(null);
        this.mboundView0 = (StyleableRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        this.titleView.setTag(null);
        this.valuesList.setTag(null);
        setRootTag(root);
        // Must come last so the first executeBindings sees 0x800 and writes every view, including
        // the one-time list setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs, since 0x800 alone is part of every view-update mask tested in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits, and again
            // after any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so callers can tell it was not handled; the boolean ids
        // need non-null Booleans because they are unboxed, and a value of the wrong type fails its
        // cast.
        boolean variableSet = true;
        if (143 == variableId) {
            setTitleImagePlaceholder((Drawable) variable);
        }
        else if (90 == variableId) {
            setHasAdd((Boolean) variable);
        }
        else if (253 == variableId) {
            setHasLeftLabel((Boolean) variable);
        }
        else if (171 == variableId) {
            setIsMandatory((Boolean) variable);
        }
        else if (57 == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (284 == variableId) {
            setToolbarStyle((ToolbarLayoutManager.ToolbarStyle) variable);
        }
        else if (220 == variableId) {
            setAddClickListener((View.OnClickListener) variable);
        }
        else if (119 == variableId) {
            setTitle((String) variable);
        }
        else if (20 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (10 == variableId) {
            setHasTitle((Boolean) variable);
        }
        else if (18 == variableId) {
            setTitleLeftImage((ImageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleImagePlaceholder(@Nullable Drawable TitleImagePlaceholder) {
        // Every setter keeps this order: store the field, set its bit, notify, request a rebind;
        // writing the field before taking the lock means a pass that reads the bit under the same
        // lock also sees the new value.
        this.mTitleImagePlaceholder = TitleImagePlaceholder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        // The pass reads whatever bits have built up by the time it runs, so several setters
        // called before it are handled by one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setHasAdd(boolean HasAdd) {
        this.mHasAdd = HasAdd;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setHasLeftLabel(boolean HasLeftLabel) {
        this.mHasLeftLabel = HasLeftLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setIsMandatory(boolean IsMandatory) {
        this.mIsMandatory = IsMandatory;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setToolbarStyle(@Nullable ToolbarLayoutManager.ToolbarStyle ToolbarStyle) {
        this.mToolbarStyle = ToolbarStyle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }
    @Override
    public void setAddClickListener(@Nullable View.OnClickListener AddClickListener) {
        this.mAddClickListener = AddClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setHasTitle(boolean HasTitle) {
        this.mHasTitle = HasTitle;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTitleLeftImage(@Nullable ImageData TitleLeftImage) {
        this.mTitleLeftImage = TitleLeftImage;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setter that runs during this pass
        // sets its bit afresh and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied to locals once so every branch below works from the same snapshot even
        // if a setter runs meanwhile.
        android.graphics.drawable.Drawable titleImagePlaceholder = mTitleImagePlaceholder;
        boolean hasAdd = mHasAdd;
        boolean hasLeftLabel = mHasLeftLabel;
        boolean isMandatory = mIsMandatory;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        ToolbarLayoutManager.ToolbarStyle toolbarStyle = mToolbarStyle;
        android.view.View.OnClickListener addClickListener = mAddClickListener;
        java.lang.String title = mTitle;
        RecyclerView.Adapter adapter = mAdapter;
        boolean hasTitle = mHasTitle;
        ImageData titleLeftImage = mTitleLeftImage;

        int titleAndroidViewGONETitleAndroidViewVISIBLE = 0;
        float titleViewAndroidDimenForm_view_edit_title_heightTitleViewAndroidDimenForms_title_bar_height = 0;
        float titleAndroidDimenForm_layout_default_top_paddingFloat0f = 0;
        float mboundView3AndroidDimenForm_layout_default_top_paddingFloat0f = 0;
        float mboundView3AndroidDimenForm_view_edit_title_heightMboundView3AndroidDimenForms_title_bar_height = 0;
        android.graphics.drawable.Drawable toolbarStyleGetBackground = null;
        boolean isMandatoryAndHasLeftLabel = false;
        int isMandatoryViewVISIBLEViewGONE = 0;
        boolean isMandatoryRoot = false;
        boolean notHasLeftLabel = false;
        boolean hasTitleAndNotHasLeftLabel = false;
        int labelAndroidViewGONELabelAndroidViewVISIBLE = 0;
        int labelAndroidViewGONELabelAndroidViewVISIBLE1 = 0;
        int titleAndroidViewGONETitleAndroidViewVISIBLE1 = 0;

        // 0x802 is hasAdd's bit 0x2 plus 0x800: after setHasAdd(true) alone, dirtyFlags is 0x2,
        // the test passes, and the add button's visibility and both rows' heights and top paddings
        // are recomputed.
        if ((dirtyFlags & 0x802L) != 0) {



                // The high bits set here only mark which branch was taken in this pass; no later
                // mask includes them and they are never written back to mDirtyFlags.
                if (hasAdd) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                }
                    // read hasAdd ? View.VISIBLE : View.GONE
                    titleAndroidViewGONETitleAndroidViewVISIBLE = ((hasAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read hasAdd ? titleView.getResources().getDimension(R.dimen.form_view_edit_title_height) : titleView.getResources().getDimension(R.dimen.forms_title_bar_height)
                    titleViewAndroidDimenForm_view_edit_title_heightTitleViewAndroidDimenForms_title_bar_height = ((hasAdd) ? (titleView.getResources().getDimension(R.dimen.form_view_edit_title_height)) : (titleView.getResources().getDimension(R.dimen.forms_title_bar_height)));
                    // read hasAdd ? titleView.getResources().getDimension(R.dimen.form_layout_default_top_padding) : 0f
                    titleAndroidDimenForm_layout_default_top_paddingFloat0f = ((hasAdd) ? (titleView.getResources().getDimension(R.dimen.form_layout_default_top_padding)) : (0));
                    // read hasAdd ? mboundView3.getResources().getDimension(R.dimen.form_layout_default_top_padding) : 0f
                    mboundView3AndroidDimenForm_layout_default_top_paddingFloat0f = ((hasAdd) ? (mboundView3.getResources().getDimension(R.dimen.form_layout_default_top_padding)) : (0));
                    // read hasAdd ? mboundView3.getResources().getDimension(R.dimen.form_view_edit_title_height) : mboundView3.getResources().getDimension(R.dimen.forms_title_bar_height)
                    mboundView3AndroidDimenForm_view_edit_title_heightMboundView3AndroidDimenForms_title_bar_height = ((hasAdd) ? (mboundView3.getResources().getDimension(R.dimen.form_view_edit_title_height)) : (mboundView3.getResources().getDimension(R.dimen.forms_title_bar_height)));
        }
        // 0x804 is hasLeftLabel plus 0x800; the result drives only the visibility of the title
        // label.
        if ((dirtyFlags & 0x804L) != 0) {



                if (hasLeftLabel) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                    // read hasLeftLabel ? View.VISIBLE : View.GONE
                    labelAndroidViewGONELabelAndroidViewVISIBLE = ((hasLeftLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // Runs when isMandatory (0x8) or hasLeftLabel (0x4) changed, since both markers depend on
        // the pair; the 0x2000 and 0x200000 marks set for a true isMandatory are what later allow
        // !hasLeftLabel to be read.
        if ((dirtyFlags & 0x80cL) != 0) {



                if (isMandatory) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
        }
        // A null toolbarStyle leaves the background null, and that null is passed on to titleView
        // as is.
        if ((dirtyFlags & 0x820L) != 0) {


            if (toolbarStyle != null) {
                // read toolbarStyle.getBackground()
                toolbarStyleGetBackground = toolbarStyle.getBackground();
            }
        }
        // 0xa04 covers hasTitle (0x200) and hasLeftLabel (0x4); the 0x800000000 mark for a true
        // hasTitle is the other trigger for reading !hasLeftLabel.
        if ((dirtyFlags & 0xa04L) != 0) {



                if (hasTitle) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
        }

        // !hasLeftLabel is only needed when the mandatory marker or the title view is shown
        if ((dirtyFlags & 0x800202000L) != 0) {



                // Repeats the marks from the hasLeftLabel block; they are plain ORs, so setting
                // them twice changes nothing.
                if ((dirtyFlags & 0x804L) != 0) {
                    if (hasLeftLabel) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // notHasLeftLabel stays false when neither isMandatory nor hasTitle is true, and
                // both places that use it gate it behind one of those same flags, so the result is
                // the same.
                if ((dirtyFlags & 0x800200000L) != 0) {
                        // read !hasLeftLabel
                        notHasLeftLabel = !hasLeftLabel;
                }
        }

        // Worked case: isMandatory true and hasLeftLabel false give isMandatoryAndHasLeftLabel
        // false and isMandatoryRoot true, so mandatory is VISIBLE and mandatoryLeftLabel GONE;
        // with isMandatory false both are GONE whatever hasLeftLabel is.
        if ((dirtyFlags & 0x80cL) != 0) {



                    // read isMandatory ? hasLeftLabel : false
                    isMandatoryAndHasLeftLabel = ((isMandatory) ? (hasLeftLabel) : (false));
                    // read isMandatory ? !hasLeftLabel : false
                    isMandatoryRoot = ((isMandatory) ? (notHasLeftLabel) : (false));
            // Same mask as the enclosing test, so it always passes here; the marks it sets are not
            // read afterwards.
            if ((dirtyFlags & 0x80cL) != 0) {
                if (isMandatoryAndHasLeftLabel) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            // Same mask again; these marks are likewise not read by any later test.
            if ((dirtyFlags & 0x80cL) != 0) {
                if (isMandatoryRoot) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
                    // read isMandatoryAndHasLeftLabel ? View.VISIBLE : View.GONE
                    labelAndroidViewGONELabelAndroidViewVISIBLE1 = ((isMandatoryAndHasLeftLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isMandatoryRoot ? View.VISIBLE : View.GONE
                    isMandatoryViewVISIBLEViewGONE = ((isMandatoryRoot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // titleView is VISIBLE only for hasTitle true and hasLeftLabel false; with both true it is
        // hidden while title, driven by hasLeftLabel alone, is shown.
        if ((dirtyFlags & 0xa04L) != 0) {

                    // read hasTitle ? !hasLeftLabel : false
                    hasTitleAndNotHasLeftLabel = ((hasTitle) ? (notHasLeftLabel) : (false));
            if ((dirtyFlags & 0xa04L) != 0) {
                if (hasTitleAndNotHasLeftLabel) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                    // read hasTitleAndNotHasLeftLabel ? View.VISIBLE : View.GONE
                    titleAndroidViewGONETitleAndroidViewVISIBLE1 = ((hasTitleAndNotHasLeftLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View writes start here, each gated by the mask of the inputs it reads, so a view whose
        // inputs did not change is left alone.
        if ((dirtyFlags & 0x80cL) != 0) {

            this.mandatory.setVisibility(isMandatoryViewVISIBLEViewGONE);
            this.mandatoryLeftLabel.setVisibility(labelAndroidViewGONELabelAndroidViewVISIBLE1);
        }
        // The add image and titleView get the same hasAdd-chosen height and top padding (0 when
        // hasAdd is false), so the two match.
        if ((dirtyFlags & 0x802L) != 0) {

            BindingAdapters.setHeight(this.mboundView3, mboundView3AndroidDimenForm_view_edit_title_heightMboundView3AndroidDimenForms_title_bar_height);
            BindingAdapters.setPaddingTop(this.mboundView3, mboundView3AndroidDimenForm_layout_default_top_paddingFloat0f);
            this.mboundView3.setVisibility(titleAndroidViewGONETitleAndroidViewVISIBLE);
            BindingAdapters.setHeight(this.titleView, titleViewAndroidDimenForm_view_edit_title_heightTitleViewAndroidDimenForms_title_bar_height);
            BindingAdapters.setPaddingTop(this.titleView, titleAndroidDimenForm_layout_default_top_paddingFloat0f);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            this.mboundView3.setOnClickListener(addClickListener);
        }
        // The same string goes to both title views; which of them is visible is decided separately
        // by hasLeftLabel and hasTitle.
        if ((dirtyFlags & 0x880L) != 0) {

            TextViewBindingAdapter.setText(this.title, title);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            this.title.setVisibility(labelAndroidViewGONELabelAndroidViewVISIBLE);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            ViewBindingAdapter.setBackground(this.titleView, toolbarStyleGetBackground);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            this.titleView.setVisibility(titleAndroidViewGONETitleAndroidViewVISIBLE1);
        }
        // 0xc01 fires when either the image or its placeholder changes, since the loader takes
        // both, plus a size read from resources on each call.
        if ((dirtyFlags & 0xc01L) != 0) {

            CustomDataBindingAdapter.loadableDrawableStart(this.titleView, titleLeftImage, this.titleView.getResources().getDimension(R.dimen.form_item_title_image_size), titleImagePlaceholder);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.valuesList.setAdapter(adapter);
        }
        // Only the 0x800 bit reaches this block, so the fixed-size and nested-scrolling settings
        // are applied once per invalidateAll, not on each input change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.valuesList.setHasFixedSize(false);
// The nested-scrolling call is made only on API 21 and above.
if (getBuildSdkInt() >= 21) {
    this.valuesList.setNestedScrollingEnabled(false);
}
        }
        // Receives the decoration recorded on the previous pass together with the new one.
        if ((dirtyFlags & 0x810L) != 0) {

            RecyclerViewBindingAdapter.setItemDecorations(this.valuesList, mOldItemDecoration, itemDecoration);
        }
        // Recorded only after the call so the adapter sees the old value; swapping these two
        // blocks would pass the new decoration as both arguments.
        if ((dirtyFlags & 0x810L) != 0) {
            mOldItemDecoration = itemDecoration;
        }
    }

    /**
     * No observable fields are tracked (the super call passes a local field count of 0), so this
     * never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): titleImagePlaceholder
        flag 1 (0x2L): hasAdd
        flag 2 (0x4L): hasLeftLabel
        flag 3 (0x8L): isMandatory
        flag 4 (0x10L): itemDecoration
        flag 5 (0x20L): toolbarStyle
        flag 6 (0x40L): addClickListener
        flag 7 (0x80L): title
        flag 8 (0x100L): adapter
        flag 9 (0x200L): hasTitle
        flag 10 (0x400L): titleLeftImage
        flag 11 (0x800L): null
    flag mapping end*/
}

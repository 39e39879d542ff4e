/*
 * Binds one side-menu row from a SideMenuItemViewModel and an IMenuItemClickListener. Setting
 * either value marks a dirty bit and requests a rebind. executeBindings then reads the view model
 * once and turns its flags into visibility values and margins. It writes the text, font, size,
 * icon visibility, top and start margins, the tinted line view in slot 4 and the arrow. The root
 * click handler is installed only in a full pass and reads the current listener and view model at
 * click time, so replacing either needs no view rewrite to take effect.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class ItemSideMenuBindingImpl extends ItemSideMenuBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id; mapBindings fills slots 0 to 4, and every one of them is
        // bound below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The slot 4 view, tinted with the view model's line color and shown or hidden by its
     * lineVisible value.
     */
    @NonNull
    private final android.view.View mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemSideMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSideMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.absTextView.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.rightImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with just 0x4. Both the 0x6 mask (view-model bindings) and
                // the 0x4 check (text color and click handler) include that bit, so the next pass
                // writes every view.
                mDirtyFlags = 0x4L;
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
        // The ids match those passed to notifyPropertyChanged; a wrong type throws
        // ClassCastException, and an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (129 == variableId) {
            setClickListener((co.galtefen.alsma.presentation.controllers.IMenuItemClickListener) variable);
        }
        else if (108 == variableId) {
            setViewModel((co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.controllers.IMenuItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets bit 0x1, which no view write tests; the listener is read only when the row is
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every view-model property, because all of them
            // sit under the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock; setters that arrive during the pass set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.presentation.controllers.IMenuItemClickListener clickListener = mClickListener;
        co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel viewModel = mViewModel;
        // These defaults apply when viewModel is null: null strings, zero color and size, and
        // every flag false.
        java.lang.String viewModelFontName = null;
        int viewModelArrowColor = 0;
        int viewModelHeaderLineVisibleInt0Visible8 = 0;
        java.lang.String viewModelName = null;
        int viewModelHeaderViewGone = 0;
        int viewModelHeaderViewGoneViewVisible = 0;
        boolean viewModelHeaderLineVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLineColor = 0;
        java.lang.String viewModelIcon = null;
        boolean viewModelDrillDown = false;
        float viewModelFontSize = 0;
        java.lang.Float viewModelFontSize1 = null;
        java.lang.Integer viewModelLineColor = null;
        boolean viewModelChildMenuInList = false;
        boolean viewModelHeader = false;
        float childMenuInListMenuItemChildBeanVisibleFloat0DimenChildMenuInListMarginStart0f = 0;
        float viewModelHeadertopMarginDimenSideMenuHeaderMarginTop0f = 0;
        boolean viewModelHeaderImageNull = false;
        boolean viewModelHeaderNotDrillDown = false;

        long dirtyFlagsAnd0x6 = dirtyFlags & 0x6L;
        // Runs on a view-model change or a full invalidation. With a null viewModel everything
        // stays at its default: safeUnbox turns the null line color and font size into 0, the
        // arrow and line get 8 (View.GONE), and the icon counts as null, so the image is gone too.
        if (dirtyFlagsAnd0x6 != 0) {
            if (viewModel != null) {
                // read viewModel.arrowColor
                viewModelArrowColor = viewModel.getArrowColor();
                // read viewModel.lineColor
                viewModelLineColor = viewModel.getLineColor();
                // read viewModel.header
                viewModelHeader = viewModel.isHeader();
                // read viewModel.drillDown
                viewModelDrillDown = viewModel.isDrillDown();
                // read viewModel.childMenuInList
                viewModelChildMenuInList = viewModel.isChildMenuInList();
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
                // read viewModel.fontName
                viewModelFontName = viewModel.getFontName();
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.fontSize
                viewModelFontSize1 = viewModel.getFontSize();
                // read viewModel.lineVisible
                viewModelHeaderLineVisible = viewModel.getLineVisible();
            }


            // Records which branch header, drillDown, childMenuInList and lineVisible took, as
            // bits 0x8 to 0x400. The 0x400 bit (header true) is the one the drill-down check
            // further down tests.
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelHeader) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelDrillDown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelChildMenuInList) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelHeaderLineVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // safeUnbox maps a null lineColor to 0 before the line view is tinted.
            androidxDatabindingViewDataBindingSafeUnboxViewModelLineColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLineColor);

            // The arrow shows (0, View.VISIBLE) only for drill-down items; all others get 8
            // (View.GONE).
            viewModelHeaderViewGoneViewVisible = viewModelDrillDown ? 0 : 8;

            // Child items get the child_menu_in_list_margin_start dimension as their start margin;
            // all others get 0f.
            if(viewModelChildMenuInList) {
                    childMenuInListMenuItemChildBeanVisibleFloat0DimenChildMenuInListMarginStart0f = this.mboundView0.getResources().getDimension(R.dimen.child_menu_in_list_margin_start);
            }
            else {
                    childMenuInListMenuItemChildBeanVisibleFloat0DimenChildMenuInListMarginStart0f = 0f;
            }

            viewModelHeaderImageNull = (viewModelIcon) == (null);

            viewModelFontSize = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFontSize1);

            // The line view is visible only when lineVisible is true.
            viewModelHeaderLineVisibleInt0Visible8 = viewModelHeaderLineVisible ? 0 : 8;


            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelHeaderImageNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // The image is hidden (8) whenever the icon string is null, and shown (0) otherwise.
            viewModelHeaderViewGone = viewModelHeaderImageNull ? 8 : 0;
        }

        // the header top margin applies only to headers without drill-down
        if ((dirtyFlags & 0x400L) != 0) {
            // Re-reads isDrillDown and treats a null view model as not drill-down. Example: header
            // true with drillDown false gives true; header true with drillDown true gives false.
            viewModelHeaderNotDrillDown = !((viewModel) == (null) ? false : viewModel.isDrillDown());
        }

        long dirtyFlagsAnd0x6Margin = dirtyFlags & 0x6L;
        if (dirtyFlagsAnd0x6Margin != 0) {
            // Non-headers never get the top margin, whatever drillDown says, because the value is
            // forced to false here.
            if (!viewModelHeader) {
                viewModelHeaderNotDrillDown = false;
            }
            if (dirtyFlagsAnd0x6Margin != 0) {
                if(viewModelHeaderNotDrillDown) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Example: a header without drill-down gets the side_menu_header_margin_top dimension;
            // every other row gets 0f.
            if(viewModelHeaderNotDrillDown) {
                    viewModelHeadertopMarginDimenSideMenuHeaderMarginTop0f = this.mboundView0.getResources().getDimension(R.dimen.side_menu_header_margin_top);
            }
            else {
                    viewModelHeadertopMarginDimenSideMenuHeaderMarginTop0f = 0f;
            }
        }

        // All view-model writes happen together whenever bit 0x2 or 0x4 is set; a click-listener
        // change alone (0x1) skips them.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.absTextView, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.absTextView, viewModelFontSize);
            co.galtefen.alsma.presentation.other.BindingAdapters.setFont(this.absTextView, viewModelFontName);
            this.image.setVisibility(viewModelHeaderViewGone);
            co.galtefen.alsma.presentation.other.BindingAdapters.setMarginTop(this.mboundView0, viewModelHeadertopMarginDimenSideMenuHeaderMarginTop0f);
            co.galtefen.alsma.presentation.adapter.tree.StructuredTreeViewHolder.setStartMargin(this.mboundView0, childMenuInListMenuItemChildBeanVisibleFloat0DimenChildMenuInListMarginStart0f);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTintBg(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelLineColor);
            this.mboundView4.setVisibility(viewModelHeaderLineVisibleInt0Visible8);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTintSrcATop(this.rightImage, viewModelArrowColor);
            this.rightImage.setVisibility(viewModelHeaderViewGoneViewVisible);
        }
        // Only a full invalidation sets 0x4. The fixed text color and the root click handler are
        // therefore applied in the first pass and after later invalidateAll calls, not on
        // view-model changes.
        if ((dirtyFlags & 0x4) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.absTextView, co.galtefen.alsma.presentation.resources.CR.side_menu_items_text_color);
            this.mboundView0.setOnClickListener(mCallback13);
        }
    }

    /**
     * Reads both fields at click time and does nothing if either is null; otherwise it passes the
     * view model's menu item to the listener. sourceId is not checked, and this binding creates
     * only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        co.galtefen.alsma.presentation.controllers.IMenuItemClickListener clickListener = mClickListener;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // viewModel
        co.galtefen.alsma.presentation.dialog.menu.SideMenuItemViewModel viewModel = mViewModel;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                clickListener.onMenuItemClick(viewModel.getMenuItem());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.lineVisible false
        flag 4 (0x10L): viewModel.lineVisible true
        flag 5 (0x20L): viewModel.childMenuInList false
        flag 6 (0x40L): viewModel.childMenuInList true
        flag 7 (0x80L): viewModel.drillDown false
        flag 8 (0x100L): viewModel.drillDown true
        flag 9 (0x200L): viewModel.header false
        flag 10 (0x400L): viewModel.header true
        flag 11 (0x800L): viewModel.icon != null
        flag 12 (0x1000L): viewModel.icon == null
        flag 13 (0x2000L): no header top margin
        flag 14 (0x4000L): header top margin
    flag mapping end*/
}

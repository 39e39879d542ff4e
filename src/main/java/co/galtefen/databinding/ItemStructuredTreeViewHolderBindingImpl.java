/*
 * Binds one row of a structured tree list: it fills title, brief and icon from a
 * StructuredTreeItem, shows or hides the selection checkbox, and picks which of four connector
 * lines around the icon are visible from the item's line type. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The tree item is observed as local field 0, so its change
 * notifications also set bits through onChangeTreeItem. Clicks on the root, checkbox and icon
 * arrive in _internalCallbackOnClick, which forwards them to the listener fields as they stand at
 * click time.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.data.model.StructuredTreeItem;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.adapter.tree.IExploreMoreClickListener;
import co.galtefen.alsma.presentation.adapter.tree.StructuredTreeViewHolder;
import co.galtefen.alsma.presentation.view.CheckableImageView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.generated.callback.OnClickListener;

public class ItemStructuredTreeViewHolderBindingImpl extends ItemStructuredTreeViewHolderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are mapped to binding slots 9 and 10,
        // after the tagged views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_container, 9);
        sViewsWithIds.put(R.id.image, 10);
    }

    /**
     * Kept as a field because the root click callback is installed on it in executeBindings.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Each callback carries a source id, assigned in the constructor (root 1, checkbox 2, icon 3),
     * which _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener rootClickCallback;
    private final View.OnClickListener iconClickCallback;
    private final View.OnClickListener checkboxClickCallback;
    /**
     * Pending-change bits, guarded by this object's lock: 0x1 tree item, 0x4 toggle listener, 0x8
     * pick listener, 0x10 holder, 0x20 selection mode, 0x40 item click listener, 0x80 and 0x100
     * tree-item field changes, 0x200 full invalidation; bits above 0x200 are only set on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags;

    {
        // Starts with every bit set until the constructor's invalidateAll narrows it to 0x200.
        mDirtyFlags = -1;
    }

    public ItemStructuredTreeViewHolderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 11 slots: tagged views by their tag
        // index, and the two id-only views at the indices from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemStructuredTreeViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // used by setTreeItem.
        super(bindingComponent,
                root,
                1,
                (AbsTextView) bindings[8],
                (CheckableImageView) bindings[1],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[9],
                (View) bindings[2],
                (View) bindings[5],
                (View) bindings[6],
                (View) bindings[4],
                (ImageView) bindings[10],
                (AbsTextView) bindings[7]);
        // The tags were only needed for mapBindings to locate these views; they are cleared once
        // the fields hold the views.
        briefTextView.setTag(null);
        checkbox.setTag(null);
        icon.setTag(null);
        iconHorizontalLine.setTag(null);
        iconLeftVerticalLine.setTag(null);
        iconUpperLeftVerticalLine.setTag(null);
        iconVerticalLine.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleTextView.setTag(null);
        // Attaches this binding to the root view so a later lookup on that view finds this
        // instance.
        setRootTag(root);
        iconClickCallback = new OnClickListener(this, 3);
        rootClickCallback = new OnClickListener(this, 1);
        checkboxClickCallback = new OnClickListener(this, 2);
        // Schedules the first full pass, which is the only pass that installs the click listeners
        // (bit 0x200).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 alone is enough, because every group of views in executeBindings tests a mask
            // that includes it.
            mDirtyFlags = 0x200;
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
        // Routes a numeric variable id to its typed setter; an unknown id returns false, and a
        // value of the wrong type fails at the cast.
        if (95 == variableId) {
            setExploreListener((IExploreMoreClickListener) variable);
        } else if (295 == variableId) {
                setToggleListener((StructuredTreeViewHolder.ToggleCollapseClickListener) variable);
        } else if (192 == variableId) {
                setTreeItem((StructuredTreeItem) variable);
        } else if (209 == variableId) {
                setPickClickListener((IPickableClickListener) variable);
        } else if (55 == variableId) {
                setHolder((StructuredTreeViewHolder) variable);
        } else if (111 == variableId) {
                setSelectionMode((boolean) variable);
        } else if (140 == variableId) {
                setItemClickListener((IClickableClickListener) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExploreListener(@Nullable IExploreMoreClickListener ExploreListener) {
        this.mExploreListener = ExploreListener;
    }

    @Override
    public void setToggleListener(@Nullable StructuredTreeViewHolder.ToggleCollapseClickListener ToggleListener) {
        // The listener is read from the field when the icon is clicked, so a new value takes
        // effect on the next click.
        this.mToggleListener = ToggleListener;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }
    @Override
    public void setTreeItem(@Nullable StructuredTreeItem TreeItem) {
        // Registers the item as observable local field 0 so its property changes come back through
        // onFieldChange; a different item replaces the earlier registration.
        updateRegistration(0, TreeItem);
        this.mTreeItem = TreeItem;
        synchronized(this) {
            // 0x1 is in every tree-item mask (0x281, 0x301, 0x201), so a new item refreshes text,
            // icon, checkbox state and all lines.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setPickClickListener(@Nullable IPickableClickListener PickClickListener) {
        this.mPickClickListener = PickClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable StructuredTreeViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setSelectionMode(boolean SelectionMode) {
        this.mSelectionMode = SelectionMode;
        synchronized(this) {
            // 0x20 is tested only by the 0x220 mask, which recomputes checkbox visibility and
            // nothing else.
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable IClickableClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the tree item, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTreeItem((StructuredTreeItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTreeItem(StructuredTreeItem TreeItem, int fieldId) {
        // Field id 0 means the whole item changed and is handled like setting a new item; 230 sets
        // 0x80, which refreshes only isPicked and the checkbox; 233 sets 0x100, which recomputes
        // only the line views. Returning true requests a rebind, false drops the notification.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x80;
            }
            return true;
        }
        else if (fieldId == 233) {
            synchronized(this) {
                    mDirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a setter that runs during this
        // pass marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StructuredTreeItem treeItem = mTreeItem;
        boolean selectionMode = mSelectionMode;
        boolean isPicked = false;
        int treeItemLineType = 0;
        boolean treeItemLineTypeNotC6 = false;
        boolean treeItemLineTypeC0 = false;
        boolean treeItemLineTypeC1 = false;
        float lineStartMargin = 0;
        java.lang.String treeItemTitle = null;
        java.lang.String treeItemBrief = null;
        int checkboxVisibility = 0;
        // 0x381 is the union of the tree-item masks below; when none of them is set, the item is
        // not read at all.
        if ((dirtyFlags & 0x381L) != 0) {
                if ((dirtyFlags & 0x281L) != 0) {
                        // With a null item isPicked stays false, the line type stays 0, and title
                        // and brief stay null.
                        if (treeItem != null) {
                            // read TreeItem.isPicked
                            isPicked = treeItem.isPicked();
                        }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (treeItem != null) {
                        // read TreeItem.lineType
                        treeItemLineType = treeItem.getLineType();
                    }

                        // The extra bits set below only record which later comparisons are needed;
                        // each resulting flag ends up equal to a plain type check, e.g.
                        // treeItemLineTypeC2 is true exactly when the type is 2.
                        treeItemLineTypeNotC6 = (treeItemLineType) != (6);
                        treeItemLineTypeC0 = (treeItemLineType) == (0);
                        treeItemLineTypeC1 = (treeItemLineType) == (1);
                    if((dirtyFlags & 0x301L) != 0) {
                        if(treeItemLineTypeNotC6) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                    if((dirtyFlags & 0x301L) != 0) {
                        if(treeItemLineTypeC0) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                    if((dirtyFlags & 0x301L) != 0) {
                        if(treeItemLineTypeC1) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // Type 1 takes the fixed start-margin dimension for the left line, and every
                    // other type takes the regular one.
                    if(treeItemLineTypeC1) {
                        lineStartMargin = iconLeftVerticalLine.getResources().getDimension(R.dimen.item_structured_tree_left_line_start_margin_fixed);
                    }
                    else {
                        lineStartMargin = iconLeftVerticalLine.getResources().getDimension(R.dimen.item_structured_tree_left_line_start_margin);
                    }
                }

                if ((dirtyFlags & 0x201L) != 0) {
                        if (treeItem != null) {
                            treeItemTitle = treeItem.getTitle();
                            treeItemBrief = treeItem.getBrief();
                        }
                }
        }
        if ((dirtyFlags & 0x220L) != 0) {
                if ((dirtyFlags & 0x220L) != 0) {
                        if(selectionMode) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                }
                    // read SelectionMode ? View.VISIBLE : View.GONE
                    checkboxVisibility = (selectionMode) ? (View.VISIBLE) : (View.GONE);
        }
        boolean treeItemLineTypeC3 = (dirtyFlags & 0x40000000L) != 0 && treeItemLineType == 3;
        boolean treeItemLineTypeC0OrC1 = false;
        if ((dirtyFlags & 0x301L) != 0) {
                treeItemLineTypeC0OrC1 = treeItemLineTypeC0 || treeItemLineTypeC1;
                if((dirtyFlags & 0x301L) != 0) {
                    if(treeItemLineTypeC0OrC1) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
        }
        // The upper line is visible only for types 3 and 6: this term requires a type other than 6
        // and other than 3, and the reset below clears it for type 6.
        boolean isUpperLineGone = (dirtyFlags & 0x2000000000L) != 0 && treeItemLineType != 3;
        boolean treeItemLineTypeC0OrC3 = false;
        int upperLeftVerticalLineVisibility = 0;
        if ((dirtyFlags & 0x301L) != 0) {
                treeItemLineTypeC0OrC3 = treeItemLineTypeC0 || treeItemLineTypeC3;
                if(!treeItemLineTypeNotC6) {
                    isUpperLineGone = false;
                }
                if((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= treeItemLineTypeC0OrC3 ? 0x2000000L : 0x1000000L;
                }
                if((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= isUpperLineGone ? 0x8000000L : 0x4000000L;
                }
                upperLeftVerticalLineVisibility = (isUpperLineGone) ? (View.GONE) : (View.VISIBLE);
        }
        boolean treeItemLineTypeC2 = (dirtyFlags & 0x10000000L) != 0 && treeItemLineType == 2;
        boolean treeItemLineTypeC4 = (dirtyFlags & 0x1100000L) != 0 && treeItemLineType == 4;
        boolean treeItemLineTypeC0ToC2 = false;
        boolean treeItemLineTypeC0C3OrC4 = false;
        int horizontalLineVisibility = 0;
        if ((dirtyFlags & 0x301L) != 0) {
                // The horizontal line is hidden for types 0, 1 and 4 and shown for 2, 3, 5 and 6.
                boolean isHorizontalLineGone = treeItemLineTypeC0OrC1 || treeItemLineTypeC4;
                treeItemLineTypeC0C3OrC4 = treeItemLineTypeC0OrC3 || treeItemLineTypeC4;
                treeItemLineTypeC0ToC2 = treeItemLineTypeC0OrC1 || treeItemLineTypeC2;
                if((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= isHorizontalLineGone ? 0x8000000000L : 0x4000000000L;
                }
                if((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= treeItemLineTypeC0C3OrC4 ? 0x800000L : 0x400000L;
                }
                if((dirtyFlags & 0x301L) != 0) {
                    if(treeItemLineTypeC0ToC2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                horizontalLineVisibility = (isHorizontalLineGone) ? (View.GONE) : (View.VISIBLE);
        }
        // C3 is recomputed only for types outside 0 to 2; for those three types isVerticalLineGone
        // is already true without it.
        if((dirtyFlags & 0x4000L) != 0) {
                treeItemLineTypeC3 = (treeItemLineType) == (3);
        }
        boolean treeItemLineTypeC6 = (dirtyFlags & 0x400000L) != 0 && treeItemLineType == 6;
        boolean treeItemLineTypeC0C3C4OrC6 = false;
        int verticalLineVisibility = 0;
        if ((dirtyFlags & 0x301L) != 0) {
                // The vertical line is hidden for types 0 to 3 and shown for 4, 5 and 6.
                boolean isVerticalLineGone = treeItemLineTypeC0ToC2 || treeItemLineTypeC3;
                treeItemLineTypeC0C3C4OrC6 = treeItemLineTypeC0C3OrC4 || treeItemLineTypeC6;
                if((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= isVerticalLineGone ? 0x2000L : 0x1000L;
                }
                if((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= treeItemLineTypeC0C3C4OrC6 ? 0x200000000L : 0x100000000L;
                }
                verticalLineVisibility = (isVerticalLineGone) ? (View.GONE) : (View.VISIBLE);
        }
        boolean treeItemLineTypeC5 = (dirtyFlags & 0x100000000L) != 0 && treeItemLineType == 5;
        int leftVerticalLineVisibility = 0;
        if ((dirtyFlags & 0x301L) != 0) {
                // The left line is hidden for every type except 1 and 2. Example: type 2 shows the
                // horizontal and left lines and hides the vertical and upper ones, while type 0,
                // also the result for a null item, hides all four.
                boolean isLeftLineGone = treeItemLineTypeC0C3C4OrC6 || treeItemLineTypeC5;
                if((dirtyFlags & 0x301L) != 0) {
                    dirtyFlags |= isLeftLineGone ? 0x20000L : 0x10000L;
                }
                leftVerticalLineVisibility = (isLeftLineGone) ? (View.GONE) : (View.VISIBLE);
        }
        // Mask 0x201 means a field-only change (0x80 or 0x100) leaves text and icon alone;
        // provideItemImageResource receives the item itself, which may be null.
        if ((dirtyFlags & 0x201L) != 0) {
                TextViewBindingAdapter.setText(this.briefTextView, treeItemBrief);
                StructuredTreeViewHolder.provideItemImageResource(this.icon, treeItem);
                TextViewBindingAdapter.setText(this.titleTextView, treeItemTitle);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.checkbox.setVisibility(checkboxVisibility);
        }
        // Listeners are installed only on a full invalidation; they need no later update because
        // each callback reads the listener fields at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            this.checkbox.setOnClickListener(checkboxClickCallback);
            this.icon.setOnClickListener(iconClickCallback);
            this.rootLayout.setOnClickListener(rootClickCallback);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.checkbox.setChecked(isPicked);
        }
        // The four connector lines and the left line's start margin are updated together from one
        // line type.
        if ((dirtyFlags & 0x301L) != 0) {
            this.iconHorizontalLine.setVisibility(horizontalLineVisibility);
            this.iconLeftVerticalLine.setVisibility(leftVerticalLineVisibility);
            StructuredTreeViewHolder.setStartMargin(this.iconLeftVerticalLine, lineStartMargin);
            this.iconUpperLeftVerticalLine.setVisibility(upperLeftVerticalLineVisibility);
            this.iconVerticalLine.setVisibility(verticalLineVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each case copies the current listener and argument, and does nothing when the listener
        // is null, so clicks before a listener is set are dropped.
        switch(sourceId) {
            // A root click passes the current tree item, possibly null, to onItemClick.
            case 1: {
                    IClickableClickListener mItemClickListenerOnItemClickArg0 = mItemClickListener;
                    // is mItemClickListener != null?
                    boolean mItemClickListenerJavaLangObjectNull = (mItemClickListenerOnItemClickArg0) != (null);
                    boolean mItemClickListenerJavaLangObjectNullBooleanLiteral = (mItemClickListenerJavaLangObjectNull) == (true);
                    StructuredTreeItem mTreeItem0 = mTreeItem;
                    if (mItemClickListenerJavaLangObjectNullBooleanLiteral) {
                                mItemClickListenerOnItemClickArg0.onItemClick(mTreeItem0);
                            }
                    break;
            }
            // A checkbox click passes the current tree item to onPickableViewClick; the checked
            // state shown comes from isPicked on the next binding pass.
            case 2: {
                    StructuredTreeItem mTreeItem22 = mTreeItem;
                    IPickableClickListener mPickClickListener2 = mPickClickListener;
                    // is mPickClickListener != null?
                    boolean mPickClickListenerJavaLangObjectNull2 = (mPickClickListener2) != (null);
                    boolean mPickClickListenerJavaLangObjectNullBooleanLiteral2 = (mPickClickListenerJavaLangObjectNull2) == (true);
                    if (mPickClickListenerJavaLangObjectNullBooleanLiteral2) {
                                mPickClickListener2.onPickableViewClick(mTreeItem22);
                            }
                    break;
            }
            // An icon click passes the holder, not the item, to onToggleCollapseClick.
            case 3: {
                    StructuredTreeViewHolder mHolder3 = mHolder;
                    StructuredTreeViewHolder.ToggleCollapseClickListener mToggleListener3 = mToggleListener;
                    // is mToggleListener != null?
                    boolean mToggleListenerJavaLangObjectNull3 = (mToggleListener3) != (null);
                    boolean mToggleListenerJavaLangObjectNullBooleanLiteral3 = (mToggleListenerJavaLangObjectNull3) == (true);
                    if (mToggleListenerJavaLangObjectNullBooleanLiteral3) {
                                mToggleListener3.onToggleCollapseClick(mHolder3);
                            }
                    break;
            }
        }
    }
}

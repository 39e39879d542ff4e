/*
 * Pushes a BigComposerTextStyleViewModel and a click listener into a RelativeLayout row. The view
 * model drives the check mark's visibility, the icon, and the label's text, size and font, while
 * the listener goes on the row root. Each setter stores its value, ORs in its own dirty bit and
 * requests a rebind; executeBindings later takes and clears the bits under the lock and updates
 * only the views whose bits are set. Bit 0x1 tracks the listener, 0x2 the view model and 0x4 a
 * full invalidate, so masks 0x6 and 0x5 each pair one input with the invalidate bit.
 */
package co.galtefen.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerTextStyleViewModel;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public class ItemBigComposerTextStylesBindingImpl extends ItemBigComposerTextStylesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemBigComposerTextStylesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the icon, 2 the label and 3 the check mark, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBigComposerTextStylesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (AbsTextView) bindings[2]
            );
        this.bigComposerTextStylesCheck.setTag(null);
        this.bigComposerTextStylesIcon.setTag(null);
        this.bigComposerTextStylesText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags has already run once super() returned, so this
        // call narrows the all-ones value down to the invalidate bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both executeBindings masks, so a full invalidate rewrites
                // every bound view.
                mDirtyFlags = 0x4l;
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
        // Ids are matched against the two bindable inputs; an unknown id changes nothing and
        // returns false. A value of the wrong type fails the cast with ClassCastException.
        if (140 == variableId) {
            setItemClickListener((View.OnClickListener) variable);
        }
        else if (108 == variableId) {
            setViewModel((BigComposerTextStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // ORing rather than assigning keeps bits from other pending changes until the next
            // executeBindings consumes them.
            mDirtyFlags |= 0x1l;
        }
        // Property-change observers of this binding are notified before the rebind is scheduled.
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BigComposerTextStyleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, after the flags are taken, so the whole pass works
        // from one consistent set of inputs.
        View.OnClickListener itemClickListener = mItemClickListener;
        BigComposerTextStyleViewModel viewModel = mViewModel;
        String viewModelText = null;
        String viewModelTextFont = null;
        Drawable viewModelIcon = null;
        boolean viewModelChosenItem = false;
        int viewModelTextSize = 0;
        int viewModelChosenItemViewVISIBLEViewGONE1 = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model every output keeps its default: null text, icon and font,
                // size 0 and chosen false, so the check mark ends up hidden.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.textSize
                    viewModelTextSize = viewModel.getTextSize();
                    // read viewModel.chosenItem
                    viewModelChosenItem = viewModel.getChosenItem();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.textFont
                    viewModelTextFont = viewModel.getTextFont();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelChosenItem) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // GONE rather than INVISIBLE, so an unchosen row also gives up the check mark's
                // space; for example chosenItem true gives VISIBLE and false gives GONE.
                boolean viewModelChosenItemViewVISIBLEViewGONE = false;
                viewModelChosenItemViewVISIBLEViewGONE = viewModelChosenItem;
                // read viewModel.chosenItem ? View.VISIBLE : View.GONE
                viewModelChosenItemViewVISIBLEViewGONE1 = ((viewModelChosenItemViewVISIBLEViewGONE) ? (View.VISIBLE) : (View.GONE));
        }
        // All five view-model outputs are written together whenever the model changes, since the
        // model has a single dirty bit rather than one per property.
        if ((dirtyFlags & 0x6l) != 0) {
            this.bigComposerTextStylesCheck.setVisibility(viewModelChosenItemViewVISIBLEViewGONE1);
            ImageViewBindingAdapter.setImageDrawable(this.bigComposerTextStylesIcon, viewModelIcon);
            TextViewBindingAdapter.setText(this.bigComposerTextStylesText, viewModelText);
            TextViewBindingAdapter.setTextSize(this.bigComposerTextStylesText, viewModelTextSize);
            // The font comes from the model as a String and is applied after text and size through
            // the project's BindingAdapters.
            BindingAdapters.setFont(this.bigComposerTextStylesText, viewModelTextFont);
        }
        // A listener change (0x1) touches only the root's click handler; a null listener is passed
        // straight to setOnClickListener.
        if ((dirtyFlags & 0x5l) != 0) {
            this.mboundView0.setOnClickListener(itemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

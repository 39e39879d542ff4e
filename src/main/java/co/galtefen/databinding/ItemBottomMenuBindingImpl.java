/*
 * Drives a bottom-menu entry. The label shows the MenuItem name, with a typeface and checked state
 * chosen by selected; a marker view shows and tints only when selected; a count indicator hides at
 * zero; and a tap on the row goes to the configuration's IMenuItemClickListener. Each setter
 * stores its input, ORs in its own dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the lock, derives the display values and writes only the views whose mask
 * matches. The bits are 0x1 configuration, 0x2 item, 0x4 selected typeface, 0x8 count, 0x10
 * default typeface, 0x20 color, 0x40 selected and 0x80 full invalidate.
 */
package co.galtefen.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.presentation.controllers.IMenuItemClickListener;
import co.galtefen.alsma.presentation.fragment.content.layout.BottomMenuLayoutManager;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.generated.callback.OnClickListener;

public class ItemBottomMenuBindingImpl extends ItemBottomMenuBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView1;
    /**
     * Created once in the constructor and installed on the root only on a full invalidate, so
     * input changes never replace it; it reads the current fields when clicked instead.
     */
    private final View.OnClickListener mCallback19;

    public ItemBottomMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the selection marker, 2 the label and 3 the count
        // indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by setMenuConfiguration to observe the configuration object.
        super(bindingComponent, root, 1
            , (AbsTextView) bindings[3]
            , (AbsTextView) bindings[2]
            );
        this.chatMessagesIndicator.setTag(null);
        this.itemView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The wrapper gets this binding as its Listener and source id 1; _internalCallbackOnClick
        // never branches on the id, so a single id serves.
        mCallback19 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, but each executeBindings mask includes it, so a full
                // invalidate rewrites all views and attaches the click callback.
                mDirtyFlags = 0x80l;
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
        // Each id routes to one setter; an unknown id changes nothing and returns false.
        if (174 == variableId) {
            setItem((MenuItem) variable);
        }
        else if (231 == variableId) {
            setSelectedTypeFace((Typeface) variable);
        }
        else if (21 == variableId) {
            // The int and boolean ids unbox the Object, so null throws NullPointerException and a
            // value of another type throws ClassCastException.
            setNotificationCount((int) variable);
        }
        else if (127 == variableId) {
            setDefaultTypeFace((Typeface) variable);
        }
        else if (120 == variableId) {
            setSelectedColor((int) variable);
        }
        else if (240 == variableId) {
            setSelected((boolean) variable);
        }
        else if (216 == variableId) {
            setMenuConfiguration((BottomMenuLayoutManager.BottomMenuConfiguration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setSelectedTypeFace(@Nullable Typeface SelectedTypeFace) {
        this.mSelectedTypeFace = SelectedTypeFace;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    @Override
    public void setNotificationCount(int NotificationCount) {
        this.mNotificationCount = NotificationCount;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setDefaultTypeFace(@Nullable Typeface DefaultTypeFace) {
        this.mDefaultTypeFace = DefaultTypeFace;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setSelectedColor(int SelectedColor) {
        this.mSelectedColor = SelectedColor;
        synchronized(this) {
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40l;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    @Override
    public void setMenuConfiguration(@Nullable BottomMenuLayoutManager.BottomMenuConfiguration MenuConfiguration) {
        // Moves the slot-0 observation from the previous configuration to this one before storing
        // it, so a replaced configuration no longer triggers onFieldChange here.
        updateRegistration(0, MenuConfiguration);
        this.mMenuConfiguration = MenuConfiguration;
        synchronized(this) {
            // The configuration is never written into any view; it is read only inside the click
            // callback.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuConfiguration((BottomMenuLayoutManager.BottomMenuConfiguration) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks the configuration dirty and returns true so a
     * rebind is requested; changes to single properties return false.
     */
    private boolean onChangeMenuConfiguration(BottomMenuLayoutManager.BottomMenuConfiguration MenuConfiguration, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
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
        MenuItem item = mItem;
        Typeface selectedTypeFace = mSelectedTypeFace;
        int notificationCount = mNotificationCount;
        boolean selected = mSelected;
        Typeface defaultTypeFace = mDefaultTypeFace;
        int selectedColor = mSelectedColor;
        String stringValue = null;
        Typeface selectedOrDefaultTypeFace = null;
        String notificationCountString = null;
        int notificationCountViewGONEViewVISIBLE = 0;
        int selectedViewVISIBLEViewGONE = 0;
        boolean notificationCountZero = false;

        // A null item leaves stringValue null, so the label text is cleared.
        if ((dirtyFlags & 0x82l) != 0) {
                if (item != null) {
                    // read MenuItem.name
                    stringValue = item.getName();
                }
        }
        // For example, count 0 gives text "0" with GONE, and count 3 gives "3" with VISIBLE; the
        // string is still computed at zero but stays hidden.
        if ((dirtyFlags & 0x88l) != 0) {
                // read notificationCount == 0
                notificationCountZero = (notificationCount) == (0);
                // read String.valueOf(notificationCount)
                notificationCountString = String.valueOf(notificationCount);
            if((dirtyFlags & 0x88l) != 0) {
                if(notificationCountZero) {
                        dirtyFlags |= 0x800l;
                }
                else {
                        dirtyFlags |= 0x400l;
                }
            }

                // read notificationCount == 0 ? View.GONE : View.VISIBLE
                notificationCountViewGONEViewVISIBLE = ((notificationCountZero) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xd4 is 0x80|0x40|0x10|0x04, so a change to selected or to either typeface recomputes
        // the font. Only selected or invalidate (0xc0) recomputes the marker visibility. Selected
        // true picks selectedTypeFace and VISIBLE; false picks defaultTypeFace and GONE.
        if ((dirtyFlags & 0xd4l) != 0) {
            if((dirtyFlags & 0xc0l) != 0) {
                if(selected) {
                        dirtyFlags |= 0x200l;
                }
                else {
                        dirtyFlags |= 0x100l;
                }
            }
            if((dirtyFlags & 0xd4l) != 0) {
                if(selected) {
                        dirtyFlags |= 0x2000l;
                }
                else {
                        dirtyFlags |= 0x1000l;
                }
            }
            if ((dirtyFlags & 0xc0l) != 0) {
                // read selected ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewGONE = ((selected) ? (View.VISIBLE) : (View.GONE));
            }
            // read selected ? selectedTypeFace : defaultTypeFace
            selectedOrDefaultTypeFace = ((selected) ? (selectedTypeFace) : (defaultTypeFace));
        }
        if ((dirtyFlags & 0x88l) != 0) {
            TextViewBindingAdapter.setText(this.chatMessagesIndicator, notificationCountString);
            this.chatMessagesIndicator.setVisibility(notificationCountViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x82l) != 0) {
            TextViewBindingAdapter.setText(this.itemView, stringValue);
        }
        if ((dirtyFlags & 0xc0l) != 0) {
            // The label's checked state follows selected alongside the marker visibility, so the
            // two always change in the same pass.
            this.itemView.setChecked(selected);
            this.mboundView1.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd4l) != 0) {
            // A null typeface from either field is passed on to the adapter as is.
            BindingAdapters.setFont(this.itemView, selectedOrDefaultTypeFace);
        }
        if ((dirtyFlags & 0x80l) != 0) {
            // Runs on the constructor's invalidate, so the first binding pass installs the click
            // callback.
            this.mboundView0.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xa0l) != 0) {
            // The tint is reapplied when the color changes even while the marker is GONE, so it is
            // already right when the entry becomes selected.
            BindingAdapters.setTintBg(this.mboundView1, selectedColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // item
        MenuItem item = mItem;
        // menuConfiguration
        BottomMenuLayoutManager.BottomMenuConfiguration menuConfiguration = mMenuConfiguration;
        // menuConfiguration != null
        boolean menuConfigurationJavaLangObjectNull = false;
        // menuConfiguration.getMenuItemClickListener() != null
        boolean menuConfigurationGetMenuItemClickListenerJavaLangObjectNull = false;
        // menuConfiguration.getMenuItemClickListener()
        IMenuItemClickListener menuConfigurationGetMenuItemClickListener = null;

        // The fields are read at click time, not taken from the last binding pass, so the latest
        // item and configuration are used even while a rebind is pending.
        menuConfigurationJavaLangObjectNull = (menuConfiguration) != (null);
        // A null configuration or a null listener makes the tap do nothing; the item is passed as
        // is and may be null.
        if (menuConfigurationJavaLangObjectNull) {
            menuConfigurationGetMenuItemClickListener = menuConfiguration.getMenuItemClickListener();

            menuConfigurationGetMenuItemClickListenerJavaLangObjectNull = (menuConfigurationGetMenuItemClickListener) != (null);
            if (menuConfigurationGetMenuItemClickListenerJavaLangObjectNull) {
                menuConfigurationGetMenuItemClickListener.onMenuItemClick(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Renders a selectable form option. The entity's model name goes into the label, the checked state
 * drives the root's selected state and the visibility of an image, and the height is applied to
 * the root frame. Setters store a value, set one dirty bit under a lock, notify listeners and
 * request a rebind. executeBindings takes and clears the mask and runs only the update groups
 * whose bits are set. invalidateAll sets bit 0x8, which all three group masks include, so the
 * first rebind applies every value, including the defaults false, null and 0.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.alsma.data.model.form.field.FormFieldModelProxy;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.view.text.LabelTextView;

public class ItemRadioBrickBindingImpl extends ItemRadioBrickBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;

    public ItemRadioBrickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 for the root frame, 1 for the label and 2 for the image, which has no public
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRadioBrickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LabelTextView) bindings[1]
            );
        // mapBindings finds bound views by their layout tags; the tags are cleared once the views
        // are mapped.
        this.label.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each group mask in executeBindings (0x9 height, 0xa checked, 0xc entity)
                // includes 0x8.
                mDirtyFlags = 0x8L;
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
        // The height and checked ids go through unboxing casts. A null value for either throws
        // NullPointerException, and a value that is not an Integer or a Boolean throws
        // ClassCastException.
        if (13 == variableId) {
            setHeight((Integer) variable);
        }
        else if (99 == variableId) {
            setIsChecked((Boolean) variable);
        }
        else if (215 == variableId) {
            setEntity((FormEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            // For example, setIsChecked(true) alone leaves a mask of 0x2, which matches only 0xa.
            // The root is marked selected and the image shown, while the label and the height stay
            // as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable FormEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setHeight(int Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Clearing under the setters' lock means a setter racing with this bind sets its bit
            // again and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        int height = mHeight;
        boolean isChecked = mIsChecked;
        FormEntity entity = mEntity;
        int boxIsCheckeduiVISIBLEINVISIBLE = 0;
        FormFieldModelProxy entityModel = null;
        java.lang.String entityModelName = null;

        if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= isChecked ? 0x20L : 0x10L;

                if (!isChecked) {
                    // INVISIBLE keeps the image's space in the layout, so an unchecked option does
                    // not change size.
                    boxIsCheckeduiVISIBLEINVISIBLE = View.INVISIBLE;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // The reads are null-guarded: a null entity or model leaves the name null, which
                // clears the label text.
                if (entity != null) {
                    // read entity.model
                    entityModel = entity.getModel();
                }
                if (entityModel != null) {
                    // read entity.model.name
                    entityModelName = entityModel.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label, entityModelName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Selection and image visibility are updated together, so they always reflect the same
            // isChecked value.
            BindingAdapters.setSelected(this.mboundView0, isChecked);
            this.mboundView2.setVisibility(boxIsCheckeduiVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Applies the stored height even when it is still 0, because invalidateAll's bit also
            // reaches this group.
            BindingAdapters.setHeight(this.mboundView0, height);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): height
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): entity
        flag 3 (0x8L): null
        flag 4 (0x10L): !isChecked
        flag 5 (0x20L): isChecked
    flag mapping end*/
}

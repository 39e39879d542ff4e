/*
 * Binds an EmptyMessageConfiguration to the empty-message layout. The root's visibility follows
 * the configuration's visible flag, and clicks on the button are passed to its onButtonClick. The
 * configuration is observed in local slot 0, so property changes reported through onFieldChange
 * set dirty bits just as setEmptyConfiguration does. Each change ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags under the lock and updates only
 * the views whose bits are set: 0x1 means the configuration was replaced or fully changed, 0x2
 * means a change to one observed field, and 0x4 means a full refresh.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.CR;

public class LayoutEmptyMessageLayoutMessageBindingImpl extends LayoutEmptyMessageLayoutMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the text view has an id entry (slot 2); the button fills slot 1 and the root slot 0
        // without one.
        sViewsWithIds.put(R.id.empty_label_text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created once and reused; each rebind only retargets it through setValue.
     */
    @Nullable
    private OnClickListenerImpl mEmptyConfigurationOnButtonClickAndroidViewViewOnClickListener;

    public LayoutEmptyMessageLayoutMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyMessageLayoutMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the configuration.
        super(bindingComponent, root, 1
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            );
        this.emptyLabelButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes every check in executeBindings pass, including the one-time text color
                // step.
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
        boolean variableSet = true;
        // 205 is the id setEmptyConfiguration notifies; any other id returns false.
        if (205 == variableId) {
            setEmptyConfiguration((co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyConfiguration(@Nullable co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration EmptyConfiguration) {
        // Moves the slot-0 observation to the new object, so later changes on the old
        // configuration no longer reach onFieldChange.
        updateRegistration(0, EmptyConfiguration);
        this.mEmptyConfiguration = EmptyConfiguration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyConfiguration((co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyConfiguration(co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration EmptyConfiguration, int fieldId) {
        // Field id 0 sets bit 0x1 and id 241 sets bit 0x2. Any other id returns false, which
        // requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 241) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        boolean emptyConfigurationVisible = false;
        int emptyConfigurationButtonVisible = 0;
        co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration emptyConfiguration = mEmptyConfiguration;
        android.view.View.OnClickListener emptyConfigurationOnButtonClickAndroidViewViewOnClickListener = null;

        // 0x7 matches any of the three bits, so visibility is recomputed on each of them. For
        // example, a 0x2 change alone still re-reads isVisible.
        if ((dirtyFlags & 0x7L) != 0) {


            // With a null configuration, visible stays false and the root is set to 8, which is
            // GONE.
            if (emptyConfiguration != null) {
                // read emptyConfiguration.visible
                emptyConfigurationVisible = emptyConfiguration.isVisible();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (emptyConfigurationVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read emptyConfiguration.visible ? View.VISIBLE : View.GONE
            emptyConfigurationButtonVisible = ((emptyConfigurationVisible) ? (0) : (8));

            // The listener is rebuilt only on 0x1 or 0x4. A null configuration leaves it null,
            // which removes the button's click handler.
            if ((dirtyFlags & 0x5L) != 0 && emptyConfiguration != null) {
                emptyConfigurationOnButtonClickAndroidViewViewOnClickListener = (((mEmptyConfigurationOnButtonClickAndroidViewViewOnClickListener == null) ? (mEmptyConfigurationOnButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEmptyConfigurationOnButtonClickAndroidViewViewOnClickListener).setValue(emptyConfiguration));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The color is constant, so it is applied only on a full refresh.
            BindingAdapters.setTextColor(this.emptyLabelButton, CR.colorPrimary);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The whole root layout is shown or hidden, not just the button.
            this.rootLayout.setVisibility(emptyConfigurationButtonVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyLabelButton.setOnClickListener(emptyConfigurationOnButtonClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration value;
        /**
         * A null value returns null, so the caller installs no listener rather than one with no
         * target.
         */
        public OnClickListenerImpl setValue(co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the configuration.
            this.value.onButtonClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

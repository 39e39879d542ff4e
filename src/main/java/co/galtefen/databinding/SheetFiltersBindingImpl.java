/*
 * Wires the close, clear and apply controls of the filter sheet to a replaceable action listener,
 * and styles the clear and apply buttons. Three click wrappers are built once in the constructor,
 * with source ids 1–3. Each calls back into _internalCallbackOnClick, which reads mClickListener
 * when the click happens and invokes close, onClearFilters or apply. executeBindings attaches the
 * wrappers and styling only on a full refresh (bit 0x2). Setting a listener marks bit 0x1, which
 * needs no view work because clicks consult the field directly.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SheetFiltersBindingImpl extends SheetFiltersBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without bindings, found by id, go into slots 4–8; slots 0–3 hold the root, close,
        // clearButton and applyButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.container, 4);
        sViewsWithIds.put(co.galtefen.R.id.title, 5);
        sViewsWithIds.put(co.galtefen.R.id.scrollView, 6);
        sViewsWithIds.put(co.galtefen.R.id.filters_container, 7);
        sViewsWithIds.put(co.galtefen.R.id.buttons_bar, 8);
    }
    /**
     * The three wrappers are final and created once, so each view keeps the same listener object
     * for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    public SheetFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 4 views that take part in bindings plus 5 mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SheetFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.applyButton.setTag(null);
        this.clearButton.setTag(null);
        this.close.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        mCallback56 = new co.galtefen.generated.callback.OnClickListener(this, 3);
        mCallback54 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only bit that executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        // Only variable id 129 is accepted; any other id returns false.
        if (129 == variableId) {
            setClickListener((co.galtefen.alsma.presentation.adapter.holder.new_filter.FiltersSheet.IFilterSheetActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.adapter.holder.new_filter.FiltersSheet.IFilterSheetActions ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        co.galtefen.alsma.presentation.adapter.holder.new_filter.FiltersSheet.IFilterSheetActions clickListener = mClickListener;

        // Only a full refresh does any work. After a lone setClickListener the flags are 0x1, and
        // nothing here runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.applyButton.setOnClickListener(mCallback56);
            // The apply button's background selector is built from the root view's context and a
            // color resource; its text color is set through the binding adapter that takes
            // defaults.
            co.galtefen.alsma.presentation.other.BindingAdapters.setBackgroundStateList(this.applyButton, co.galtefen.alsma.presentation.other.ButtonColorStateListsGenerator.provideLoginRoundedButtonSelector(this.getRoot().getContext(), co.galtefen.alsma.presentation.resources.CR.modal_window_button_color));
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.applyButton, co.galtefen.alsma.presentation.resources.CR.modal_window_button_text_color, co.galtefen.alsma.presentation.resources.CR.toolbar_content_color);
            this.clearButton.setOnClickListener(mCallback55);
            // The clear button gets a colored border background in the same button color as its
            // text.
            co.galtefen.alsma.presentation.other.BindingAdapters.setColoredBorderBackgroundCR(this.clearButton, co.galtefen.alsma.presentation.resources.CR.modal_window_button_color, co.galtefen.alsma.presentation.resources.CR.colorSynergy, 1f, 5.0f);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.clearButton, co.galtefen.alsma.presentation.resources.CR.modal_window_button_color, co.galtefen.alsma.presentation.resources.CR.colorSynergy);
            this.close.setOnClickListener(mCallback54);
        }
    }
    /**
     * sourceId is the number given to the wrapper that fired; an id outside 1–3 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1: close, 2: clear filters, 3: apply
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                co.galtefen.alsma.presentation.adapter.holder.new_filter.FiltersSheet.IFilterSheetActions clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                // If no listener is set, the click is ignored instead of throwing.
                if (clickListenerJavaLangObjectNull) {
                    clickListener.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                co.galtefen.alsma.presentation.adapter.holder.new_filter.FiltersSheet.IFilterSheetActions clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // Runs the clear action. The sheet is not closed here; whether it closes is
                    // left to the listener.
                    clickListener.onClearFilters();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                co.galtefen.alsma.presentation.adapter.holder.new_filter.FiltersSheet.IFilterSheetActions clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // Runs the apply action; as with clear, any closing is up to the listener.
                    clickListener.apply();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds an order-component row from a ProductSubViewModel and a Glide request, hosts the included
 * payment-scheme binding, and keeps one 64-bit mask of what needs a refresh. setGlide sets 0x2,
 * setViewModel sets 0x4, a change reported by the include sets 0x1, and invalidateAll sets 0x8 for
 * a full refresh. executeBindings takes and clears the mask and reads view-model values only under
 * 0x4 or 0x8. It adds branch bits from 0x10 up to 0x2000 to its local copy to record which side of
 * each condition was taken. It then pushes text, visibility and image updates before running the
 * include's own pass.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemComponentBindingImpl extends ItemComponentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the count passed to mapBindings. The include sits under view 0, the
        // root, is found by its tag, and its binding goes into slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"item_component_payment_scheme"}
            , new int[] {8}
            , new int[] {co.galtefen.R.layout.item_component_payment_scheme});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 7 hold the root and the row's own views; slot 8 holds the
        // ItemComponentPaymentSchemeBinding built for the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local field, which onFieldChange treats as the included binding. The
        // view casts are positional and follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (co.galtefen.databinding.ItemComponentPaymentSchemeBinding) bindings[8]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[5]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[7]
            );
        this.componentImage.setTag(null);
        this.componentName.setTag(null);
        this.customizeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.qtyTitle.setTag(null);
        this.quantitySelector.setTag(null);
        this.viewSurveyButton.setTag(null);
        // Stores this binding on the root, then schedules the first full pass over this row and
        // the include.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which is enough because every mask below that
                // gates a view write (0xa, 0xc and 0x8) contains 0x8.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so a full refresh has to be requested on it separately.
        paymentScheme.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the include is pending, even when its own mask is zero.
        if (paymentScheme.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 and 108 are the ids the two setters pass to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (66 == variableId) {
            setGlide((com.bumptech.glide.DrawableRequestBuilder) variable);
        }
        else if (108 == variableId) {
            setViewModel((co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel.ProductSubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGlide(@Nullable com.bumptech.glide.DrawableRequestBuilder Glide) {
        this.mGlide = Glide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel.ProductSubViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding runs under the same lifecycle owner as this row.
        paymentScheme.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and it is cast to the included binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentScheme((co.galtefen.databinding.ItemComponentPaymentSchemeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentScheme(co.galtefen.databinding.ItemComponentPaymentSchemeBinding PaymentScheme, int fieldId) {
        // Field id 0 sets 0x1 and returns true, which marks the row as pending; other field ids
        // are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock, so a setter that races with this pass
            // sets its bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bumptech.glide.DrawableRequestBuilder glide = mGlide;
        co.galtefen.alsma.presentation.adapter.marketplace.viewModels.OrderItemViewModel.ProductSubViewModel viewModel = mViewModel;
        co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderItem viewModelOrderItem = null;
        boolean viewModelIsCart = false;
        boolean viewModelShowOptionsSelector = false;
        java.lang.String viewModelMeasurementLine = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelOrderItemSurveySessionId = null;
        boolean viewModelIsCartNot = false;
        int viewModelShowOptionsSelectorViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelOrderItemSurveySessionIdJavaLangObjectNull = false;
        int viewModelOrderItemSurveySessionIdJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean viewModelEnableQtySelector = false;
        java.lang.String viewModelOrderItemSurveyId = null;
        boolean viewModelOrderItemSurveyIdJavaLangObjectNull = false;
        boolean viewModelEnableQtySelectorViewModelOrderItemSurveyIdJavaLangObjectNullBooleanFalse = false;
        boolean customizeButtonHidden = false;
        int customizeButtonVisibility = 0;

        // Mask 0xc means the view model changed (0x4) or a full refresh was requested (0x8). With
        // a null view model every read below keeps its default. The name is then cleared, the
        // options icon becomes INVISIBLE, the survey button GONE, and, because isCart stays false,
        // the customize button GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getOrderItem()
                    viewModelOrderItem = viewModel.getOrderItem();
                    // read viewModel.isCart()
                    viewModelIsCart = viewModel.isCart();
                    // read viewModel.getShowOptionsSelector()
                    viewModelShowOptionsSelector = viewModel.getShowOptionsSelector();
                    // read viewModel.getMeasurementLine()
                    viewModelMeasurementLine = viewModel.getMeasurementLine();
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                }
            // Records in the local copy only which side showOptionsSelector took: 0x200 for true
            // and 0x100 for false. mDirtyFlags is not touched.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelShowOptionsSelector) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // The order item can be null even when the view model is set; the session id then
                // stays null and the survey button is hidden.
                if (viewModelOrderItem != null) {
                    // read viewModel.orderItem.surveySessionId
                    viewModelOrderItemSurveySessionId = viewModelOrderItem.getSurveySessionId();
                }
                // read !isCart
                viewModelIsCartNot = !viewModelIsCart;
                // read (showOptionsSelector) ? (View.VISIBLE) : (View.INVISIBLE)
                viewModelShowOptionsSelectorViewVISIBLEViewINVISIBLE = ((viewModelShowOptionsSelector) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            if ((dirtyFlags & 0xcL) != 0) {
                // 0x2000 marks an item not in the cart. 0x1000 marks an item in the cart and is
                // the only way into the enableQtySelector read below.
                if(viewModelIsCartNot) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                viewModelOrderItemSurveySessionIdJavaLangObjectNull = (viewModelOrderItemSurveySessionId) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelOrderItemSurveySessionIdJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read (orderItem.surveySessionId) == (null) ? (View.GONE) : (View.VISIBLE)
                viewModelOrderItemSurveySessionIdJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelOrderItemSurveySessionIdJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only for a cart item, because 0x1000 is set solely in the branch above.
        // enableQtySelector is therefore never read when isCart is false.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEnableQtySelector()
                    viewModelEnableQtySelector = viewModel.getEnableQtySelector();
                }
            if((dirtyFlags & 0x1000L) != 0) {
                if(viewModelEnableQtySelector) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0x20 is set only when enableQtySelector was true, so the survey id is read only when it
        // can change the result.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOrderItem()
                    viewModelOrderItem = viewModel.getOrderItem();
                }
                if (viewModelOrderItem != null) {
                    // read viewModel.orderItem.surveyId
                    viewModelOrderItemSurveyId = viewModelOrderItem.getSurveyId();
                }
                viewModelOrderItemSurveyIdJavaLangObjectNull = (viewModelOrderItemSurveyId) == (null);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // read (enableQtySelector) ? (orderItem.surveyId == null) : (false)
                viewModelEnableQtySelectorViewModelOrderItemSurveyIdJavaLangObjectNullBooleanFalse = ((viewModelEnableQtySelector) ? (viewModelOrderItemSurveyIdJavaLangObjectNull) : (false));
        }
        // Example: isCart true, enableQtySelector true and surveyId null give hidden = true, so
        // GONE. Any non-null surveyId gives VISIBLE. isCart true with the selector disabled gives
        // VISIBLE. isCart false always gives GONE.
        if ((dirtyFlags & 0xcL) != 0) {
                // read (!isCart) ? (true) : ((enableQtySelector) ? (orderItem.surveyId == null) : (false))
                customizeButtonHidden = ((viewModelIsCartNot) ? (true) : (viewModelEnableQtySelectorViewModelOrderItemSurveyIdJavaLangObjectNullBooleanFalse));
            if((dirtyFlags & 0xcL) != 0) {
                if(customizeButtonHidden) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                customizeButtonVisibility = ((customizeButtonHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa means a new Glide request (0x2) or a full refresh (0x8); a change to the view
        // model alone does not reload the image.
        if ((dirtyFlags & 0xaL) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.withGlide(this.componentImage, glide);
        }
        // All view-model-driven views are written together whenever 0xc matches, even if only one
        // of their values changed.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentName, viewModelName);
            this.customizeButton.setVisibility(customizeButtonVisibility);
            // INVISIBLE rather than GONE keeps the options icon's space in the layout while it is
            // hidden.
            this.more.setVisibility(viewModelShowOptionsSelectorViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantitySelector, viewModelMeasurementLine);
            this.viewSurveyButton.setVisibility(viewModelOrderItemSurveySessionIdJavaLangObjectNullViewGONEViewVISIBLE);
        }
        // The fixed labels depend on neither variable, so they are applied only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.customizeButton, co.galtefen.alsma.presentation.resources.SR.add_survey);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.qtyTitle, co.galtefen.alsma.presentation.resources.SR.quantity_short);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.viewSurveyButton, co.galtefen.alsma.presentation.resources.SR.view_survey);
        }
        // Runs the include's pending pass as part of this pass, after this row's own views are
        // set.
        executeBindingsOn(paymentScheme);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a RateFormDataModel to a rating row. The row holds a label, an average rating bar, a
 * reviews count, and a rating bar the user sets, shown with a title for the chosen value. Setters
 * and observed changes set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits and updates only the views the set bits cover. The user's rating bar also
 * writes back: moving it stores the new value in the model through the inverse listener.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FormViewRatingEditBindingImpl extends FormViewRatingEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener ratingsandroidRatingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.userValue
            //         is data.setUserValue((java.lang.Float) callbackArg_0)
            float callbackArg_0 = ratings.getRating();
            // localize variables for thread safety
            // data
            co.galtefen.alsma.data.model.form.data.model.RateFormDataModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            // With no model bound the new rating is dropped; otherwise it is boxed and stored as
            // the user value.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setUserValue(((java.lang.Float) (callbackArg_0)));
            }
        }
    };

    public FormViewRatingEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the root's views, and the private constructor
        // then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FormViewRatingEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, the one setData registers as 0.
        super(bindingComponent, root, 1
            , (android.widget.RatingBar) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (android.widget.RatingBar) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the views.
        this.averageRatings.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingLabel.setTag(null);
        this.ratings.setTag(null);
        this.reviewsCount.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, yet every block in executeBindings tests a mask containing it
                // (0x5, 0x7, 0x4), so the next pass refreshes all views and attaches the rating
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still unprocessed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 219, the id setData reports, is accepted; any other id returns false so the
        // caller knows the variable is not handled here.
        if (219 == variableId) {
            setData((co.galtefen.alsma.data.model.form.data.model.RateFormDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable co.galtefen.alsma.data.model.form.data.model.RateFormDataModel Data) {
        // Observes the new model under slot 0, so its change notices arrive in onFieldChange as
        // localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the name, average, user value and title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((co.galtefen.alsma.data.model.form.data.model.RateFormDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(co.galtefen.alsma.data.model.form.data.model.RateFormDataModel Data, int fieldId) {
        // Field id 0 marks the whole model changed (bit 0x1), and id 270 sets bit 0x2, which the
        // flag mapping lists for data.userValue. Other ids need no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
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
            // Taking and clearing the flags under the lock means changes that arrive during the
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.data.model.form.data.model.RateFormDataModel data = mData;
        java.lang.String dataName = null;
        java.lang.Float dataAvgValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxDataAvgValue = 0f;
        java.lang.Float dataUserValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxDataUserValue = 0f;
        co.galtefen.alsma.data.model.form.data.model.RateFormDataModel.Title dataGetRatingTitleDataUserValue = null;
        java.lang.String dataGetRatingTitleDataUserValueTitle = null;
        boolean dataGetRatingTitleDataUserValueJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Name and average depend on the model itself (0x1) or on a full refresh (0x4), not on
            // user value changes.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (data != null) {
                        // read data.name
                        dataName = data.getName();
                        // read data.avgValue
                        dataAvgValue = data.getAvgValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.avgValue)
                    androidxDatabindingViewDataBindingSafeUnboxDataAvgValue = androidx.databinding.ViewDataBinding.safeUnbox(dataAvgValue);
            }

                // The user value is reread on any of bits 0x1, 0x2 or 0x4; safeUnbox turns a
                // missing value into 0f, so the bar then shows zero.
                if (data != null) {
                    // read data.userValue
                    dataUserValue = data.getUserValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.userValue)
                androidxDatabindingViewDataBindingSafeUnboxDataUserValue = androidx.databinding.ViewDataBinding.safeUnbox(dataUserValue);
                // The title is looked up for the unboxed value; a null Title leaves the label text
                // null.
                if (data != null) {
                    // read data.getRatingTitle(androidx.databinding.ViewDataBinding.safeUnbox(data.userValue))
                    dataGetRatingTitleDataUserValue = data.getRatingTitle(androidxDatabindingViewDataBindingSafeUnboxDataUserValue);
                }


                // read data.getRatingTitle(androidx.databinding.ViewDataBinding.safeUnbox(data.userValue)) != null
                dataGetRatingTitleDataUserValueJavaLangObjectNull = (dataGetRatingTitleDataUserValue) != (null);
                if (dataGetRatingTitleDataUserValueJavaLangObjectNull) {
                    // read data.getRatingTitle(androidx.databinding.ViewDataBinding.safeUnbox(data.userValue)).title
                    dataGetRatingTitleDataUserValueTitle = dataGetRatingTitleDataUserValue.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.averageRatings, androidxDatabindingViewDataBindingSafeUnboxDataAvgValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, dataName);
            // The reviews count is given the whole model, null included.
            co.galtefen.alsma.presentation.fragment.universal.form.RatingsDisplayFormView.setReviews(this.reviewsCount, data);
        }
        // Example: a change reported as field 270 sets only 0x2, so this block updates the title
        // and the user bar while the label, average and reviews keep their values.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingLabel, dataGetRatingTitleDataUserValueTitle);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratings, androidxDatabindingViewDataBindingSafeUnboxDataUserValue);
        }
        // The listener is attached only on a full refresh, when 0x4 is set, not on every model
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratings, (android.widget.RatingBar.OnRatingBarChangeListener)null, ratingsandroidRatingAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.userValue
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

/*
 * Binds a toolbar language view: a click listener goes to the root RelativeLayout, a CharSequence
 * goes to langText, and a mixed-languages flag switches which of langText and mixed is shown. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * copies and clears the bits under a lock and applies only the view updates whose masks match. Bit
 * 0x8, set by invalidateAll, also applies the fixed CR colors and tints.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.resources.CR;

public class LayoutToolbarLanguageViewBindingImpl extends LayoutToolbarLanguageViewBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no id lookups, so every
     * view reaches the bindings array through mapBindings alone.
     */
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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * mapBindings fills a 4-slot array from the view tree. The private constructor passes slots 2
     * and 1 to the superclass and keeps slots 0 and 3 as the root and the extra ImageView.
     */
    public LayoutToolbarLanguageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarLanguageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Resets each bound view's tag to null once mapBindings has located it.
        this.langText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mixed.setTag(null);
        setRootTag(root);
        // Queues the first full pass; until a pass runs, the views keep their inflated state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning only 0x8 is enough for a full rebind, because every check in executeBindings
        // has 0x8 in its mask (0xc, 0xa, 0x8, 0x9).
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether it came from a setter or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (129 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (168 == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else if (269 == variableId) {
            setIsMixedLanguages((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the bit is set, so the next pass, which reads the fields
        // after taking the bits, sees the new listener. Bit 0x1 only reaches the click-listener
        // step.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setIsMixedLanguages(boolean IsMixedLanguages) {
        this.mIsMixedLanguages = IsMixedLanguages;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the same lock the setters use. A setter that runs
        // during this pass sets its bit again and queues another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.CharSequence text = mText;
        boolean isMixedLanguages = mIsMixedLanguages;
        int isMixedLanguagesLangTextAndroidViewViewGONEIsMixedLanguagesMixedAndroidViewViewGONEIsMixedLanguagesViewGONEViewVISIBLE = 0;
        int isMixedLanguagesLangTextAndroidViewViewVISIBLEIsMixedLanguagesMixedAndroidViewViewVISIBLEIsMixedLanguagesViewGONEViewVISIBLE = 0;

        // Mask 0xc matches a mixed-languages change or a full invalidate. Bits 0x10 to 0x80 are
        // ORed into the local copy only, and no later check here tests them.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(isMixedLanguages) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read isMixedLanguages ? View.GONE : View.VISIBLE
                isMixedLanguagesLangTextAndroidViewViewGONEIsMixedLanguagesMixedAndroidViewViewGONEIsMixedLanguagesViewGONEViewVISIBLE = ((isMixedLanguages) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isMixedLanguages ? View.VISIBLE : View.GONE
                isMixedLanguagesLangTextAndroidViewViewVISIBLEIsMixedLanguagesMixedAndroidViewViewVISIBLEIsMixedLanguagesViewGONEViewVISIBLE = ((isMixedLanguages) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after setIsMixedLanguages(true) the flags are 0x4, and 0x4 & 0xc is non-zero,
        // so langText becomes GONE and mixed becomes VISIBLE. With false the two swap, so exactly
        // one of them is visible.
        if ((dirtyFlags & 0xcL) != 0) {

            this.langText.setVisibility(isMixedLanguagesLangTextAndroidViewViewGONEIsMixedLanguagesMixedAndroidViewViewGONEIsMixedLanguagesViewGONEViewVISIBLE);
            this.mixed.setVisibility(isMixedLanguagesLangTextAndroidViewViewVISIBLEIsMixedLanguagesMixedAndroidViewViewVISIBLEIsMixedLanguagesViewGONEViewVISIBLE);
        }
        // Mask 0xa covers a text change or a full invalidate. A null text is passed to
        // TextViewBindingAdapter as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.langText, text);
        }
        // These calls use fixed CR constants, so they run only on a full invalidate. CR.black is
        // passed as the default next to the language text color.
        if ((dirtyFlags & 0x8L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColorCRWithDefaults(this.langText, CR.mobile_navigation_bar_language_text_color, CR.black);
            co.galtefen.alsma.presentation.other.BindingAdapters.setBackgroundTintCR(this.mboundView0, CR.mobile_navigation_bar_language_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTint(this.mboundView3, CR.mobile_navigation_bar_language_text_color);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTint(this.mixed, CR.mobile_navigation_bar_language_text_color);
        }
        // Mask 0x9 covers a listener change or a full invalidate. A null listener is set as it is.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): text
        flag 2 (0x4L): isMixedLanguages
        flag 3 (0x8L): null
    flag mapping end*/
}

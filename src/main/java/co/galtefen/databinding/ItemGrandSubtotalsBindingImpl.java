/*
 * Implements the grand-subtotals binding by recording changes as bits in mDirtyFlags and applying
 * them later in executeBindings. Bit 0x1 marks a new SR from setAlterantiveSr and bit 0x2 marks a
 * full invalidation, so the mask 0x3 is nonzero whenever the text must be rebound. executeBindings
 * clears the flags under the lock and substitutes SR.grand_subtotals when no SR is set. It then
 * hands the result to BindingAdapters.setText for the text view at index 1.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.DefaultFontTextView;

public class ItemGrandSubtotalsBindingImpl extends ItemGrandSubtotalsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Index 2 in the bindings array is the view found by R.id.container, and mapBindings collects
    // three views in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final DefaultFontTextView mboundView1;

  public ItemGrandSubtotalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemGrandSubtotalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (co.galtefen.alsma.presentation.view.text.DefaultFontTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Queues a first pass, so the text is set even if no SR is ever supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which replaces any pending bits with 0x2, and that still
        // satisfies the 0x3 mask.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id leaves the binding unchanged and returns false, so the caller can tell that the
    // variable is not part of this layout.
    if (184 == variableId) {
      setAlterantiveSr((SR) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAlterantiveSr(@Nullable SR AlterantiveSr) {
    this.mAlterantiveSr = AlterantiveSr;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(184);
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
      // Reading and clearing in one synchronized block means a concurrent setter either lands in
      // this pass or leaves its bit for the next one.
      mDirtyFlags = 0;
    }
    co.galtefen.alsma.presentation.resources.SR alterantiveSr = mAlterantiveSr;
    boolean alterantiveSrIsNull = false;

    if ((dirtyFlags & 0x3L) != 0) {



            alterantiveSrIsNull = (alterantiveSr) == (null);
        if ((dirtyFlags & 0x3L) != 0) {
            if (alterantiveSrIsNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
    }

        // Example: after setAlterantiveSr(null) the flags are 0x1, and 0x1 & 0x3 is nonzero. The
        // null check sets bit 0x8, and the text view gets SR.grand_subtotals.
        alterantiveSr = alterantiveSrIsNull ? SR.grand_subtotals : alterantiveSr;

    if ((dirtyFlags & 0x3L) != 0) {

        // Skipped when neither bit 0x1 nor 0x2 is set, so a rebind with no change leaves the text
        // as it is.
        co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.mboundView1, alterantiveSr);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

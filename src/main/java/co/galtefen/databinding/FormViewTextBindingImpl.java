/*
 * Concrete binding for form_view_text that maps the layout's views into an array, wraps the four
 * stubs in proxies linked back to this binding, and tracks pending work in a dirty-bit mask.
 * setIsNotAtView stores the flag and schedules a rebind. executeBindings then forwards the flag to
 * the title stub's nested binding and flushes each inflated stub's binding, so nested layouts
 * update in the same pass.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.StyleableLinearLayout;
import co.galtefen.alsma.presentation.view.StyleableRelativeLayout;
import co.galtefen.alsma.presentation.view.text.ContentTextView;

public class FormViewTextBindingImpl extends FormViewTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 holds the root container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_stub, 1);
    sViewsWithIds.put(R.id.top_separator, 2);
    sViewsWithIds.put(R.id.bottom_separator, 3);
    sViewsWithIds.put(R.id.qr_image_view_stub, 4);
    sViewsWithIds.put(R.id.under_title_container, 5);
    sViewsWithIds.put(R.id.left_label_stub, 6);
    sViewsWithIds.put(R.id.text, 7);
    sViewsWithIds.put(R.id.edit_text_stub, 8);
    sViewsWithIds.put(R.id.bottomest_separator, 9);
  }

  private long mDirtyFlags = -1L;

  public FormViewTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root plus the nine ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FormViewTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (View) bindings[9]
        , new ViewStubProxy((ViewStub) bindings[8])
        , new ViewStubProxy((ViewStub) bindings[6])
        , new ViewStubProxy((ViewStub) bindings[4])
        , (StyleableRelativeLayout) bindings[0]
        , (ContentTextView) bindings[7]
        , new ViewStubProxy((ViewStub) bindings[1])
        , (View) bindings[2]
        , (StyleableLinearLayout) bindings[5]
        );
    this.editTextStub.setContainingBinding(this);
    this.leftLabelStub.setContainingBinding(this);
    this.qrImageViewStub.setContainingBinding(this);
    this.rootContainer.setTag(null);
    this.titleStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit; together with the 0x1 set by setIsNotAtView it forms the
      // 0x3 mask tested in executeBindings.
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
    // The same id that executeBindings passes to the title stub's binding.
    if (25 == variableId) {
      setIsNotAtView((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsNotAtView(boolean IsNotAtView) {
    this.mIsNotAtView = IsNotAtView;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isNotAtView = mIsNotAtView;
    // Example: setIsNotAtView(true) sets 0x1, and 0x1 & 0x3 is nonzero, so an inflated title stub
    // receives true. A stub inflated later gets the value only on a subsequent pass with a dirty
    // bit.
    if ((dirtyFlags & 0x3L) != 0) {
      // the title stub's binding only exists once the stub has been inflated
      if (titleStub.isInflated()) titleStub.getBinding().setVariable(25, isNotAtView);
    }
    // Nested stub bindings are flushed on every pass, not only when a bit is dirty, so their own
    // pending changes apply together with this binding's.
    if (editTextStub.getBinding() != null) {
      executeBindingsOn(editTextStub.getBinding());
    }
    if (leftLabelStub.getBinding() != null) {
      executeBindingsOn(leftLabelStub.getBinding());
    }
    if (qrImageViewStub.getBinding() != null) {
      executeBindingsOn(qrImageViewStub.getBinding());
    }
    if (titleStub.getBinding() != null) {
      executeBindingsOn(titleStub.getBinding());
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Keeps the brand list row in step with its item and flags. It maps the inflated views and keeps
 * one bit per bindable value in mDirtyFlags. Setters and observed changes on the BrandItem set
 * bits and request a rebind. executeBindings takes and clears those bits under the lock, derives
 * texts and visibilities, and applies only the parts whose bits are set. Clicks on the root, the
 * checkbox and the handset image go through three callback objects that call
 * _internalCallbackOnClick with ids 1, 2 and 3. Each id forwards the current item to its own
 * listener.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class ItemBrandListBindingImpl extends ItemBrandListBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The image view has an id but no bound expression, so it is looked up by id into slot 7. The
    // other views are found by their binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.image, 7);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Each callback carries a source id. mCallback7 uses id 1 for the root and item click,
   * mCallback8 uses id 2 for the checkbox and pick click, and mCallback9 uses id 3 for the handset
   * image and action click.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback8;
  @Nullable
  private final android.view.View.OnClickListener mCallback9;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  public ItemBrandListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 8 slots, indexes 0 to 7, which the private constructor casts
    // to the matching view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemBrandListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed slot that setBrandItem uses for the
    // item.
    super(bindingComponent, root, 1
        , (co.galtefen.alsma.presentation.view.CheckableImageView) bindings[1]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[3]
        );
    this.checkbox.setTag(null);
    this.description.setTag(null);
    this.handsetImage.setTag(null);
    this.location.setTag(null);
    this.locationIcon.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    // Records this binding on the root view after the other tags are cleared.
    setRootTag(root);
    // listeners
    mCallback8 = new co.galtefen.generated.callback.OnClickListener(this, 2);
    mCallback9 = new co.galtefen.generated.callback.OnClickListener(this, 3);
    mCallback7 = new co.galtefen.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x100 means full invalidation, and every mask tested in executeBindings includes it.
        // The next pass therefore refreshes every view and reattaches the click listeners. The
        // field starts with every bit set, but this assignment replaces that with 0x100 during
        // construction.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any bit is still set, meaning a rebind was requested but
        // executeBindings has not yet consumed it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Each id goes to the setter that reports the same id through notifyPropertyChanged; for
    // example, 75 goes to setPickMode. Unknown ids return false. A value of the wrong type throws
    // ClassCastException, and null for a boolean id throws NullPointerException when it is
    // unboxed.
    boolean variableSet = true;
    if (75 == variableId) {
      setPickMode((boolean) variable);
    }
    else if (28 == variableId) {
      setBrandItem((co.galtefen.alsma.data.model.BrandItem) variable);
    }
    else if (209 == variableId) {
      setPickClickListener((co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener) variable);
    }
    else if (195 == variableId) {
      setHasAction((boolean) variable);
    }
    else if (167 == variableId) {
      setAction((co.galtefen.alsma.data.models.view.AlsmaActivity) variable);
    }
    else if (140 == variableId) {
      setItemClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
    }
    else if (80 == variableId) {
      setActionClickListener((co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Every setter follows the same order: store the field, OR its bit into mDirtyFlags under the
   * lock, notify observers, then request a rebind. The bits are 0x2 pickMode, 0x1 brandItem, 0x4
   * pickClickListener, 0x8 hasAction, 0x10 action, 0x20 itemClickListener and 0x40
   * actionClickListener.
   */
  @Override
  public void setPickMode(boolean PickMode) {
    this.mPickMode = PickMode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(75);
    super.requestRebind();
  }
  @Override
  public void setBrandItem(@Nullable co.galtefen.alsma.data.model.BrandItem BrandItem) {
    // Points observed slot 0 at the new item, so later changes on it reach onFieldChange with
    // localFieldId 0.
    updateRegistration(0, BrandItem);
    this.mBrandItem = BrandItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setPickClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener PickClickListener) {
    this.mPickClickListener = PickClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(209);
    super.requestRebind();
  }
  @Override
  public void setHasAction(boolean HasAction) {
    this.mHasAction = HasAction;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(195);
    super.requestRebind();
  }
  @Override
  public void setAction(@Nullable co.galtefen.alsma.data.models.view.AlsmaActivity Action) {
    this.mAction = Action;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(167);
    super.requestRebind();
  }
  @Override
  public void setItemClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }
  @Override
  public void setActionClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener ActionClickListener) {
    this.mActionClickListener = ActionClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is observed. Any other local id returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeBrandItem((co.galtefen.alsma.data.model.BrandItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBrandItem(co.galtefen.alsma.data.model.BrandItem BrandItem, int fieldId) {
    // Field id 0 sets bit 0x1, so every item-driven view refreshes as if a new item were set.
    // Field id 230 sets only bit 0x80. The 0x181 mask covers that bit but 0x101 does not, so only
    // the checkbox's checked state is read again. Any other field id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 230) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags in one synchronized block means a setter that runs during
    // this pass sets a fresh bit and schedules another rebind, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The bound values are read into locals once, and the whole pass works from these copies.
    boolean pickMode = mPickMode;
    co.galtefen.alsma.data.model.BrandItem brandItem = mBrandItem;
    co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener pickClickListener = mPickClickListener;
    boolean hasAction = mHasAction;
    co.galtefen.alsma.data.models.view.AlsmaActivity action = mAction;
    co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;
    co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;
    java.lang.String description = null;
    int pickModeViewVISIBLEViewGONE = 0;
    java.lang.String brandItemAddress = null;
    boolean brandItemAddressEmpty = false;
    int brandItemAddressEmptyViewGONEViewVISIBLE = 0;
    boolean brandItemPicked = false;
    int hasActionViewVISIBLEViewGONE = 0;
    java.lang.String brandItemName = null;

    // Mask 0x102 is pickMode or full invalidation. After setPickMode(true), only bit 0x2 is set,
    // so the checkbox becomes VISIBLE and the text views are left untouched.
    if ((dirtyFlags & 0x102L) != 0) {



                if (pickMode) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }


                // read pickMode ? View.VISIBLE : View.GONE
                pickModeViewVISIBLEViewGONE = (pickMode) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x181L) != 0) {

            if ((dirtyFlags & 0x101L) != 0) {

                    // With a null item, name, address and description stay null, so the three text
                    // views are cleared.
                    if (brandItem != null) {
                        // read brandItem.name
                        brandItemName = brandItem.getName();
                        // read brandItem.address
                        brandItemAddress = brandItem.getAddress();
                        // read brandItem.description
                        description = brandItem.getDescription();
                    }


                // read TextUtils.isEmpty(brandItem.address)
                brandItemAddressEmpty = android.text.TextUtils.isEmpty(brandItemAddress);
                // TextUtils.isEmpty treats null and "" alike, so a missing item or an empty
                // address gives GONE for both the location text and its icon.
                if((dirtyFlags & 0x101L) != 0) {
                    if(brandItemAddressEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read TextUtils.isEmpty(brandItem.address) ? View.GONE : View.VISIBLE
                brandItemAddressEmptyViewGONEViewVISIBLE = ((brandItemAddressEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // picked is read under the wider 0x181 mask, so a field 230 change updates the checkbox
        // even though the texts above are skipped. A null item leaves it false.
        if (brandItem != null) {
            // read brandItem.picked
            brandItemPicked = brandItem.isPicked();
        }
    }
    // Mask 0x108 covers setHasAction and full invalidation. false yields GONE, so the handset
    // image takes no space in the row.
    if ((dirtyFlags & 0x108L) != 0) {



                if (hasAction) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }


                // read hasAction ? View.VISIBLE : View.GONE
                hasActionViewVISIBLEViewGONE = (hasAction) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Listeners are attached only on full invalidation, because the callback objects never change
    // and read the listener fields at click time.
    if ((dirtyFlags & 0x100L) != 0) {

        this.checkbox.setOnClickListener(mCallback8);
        this.handsetImage.setOnClickListener(mCallback9);
        this.mboundView0.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x102L) != 0) {

        this.checkbox.setVisibility(pickModeViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x181L) != 0) {

        this.checkbox.setChecked(brandItemPicked);
    }
    if ((dirtyFlags & 0x101L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, description);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, brandItemAddress);
        // The location text and its icon share one visibility value, so they appear and disappear
        // together.
        this.location.setVisibility(brandItemAddressEmptyViewGONEViewVISIBLE);
        this.locationIcon.setVisibility(brandItemAddressEmptyViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, brandItemName);
    }
    if ((dirtyFlags & 0x108L) != 0) {

        this.handsetImage.setVisibility(hasActionViewVISIBLEViewGONE);
    }
  }
  /**
   * Each case reads the listener and the item at the moment of the click, so setting a listener
   * later needs no rebind. A null listener makes the click do nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // itemClickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener itemClickListener = mItemClickListener;
        // brandItem
        co.galtefen.alsma.data.model.BrandItem brandItem = mBrandItem;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            // The item is passed as it is and may be null if none was set.
            itemClickListener.onItemClick(brandItem);
        }
        break;
      }
      case 2: {
        // brandItem
        co.galtefen.alsma.data.model.BrandItem brandItem = mBrandItem;
        // pickClickListener
        co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener pickClickListener = mPickClickListener;
        // pickClickListener != null
        boolean pickClickListenerJavaLangObjectNull = false;



        pickClickListenerJavaLangObjectNull = (pickClickListener) != (null);
        if (pickClickListenerJavaLangObjectNull) {



            // Like case 1, the current item is passed even when it is null.
            pickClickListener.onPickableViewClick(brandItem);
        }
        break;
      }
      case 3: {
        // action
        co.galtefen.alsma.data.models.view.AlsmaActivity action = mAction;
        // brandItem
        co.galtefen.alsma.data.model.BrandItem brandItem = mBrandItem;
        // actionClickListener
        co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener actionClickListener = mActionClickListener;
        // actionClickListener != null
        boolean actionClickListenerJavaLangObjectNull = false;
        // brandItem != null
        boolean brandItemJavaLangObjectNull = false;



        actionClickListenerJavaLangObjectNull = (actionClickListener) != (null);
        brandItemJavaLangObjectNull = (brandItem) != (null);
        // This case also needs a non-null item because it calls getId. action may be null and is
        // passed as it is.
        if (actionClickListenerJavaLangObjectNull && brandItemJavaLangObjectNull) {




            actionClickListener.onActionClick(brandItem.getId(), action);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a MenuItem, a selected flag and a TopMenuConfiguration to one AbsTextView. Each setter
 * sets its own bit in mDirtyFlags (configuration 0x1, item 0x2, selected 0x4) and requests a
 * rebind, while invalidateAll sets 0x8. executeBindings uses masks that pair each bit with 0x8:
 * the configuration drives caps, background, color and size, the item drives the text, and the
 * flag drives the selected state. A full bind refreshes all of these and attaches the click
 * listener, which hands the current item to the configuration's listener. Only the configuration
 * is observed for changes.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.generated.callback.OnClickListener;

public class ItemTopMenuBindingImpl extends ItemTopMenuBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final co.galtefen.alsma.presentation.view.text.AbsTextView mboundView0;
  /**
   * Created once with this object as its Listener and source id 1, so clicks on the view come back
   * to this class.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback;

  public ItemTopMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 1 collects the one tagged view; there are no includes and no id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemTopMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, which only the configuration setter registers.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones initial value. 0x8 appears in every mask (0x9, 0x8, 0xa, 0xc), so
      // this one bit triggers every update.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The three accepted ids are the same ones each setter passes to notifyPropertyChanged; any
    // other id returns false.
    if (174 == variableId) {
      setItem((co.galtefen.alsma.data.model.MenuItem) variable);
    }
    else if (240 == variableId) {
      // Casting Object to boolean unboxes a Boolean, so a null value throws NullPointerException
      // here.
      setSelected((boolean) variable);
    }
    else if (216 == variableId) {
      setMenuConfiguration((co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager.TopMenuConfiguration) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable co.galtefen.alsma.data.model.MenuItem Item) {
    // No updateRegistration call here, so later changes inside the item are not seen until the
    // item is set again.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      // Bit 0x4 appears only in mask 0xc, so changing the flag touches nothing but the selected
      // state.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(240);
    super.requestRebind();
  }
  public void setMenuConfiguration(@Nullable co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager.TopMenuConfiguration MenuConfiguration) {
    // Moves observation slot 0 to the new configuration, so its change reports reach
    // onChangeMenuConfiguration.
    updateRegistration(0, MenuConfiguration);
    this.mMenuConfiguration = MenuConfiguration;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMenuConfiguration((co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager.TopMenuConfiguration) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMenuConfiguration(co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager.TopMenuConfiguration MenuConfiguration, int fieldId) {
    // Only field id 0 marks the configuration dirty; other ids return false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock lets changes that arrive mid-pass set bits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float menuConfigurationTextSize = 0.0f;
    java.lang.String itemName = null;
    co.galtefen.alsma.data.model.MenuItem item = mItem;
    boolean selected = mSelected;
    android.content.res.ColorStateList menuConfigurationMenuStyleTextColorSelector = null;
    co.galtefen.alsma.presentation.model.MenuStyle menuConfigurationMenuStyle = null;
    co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager.TopMenuConfiguration menuConfiguration = mMenuConfiguration;
    android.graphics.drawable.Drawable menuConfigurationItemBackgroundDrawable = null;
    boolean menuStyleTextAllCaps = false;

    if ((dirtyFlags & 0xaL) != 0) {



            if (item != null) {
              // read item.name
              itemName = item.getName();
            }
    }
    if ((dirtyFlags & 0x9L) != 0) {



            // With a null configuration these reads are skipped, so size stays 0 and the drawable
            // and style stay null.
            if (menuConfiguration != null) {
              // read menuConfiguration.textSize
              menuConfigurationTextSize = menuConfiguration.getTextSize();
              // read menuConfiguration.itemBackgroundDrawable
              menuConfigurationItemBackgroundDrawable = menuConfiguration.getItemBackgroundDrawable();
              // read menuConfiguration.menuStyle
              menuConfigurationMenuStyle = menuConfiguration.getMenuStyle();
            }


            // A missing style leaves the color null and all-caps false; both are still applied
            // below.
            if (menuConfigurationMenuStyle != null) {
              // read menuConfigurationMenuStyle.textColorSelector
              menuConfigurationMenuStyleTextColorSelector = menuConfigurationMenuStyle.getTextColorSelector();
              // read menuConfigurationMenuStyle.textAllCaps
              menuStyleTextAllCaps = menuConfigurationMenuStyle.isTextAllCaps();
            }
    }
    if ((dirtyFlags & 0x9L) != 0) {



      // All-caps is applied only on SDK 14 or later; the other three properties are set
      // regardless.
      if(getBuildSdkInt() >= 14) {
        this.mboundView0.setAllCaps(menuStyleTextAllCaps);
      }

        // These run even when the configuration is null, which sets a null background, a null
        // color and a size of 0.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, menuConfigurationItemBackgroundDrawable);
        this.mboundView0.setTextColor(menuConfigurationMenuStyleTextColorSelector);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView0, menuConfigurationTextSize);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView0.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemName);
    }
    // Example: after setSelected alone, dirtyFlags is 0x4. 0x4 & 0xc is nonzero, while it is 0 for
    // 0x9, 0x8 and 0xa, so only the selected state is set.
    if ((dirtyFlags & 0xcL) != 0) {

      co.galtefen.alsma.presentation.other.BindingAdapters.setSelected(this.mboundView0, selected);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    co.galtefen.alsma.data.model.MenuItem item = mItem;
    // menuConfiguration
    co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager.TopMenuConfiguration menuConfiguration = mMenuConfiguration;
    // menuConfiguration != null
    boolean menuConfigurationJavaLangObjectNull = false;
    // menuConfiguration.menuItemClickListener
    co.galtefen.alsma.presentation.controllers.IMenuItemClickListener menuConfigurationMenuItemClickListener = null;
    // menuConfigurationMenuItemClickListener != null
    boolean menuConfigurationMenuItemClickListenerJavaLangObjectNull = false;



    // A null configuration, or a configuration without a listener, makes the click do nothing.
    menuConfigurationJavaLangObjectNull = (menuConfiguration) != (null);
    if (menuConfigurationJavaLangObjectNull) {




      menuConfigurationMenuItemClickListener = menuConfiguration.getMenuItemClickListener();

      menuConfigurationMenuItemClickListenerJavaLangObjectNull = (menuConfigurationMenuItemClickListener) != (null);
      if (menuConfigurationMenuItemClickListenerJavaLangObjectNull) {


        // The item goes through unchanged and is null if setItem was never called; sourceId and
        // the clicked view are unused.
        menuConfigurationMenuItemClickListener.onMenuItemClick(item);
      }
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Pushes two texts and two header flags into the views of item_ad_structured_list. Each setter
 * stores its value, sets one bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings then takes the accumulated bits, derives visibilities and updates only the views
 * whose inputs changed. invalidateAll marks everything, and the constructor calls it, so the first
 * rebind fills every view. The ListConfiguration value is only stored, because no view here reads
 * it.
 */
package co.galtefen.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;

public class ItemAdStructuredListBindingImpl extends ItemAdStructuredListBinding {

  /**
   * This layout includes no other layouts, so there is nothing to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 6 to 13 of the bindings array, which line up with the casts in the
   * private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.no_top_bar_title_icon, 6);
    sViewsWithIds.put(R.id.card_root, 7);
    sViewsWithIds.put(R.id.content_root, 8);
    sViewsWithIds.put(R.id.title_icon, 9);
    sViewsWithIds.put(R.id.title_underline, 10);
    sViewsWithIds.put(R.id.scroll_container, 11);
    sViewsWithIds.put(R.id.list, 12);
    sViewsWithIds.put(R.id.fields_container, 13);
  }

  public ItemAdStructuredListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds a 14-slot array. Slots 6 to 13 are found by id. The rest are the views whose tags the
    // constructor clears afterwards.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  /**
   * The local field count is 0 because no bound value is observable, and onFieldChange therefore
   * always returns false.
   */
  private ItemAdStructuredListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (co.galtefen.alsma.presentation.view.StyleableCardView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.RelativeLayout) bindings[1]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (co.galtefen.alsma.presentation.view.scrollable_layout.CustomScrollView) bindings[11]
        , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
        , (co.galtefen.alsma.presentation.view.text.LabelTextView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.RelativeLayout) bindings[3]
        );
    // Clears the tags that were used to locate these views, so the tags do not keep layout
    // markers.
    this.noTopBar.setTag(null);
    this.noTopBarTitle.setTag(null);
    this.root.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    this.topBar.setTag(null);
    setRootTag(root);
    // Schedules the first full bind. Without it the views would keep their XML defaults until a
    // setter ran.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the bit shared by every mask in executeBindings (0x21, 0x22, 0x38), so one
        // assignment refreshes all views.
        mDirtyFlags = 0x20L;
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
    // Each numeric id matches the one the corresponding setter passes to notifyPropertyChanged. An
    // unknown id returns false and nothing changes. The two flag ids need a non-null Boolean,
    // because the cast value is unboxed.
    if (165 == variableId) {
      setTitleText((java.lang.String) variable);
    }
    else if (190 == variableId) {
      setSubtitleText((java.lang.String) variable);
    }
    else if (234 == variableId) {
      setListConfiguration((ListConfiguration) variable);
    }
    else if (160 == variableId) {
      setIsNoTopBarAndTitle((Boolean) variable);
    }
    else if (9 == variableId) {
      setIsNoTopBar((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleText(@Nullable String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      // Bit 0x1 means the title changed. It selects the title branch (mask 0x21) on the next
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(165);
    super.requestRebind();
  }
  @Override
  public void setSubtitleText(@Nullable String SubtitleText) {
    this.mSubtitleText = SubtitleText;
    synchronized(this) {
      // Bit 0x2 means the subtitle changed (mask 0x22).
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }
  @Override
  public void setListConfiguration(@Nullable ListConfiguration ListConfiguration) {
    // This setter sets no dirty bit and requests no rebind, so a new value is visible only through
    // getListConfiguration.
    this.mListConfiguration = ListConfiguration;
  }
  @Override
  public void setIsNoTopBarAndTitle(boolean IsNoTopBarAndTitle) {
    this.mIsNoTopBarAndTitle = IsNoTopBarAndTitle;
    synchronized(this) {
      // Bits 0x8 and 0x10 both fall inside mask 0x38, so changing either flag recomputes both
      // header bar visibilities.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }
  @Override
  public void setIsNoTopBar(boolean IsNoTopBar) {
    this.mIsNoTopBar = IsNoTopBar;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and reset under the lock. A setter that runs during binding then sets
    // fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleText = mTitleText;
    java.lang.String subtitleText = mSubtitleText;
    boolean isNoTopBarAndTitle = mIsNoTopBarAndTitle;
    boolean isNoTopBar = mIsNoTopBar;
    int titleTextIsEmptyJavaLangStringValueViewGONEViewVISIBLE = 0;
    int subtitleTextIsEmptyJavaLangStringValueViewGONEViewVISIBLE = 0;
    boolean showNoTopBar = false;
    int isNoTopBarJavaLangObjectViewVISIBLEViewGONE = 0;
    int isNoTopBarAndTitleJavaLangObjectViewGONEViewVISIBLE = 0;

    // A null or empty title hides the title views and any other text shows them. For example,
    // titleText "" gives GONE and "Specs" gives VISIBLE.
    if ((dirtyFlags & 0x21L) != 0) {

      // read TextUtils.isEmpty(titleText)
      boolean titleTextIsEmpty = TextUtils.isEmpty(titleText);
      // The branch bits 0x80 and 0x40 are set only on the local copy, so they do not survive this
      // call.
      if((dirtyFlags & 0x21L) != 0) {
        if(titleTextIsEmpty) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }

      // read TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE
      titleTextIsEmptyJavaLangStringValueViewGONEViewVISIBLE = ((titleTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x22L) != 0) {

      // read TextUtils.isEmpty(subtitleText)
      boolean subtitleTextIsEmpty = TextUtils.isEmpty(subtitleText);
      if((dirtyFlags & 0x22L) != 0) {
        if(subtitleTextIsEmpty) {
                dirtyFlags |= 0x20000L;
        }
        else {
                dirtyFlags |= 0x10000L;
        }
      }

      // read TextUtils.isEmpty(subtitleText) ? View.GONE : View.VISIBLE
      subtitleTextIsEmptyJavaLangStringValueViewGONEViewVISIBLE = ((subtitleTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Records which way isNoTopBar went. Bit 0x8000 (true) lets the next block read
    // !isNoTopBarAndTitle, and the false case never needs it.
    if ((dirtyFlags & 0x38L) != 0) {
        if((dirtyFlags & 0x38L) != 0) {
            if(isNoTopBar) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
            }
        }
    }
    if ((dirtyFlags & 0x8100L) != 0) {
        if ((dirtyFlags & 0x8000L) != 0) {
            // read !isNoTopBarAndTitle
            showNoTopBar = !isNoTopBarAndTitle;
        }
    }
    // topBar is hidden when either flag is true. noTopBar shows only when isNoTopBar is true and
    // isNoTopBarAndTitle is false. For example, true/false gives noTopBar VISIBLE and topBar GONE,
    // true/true hides both, false/true hides both, and false/false shows only topBar.
    if ((dirtyFlags & 0x38L) != 0) {

        // read isNoTopBar ? true : isNoTopBarAndTitle
        isNoTopBarAndTitle = ((isNoTopBar) ? (true) : (isNoTopBarAndTitle));
        // read isNoTopBar ? !isNoTopBarAndTitle : false
        showNoTopBar = ((isNoTopBar) ? (showNoTopBar) : (false));
        if((dirtyFlags & 0x38L) != 0) {
            if(isNoTopBarAndTitle) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x38L) != 0) {
            if(showNoTopBar) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }

        // read isNoTopBarAndTitle ? View.GONE : View.VISIBLE
        isNoTopBarAndTitleJavaLangObjectViewGONEViewVISIBLE = ((isNoTopBarAndTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read showNoTopBar ? View.VISIBLE : View.GONE
        isNoTopBarJavaLangObjectViewVISIBLEViewGONE = ((showNoTopBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Both bars are set together, so their visibilities always come from the same flag snapshot.
    if ((dirtyFlags & 0x38L) != 0) {
        this.noTopBar.setVisibility(isNoTopBarJavaLangObjectViewVISIBLEViewGONE);
        this.topBar.setVisibility(isNoTopBarAndTitleJavaLangObjectViewGONEViewVISIBLE);
    }
    // The same text and visibility go to both title views, so the title stays correct whichever
    // header bar is visible.
    if ((dirtyFlags & 0x21L) != 0) {
        TextViewBindingAdapter.setText(this.noTopBarTitle, titleText);
        this.noTopBarTitle.setVisibility(titleTextIsEmptyJavaLangStringValueViewGONEViewVISIBLE);
        TextViewBindingAdapter.setText(this.title, titleText);
        this.title.setVisibility(titleTextIsEmptyJavaLangStringValueViewGONEViewVISIBLE);
    }
    // The subtitle text is set even when empty, and then the view is hidden.
    if ((dirtyFlags & 0x22L) != 0) {
        TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        this.subtitle.setVisibility(subtitleTextIsEmptyJavaLangStringValueViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the horizontal mosaic item binding around a bit mask of dirty flags. Each setter
 * stores its value, sets its own bit and requests a rebind; executeBindings later takes and clears
 * the whole mask under the object lock and updates only the views whose bits are set. The item and
 * calendar view model are also registered as observed fields, so a change notification from either
 * sets the same bit as its setter. The nested calendar button binding is invalidated, checked for
 * pending work and executed together with this one. Two click callbacks built in the constructor
 * send taps on the content area and the action text through _internalCallbackOnClick to whichever
 * listeners are current at tap time.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import co.galtefen.R;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.SublineItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.view.StyleableCardView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.binding.ConstraintLayoutBindingAdapter;
import co.galtefen.generated.callback.OnClickListener;

public class ItemMosaicHorizontalBindingImpl extends ItemMosaicHorizontalBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots cover every mapped view; slot 1, the inner ConstraintLayout, includes the
    // calendar button layout, whose binding lands in slot 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
        new String[] {"form_view_calendar_activity_button"},
        new int[] {10},
        new int[] {R.layout.form_view_calendar_activity_button});
    sViewsWithIds = new SparseIntArray();
    // The image has an id but no bound expressions, so it is mapped by id into slot 11 instead of
    // by binding tag.
    sViewsWithIds.put(R.id.image, 11);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView1;

  /**
   * Action text under the divider; its visibility, symbolic text, icon and click callback all come
   * from the chat activity and listener variables.
   */
  @NonNull
  private final AbsTextView mboundView9;

  // listeners
  private final View.OnClickListener mCallback15;

  /**
   * Source id 1 routes to the item click branch, and mCallback15 uses id 2 for the action branch
   * of _internalCallbackOnClick.
   */
  private final View.OnClickListener mCallback14;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemMosaicHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills a 12-entry array indexed by slot; the private
    // constructor then casts each entry to its field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemMosaicHorizontalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local observable fields: 0 is the item, 1 the nested status icon binding and 2 the
    // calendar view model, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (AbsTextView) bindings[7]
        , (View) bindings[8]
        , (Guideline) bindings[2]
        , (ImageView) bindings[11]
        , (ImageView) bindings[3]
        , (StyleableCardView) bindings[0]
        , (FormViewCalendarActivityButtonBinding) bindings[10]
        , (AbsTextView) bindings[5]
        , (AbsTextView) bindings[6]
        , (AbsTextView) bindings[4]
        );
    // Clears each view's tag once mapBindings has placed it in its slot.
    this.brief.setTag(null);
    this.divider.setTag(null);
    this.guideline.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView9 = (AbsTextView) bindings[9];
    this.mboundView9.setTag(null);
    this.menu.setTag(null);
    this.root.setTag(null);
    this.subline1View.setTag(null);
    this.subline2View.setTag(null);
    this.title.setTag(null);
    // Tags the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    // listeners
    mCallback15 = new OnClickListener(this, 2);
    mCallback14 = new OnClickListener(this, 1);
    // Marks everything dirty so the first executeBindings writes every view, including the click
    // callbacks that are only set on a full pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x400 is tested in every block of executeBindings, so it
        // alone forces a complete pass; for example, a mask of 0x401 & 0x400 is non-zero, so the
        // click listener block runs too.
        mDirtyFlags = 0x400L;
    }
    statusIcon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if any local bit is set or the nested calendar binding still has work of its
        // own.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (statusIcon.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id returns
    // false and leaves state untouched, while a value of the wrong type fails in the cast.
    boolean variableSet = true;
    if (174 == variableId) {
      setItem((StructuredListItem) variable);
    }
    else if (83 == variableId) {
      setMenuClickListener((View.OnClickListener) variable);
    }
    else if (80 == variableId) {
      setActionClickListener((IActivityClickListener) variable);
    }
    else if (112 == variableId) {
      setSubline2((SublineItem) variable);
    }
    else if (175 == variableId) {
      setCalendarViewModel((CalendarActivityButtonView.CalendarActivityButtonViewModel) variable);
    }
    else if (14 == variableId) {
      setChatActivity((AlsmaActivity) variable);
    }
    else if (113 == variableId) {
      setSubline1((SublineItem) variable);
    }
    else if (294 == variableId) {
      setSublineDateFlags((Integer) variable);
    }
    else if (140 == variableId) {
      setItemClickListener((IClickableClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable StructuredListItem Item) {
    // Replaces the object observed in local field 0, so later change notifications from the new
    // item mark bit 0x1 through onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }

  /**
   * Plain setters mark a single bit: 0x8 menu listener, 0x10 action listener, 0x20 subline2, 0x40
   * chat activity, 0x80 subline1, 0x100 date flags, 0x200 item click listener.
   */
  public void setMenuClickListener(@Nullable View.OnClickListener MenuClickListener) {
    this.mMenuClickListener = MenuClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  public void setActionClickListener(@Nullable IActivityClickListener ActionClickListener) {
    this.mActionClickListener = ActionClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }

  public void setSubline2(@Nullable SublineItem Subline2) {
    this.mSubline2 = Subline2;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }

  public void setCalendarViewModel(@Nullable CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel) {
    // Observed in local field 2, and it shares bit 0x4 with onChangeCalendarViewModel, so a setter
    // call and a change notification both reach the same setViewModel call on the nested binding.
    updateRegistration(2, CalendarViewModel);
    this.mCalendarViewModel = CalendarViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(175);
    super.requestRebind();
  }

  public void setChatActivity(@Nullable AlsmaActivity ChatActivity) {
    this.mChatActivity = ChatActivity;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  public void setSubline1(@Nullable SublineItem Subline1) {
    this.mSubline1 = Subline1;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  public void setSublineDateFlags(@Nullable Integer SublineDateFlags) {
    this.mSublineDateFlags = SublineDateFlags;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(294);
    super.requestRebind();
  }

  public void setItemClickListener(@Nullable IClickableClickListener ItemClickListener) {
    // Bit 0x200 appears in no block of executeBindings; the listener is only read when the content
    // area is tapped, so replacing it needs no view update.
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    statusIcon.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * @return true if the field data is invalidated
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any local field id other than 0 to 2 returns false, meaning the change does not invalidate
    // this binding.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((StructuredListItem) object, fieldId);
      case 1 :
        return onChangeStatusIcon((FormViewCalendarActivityButtonBinding) object, fieldId);
      case 2 :
        return onChangeCalendarViewModel((CalendarActivityButtonView.CalendarActivityButtonViewModel) object, fieldId);
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  private boolean onChangeItem(StructuredListItem Item, int fieldId) {
    // Only field id 0 marks the item dirty; a notification for any other single property returns
    // false and triggers no rebind.
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  private boolean onChangeStatusIcon(FormViewCalendarActivityButtonBinding StatusIcon, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            // The nested calendar binding's whole-object change is recorded as bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  private boolean onChangeCalendarViewModel(CalendarActivityButtonView.CalendarActivityButtonViewModel CalendarViewModel, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means a setter running during this pass sets fresh
    // bits that trigger another pass rather than being lost.
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Variables are read into locals once, so every view in this pass sees the same values even if
    // a setter runs meanwhile.
    StructuredListItem item = mItem;
    View.OnClickListener menuClickListener = mMenuClickListener;
    SublineItem subline2 = mSubline2;
    CalendarActivityButtonView.CalendarActivityButtonViewModel calendarViewModel = mCalendarViewModel;
    AlsmaActivity chatActivity = mChatActivity;
    SublineItem subline1 = mSubline1;
    Integer sublineDateFlags = mSublineDateFlags;
    String itemBrief = null;
    String itemTitle = null;
    float guidelinePercentage = 0f;
    int menuVisibility = 0;
    int subline1MaxLines = 0;
    int subline2Visibility = 0;
    String chatActivitySymbolicName = null;
    String chatActivityIconSn = null;
    int dividerVisibility = 0;
    int mboundView9Visibility = 0;
    int statusIconVisibility = 0;
    int subline1Visibility = 0;

    // Item bit or full pass. A proportion of 40 gives a guideline at 0.4f and -5 gives 0f; a null
    // item leaves the proportion at 0, so the guideline sits at 0f and both texts are null.
    if ((dirtyFlags & 0x401L) != 0) {
        int itemHorizontalProportion = 0;
        if (item != null) {
            // read item.brief
            itemBrief = item.getBrief();
            // read item.horizontalProportion
            itemHorizontalProportion = item.getHorizontalProportion();
            // read item.title
            itemTitle = item.getTitle();
        }
        // a negative proportion puts the guideline at 0
        guidelinePercentage = itemHorizontalProportion >= 0 ? itemHorizontalProportion / 100f : 0f;
    }
    if ((dirtyFlags & 0x408L) != 0) {
        // The menu icon is only shown when there is a listener to handle it.
        menuVisibility = menuClickListener != null ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x420L) != 0) {
        // subline1 may take two lines when there is no subline2
        subline1MaxLines = subline2 != null ? 1 : 2;
        // With subline2 null, subline1 gets up to 2 lines and subline2 is GONE; with it set, each
        // gets its own single line.
        subline2Visibility = subline2 != null ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x440L) != 0) {
        boolean chatActivityIsCalendar = false;
        if (chatActivity != null) {
            // read chatActivity.symbolicName
            chatActivitySymbolicName = chatActivity.getSymbolicName();
            // read chatActivity.iconSn
            chatActivityIconSn = chatActivity.getIconSn();
            // Matching is exact and case-sensitive on the literal, so a null or differently cased
            // type name counts as not calendar.
            chatActivityIsCalendar = "calendar".equals(chatActivity.getTypeName());
        }
        // Outcomes: no activity hides the divider, the action text and the status icon; a calendar
        // activity shows the divider and icon and hides the text; any other type shows the divider
        // and text and hides the icon.
        dividerVisibility = chatActivity != null ? View.VISIBLE : View.GONE;
        // calendar activities show the status icon instead of the action text
        mboundView9Visibility = (chatActivity != null && !chatActivityIsCalendar) ? View.VISIBLE : View.GONE;
        statusIconVisibility = chatActivityIsCalendar ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x480L) != 0) {
        subline1Visibility = subline1 != null ? View.VISIBLE : View.GONE;
    }

    // batch finished

    if ((dirtyFlags & 0x401L) != 0) {
        // From here on, views are written only for the bits set in the snapshot, using the values
        // computed above.
        TextViewBindingAdapter.setText(this.brief, itemBrief);
        ConstraintLayoutBindingAdapter.setGuidelineVerticalPercentage(this.guideline, guidelinePercentage);
        TextViewBindingAdapter.setText(this.title, itemTitle);
    }
    if ((dirtyFlags & 0x440L) != 0) {
        this.divider.setVisibility(dividerVisibility);
        this.mboundView9.setVisibility(mboundView9Visibility);
        BindingAdapters.setTextSymbolic(this.mboundView9, chatActivitySymbolicName);
        // The action icon is sized from a dimension resource and tinted from a color resource,
        // both read from the text view's own resources on each pass.
        BindingAdapters.setSublineIcon(this.mboundView9, chatActivityIconSn, this.mboundView9.getResources().getDimension(R.dimen.item_structured_action_icon_size), getColorFromResource(this.mboundView9, R.color.colorSynergy));
        this.statusIcon.getRoot().setVisibility(statusIconVisibility);
    }
    if ((dirtyFlags & 0x400L) != 0) {
        // The callbacks never change after construction, so they are attached only on a full pass
        // and always delegate to the current listener fields.
        this.mboundView1.setOnClickListener(mCallback14);
        this.mboundView9.setOnClickListener(mCallback15);
    }
    if ((dirtyFlags & 0x408L) != 0) {
        // The listener and visibility are written together, so a null listener both detaches the
        // handler and hides the icon.
        this.menu.setOnClickListener(menuClickListener);
        this.menu.setVisibility(menuVisibility);
    }
    if ((dirtyFlags & 0x404L) != 0) {
        this.statusIcon.setViewModel(calendarViewModel);
    }
    if ((dirtyFlags & 0x420L) != 0) {
        this.subline1View.setMaxLines(subline1MaxLines);
        this.subline2View.setVisibility(subline2Visibility);
    }
    if ((dirtyFlags & 0x480L) != 0) {
        this.subline1View.setVisibility(subline1Visibility);
    }
    // The mask 0x580 combines subline1, date flags and the full pass, so changing the date flags
    // redraws subline1 and, through 0x520 below, subline2 as well.
    if ((dirtyFlags & 0x580L) != 0) {
        BindingAdapters.setSubline(this.subline1View, subline1, sublineDateFlags, this.subline1View.getResources().getDimension(R.dimen.item_structured_subline_icon_size), getColorFromResource(this.subline1View, R.color.item_subline_icon_color));
    }
    if ((dirtyFlags & 0x520L) != 0) {
        BindingAdapters.setSubline(this.subline2View, subline2, sublineDateFlags, this.subline2View.getResources().getDimension(R.dimen.item_structured_subline_icon_size), getColorFromResource(this.subline2View, R.color.item_subline_icon_color));
    }
    // batch finished
    executeBindingsOn(statusIcon);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source ids 1 and 2 come from the callbacks built in the constructor; any other id does
    // nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        StructuredListItem item = mItem;
        IClickableClickListener itemClickListener = mItemClickListener;

        if (itemClickListener != null) {
              // The item is passed even when null, so the listener must accept a missing item.
              itemClickListener.onItemClick(item);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        AlsmaActivity chatActivity = mChatActivity;
        StructuredListItem item = mItem;
        IActivityClickListener actionClickListener = mActionClickListener;

        if (actionClickListener != null) {
              // The activity may be null here, although the action text carrying this callback is
              // only visible when one is set.
              actionClickListener.onActionClick(item, chatActivity);
        }
        break;
      }
    }
  }
}

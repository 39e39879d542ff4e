/*
 * Binds the chat screen layout: it maps the inflated view tree into typed fields, holds seven
 * bindable values, and pushes them onto its views and five included sub-bindings. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock, and updates only the views whose bit, or the
 * full-refresh bit 0x1000, is set. Changes inside an included binding arrive through onFieldChange
 * and mark that include's own bit. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to all five includes, so the nested bindings stay in step with this
 * one.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.galtefen.alsma.data.models.AlsmUser;

public class ChatLayoutBindingImpl extends ChatLayoutBinding  {

    /**
     * Describes the five layouts included under the root view (index 0): their layout names, the
     * binding slots 9 to 13 they fill, and their layout resources, all in matching order.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the total number of binding slots, indexes 0 to 20, and matches the count passed
        // to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"chat_user_new_request_layout", "chat_top_lift_view", "chat_bottom_lift_view", "layout_status_bar", "chat_toolbar"},
            new int[] {9, 10, 11, 12, 13},
            new int[] {co.galtefen.R.layout.chat_user_new_request_layout, co.galtefen.R.layout.chat_top_lift_view, co.galtefen.R.layout.chat_bottom_lift_view, co.galtefen.R.layout.layout_status_bar, co.galtefen.R.layout.chat_toolbar});
        // Views that have ids but no binding expressions are found by id and put in slots 14 to
        // 20; slots 0 to 8 hold the bound views themselves.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.galtefen.R.id.add_people_notification, 14);
        sViewsWithIds.put(co.galtefen.R.id.list, 15);
        sViewsWithIds.put(co.galtefen.R.id.message_box_divider, 16);
        sViewsWithIds.put(co.galtefen.R.id.gradient_view, 17);
        sViewsWithIds.put(co.galtefen.R.id.mentions_list_container, 18);
        sViewsWithIds.put(co.galtefen.R.id.mentions_list_height_container, 19);
        sViewsWithIds.put(co.galtefen.R.id.mentions_list, 20);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree and returns the 21-slot array that the private
     * constructor casts into fields.
     */
    public ChatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ChatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, one per included binding, which onFieldChange
        // receives as localFieldId 0 to 4. Each argument casts a fixed slot, so these slot numbers
        // must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (android.view.View) bindings[3]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[14]
            , (co.galtefen.databinding.ChatBottomLiftViewBinding) bindings[11]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[17]
            , (android.widget.Button) bindings[7]
            , (co.galtefen.alsma.presentation.view.DiscussionBoardRecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (co.galtefen.alsma.presentation.view.MaxHeightFrameLayout) bindings[19]
            , (co.galtefen.alsma.presentation.view.ChatComposer) bindings[8]
            , (android.view.View) bindings[16]
            , (android.widget.Space) bindings[4]
            , (co.galtefen.databinding.ChatUserNewRequestLayoutBinding) bindings[9]
            , (co.galtefen.databinding.LayoutStatusBarBinding) bindings[12]
            , (co.galtefen.databinding.ChatToolbarBinding) bindings[13]
            , (co.galtefen.databinding.ChatTopLiftViewBinding) bindings[10]
            );
        // Once mapped, each view that carries bindings has its tag reset to null.
        this.acceptBtn.setTag(null);
        this.acceptDeclineDevider.setTag(null);
        this.deleteBtn.setTag(null);
        this.editCancel.setTag(null);
        this.editOk.setTag(null);
        this.joinCallButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageBox.setTag(null);
        this.middleSpace.setTag(null);
        // Links this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Starts from a full refresh, so the first executeBindings pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than merging them: only 0x1000 is left, and every check in
        // executeBindings includes it, so the next pass writes every view. This also overwrites
        // the all-ones value the field starts with.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        newRequestLayout.invalidateAll();
        topLiftView.invalidateAll();
        bottomLiftView.invalidateAll();
        statusBar.invalidateAll();
        toolbarHolder.invalidateAll();
        // Runs after the five included bindings have been marked fully dirty as well, and
        // schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any dirty bit or any included binding still has work;
        // the lock covers only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newRequestLayout.hasPendingBindings()) {
            return true;
        }
        if (topLiftView.hasPendingBindings()) {
            return true;
        }
        if (bottomLiftView.hasPendingBindings()) {
            return true;
        }
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        if (toolbarHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter, and those setters pass the same id to
        // notifyPropertyChanged. An unknown id returns false and changes nothing. The boolean
        // cases unbox the argument, so a null for those ids throws NullPointerException; user,
        // statusMessage and subTitleText accept null.
        boolean variableSet = true;
        if (256 == variableId) {
            setEditMode((boolean) variable);
        }
        else if (229 == variableId) {
            setAcceptDeclineVisibility((boolean) variable);
        }
        else if (300 == variableId) {
            setUser((AlsmUser) variable);
        }
        else if (238 == variableId) {
            setHasCall((boolean) variable);
        }
        else if (208 == variableId) {
            setStatusMessage((java.lang.String) variable);
        }
        else if (237 == variableId) {
            setNewContactHeaderVisibility((boolean) variable);
        }
        else if (122 == variableId) {
            setSubTitleText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditMode(boolean EditMode) {
        // Every setter takes the same three steps: store the value, set its own dirty bit (0x20
        // here), then notify listeners and request a rebind. The views themselves change only
        // later, in executeBindings.
        this.mEditMode = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    @Override
    public void setAcceptDeclineVisibility(boolean AcceptDeclineVisibility) {
        this.mAcceptDeclineVisibility = AcceptDeclineVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable AlsmUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }
    @Override
    public void setHasCall(boolean hasCall) {
        this.mHasCall = hasCall;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
    @Override
    public void setStatusMessage(@Nullable String statusMessage) {
        this.mStatusMessage = statusMessage;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Override
    public void setNewContactHeaderVisibility(boolean newContactHeaderVisibility) {
        this.mNewContactHeaderVisibility = newContactHeaderVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    @Override
    public void setSubTitleText(@Nullable java.lang.CharSequence subTitleText) {
        this.mSubTitleText = subTitleText;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to all five included bindings, so they observe under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        newRequestLayout.setLifecycleOwner(lifecycleOwner);
        topLiftView.setLifecycleOwner(lifecycleOwner);
        bottomLiftView.setLifecycleOwner(lifecycleOwner);
        statusBar.setLifecycleOwner(lifecycleOwner);
        toolbarHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index under which each included binding was registered. Ids 0 to 4
        // map to the five includes, and any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeNewRequestLayout((co.galtefen.databinding.ChatUserNewRequestLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomLiftView((co.galtefen.databinding.ChatBottomLiftViewBinding) object, fieldId);
            case 2 :
                return onChangeTopLiftView((co.galtefen.databinding.ChatTopLiftViewBinding) object, fieldId);
            case 3 :
                return onChangeStatusBar((co.galtefen.databinding.LayoutStatusBarBinding) object, fieldId);
            case 4 :
                return onChangeToolbarHolder((co.galtefen.databinding.ChatToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewRequestLayout(co.galtefen.databinding.ChatUserNewRequestLayoutBinding NewRequestLayout, int fieldId) {
        // Only fieldId 0 sets this include's bit (0x1) and returns true; any other field id is
        // ignored and returns false. The four handlers below follow the same pattern with bits 0x2
        // to 0x10.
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
    private boolean onChangeBottomLiftView(co.galtefen.databinding.ChatBottomLiftViewBinding BottomLiftView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTopLiftView(co.galtefen.databinding.ChatTopLiftViewBinding TopLiftView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusBar(co.galtefen.databinding.LayoutStatusBarBinding StatusBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarHolder(co.galtefen.databinding.ChatToolbarBinding ToolbarHolder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the dirty bits and clears them inside the lock. A setter that runs during this
        // pass therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are copied to locals only after the flags are taken. A setter racing with
        // these reads still leaves its bit set for the next pass.
        boolean editMode = mEditMode;
        boolean acceptDeclineVisibility = mAcceptDeclineVisibility;
        co.galtefen.alsma.data.models.AlsmUser user = mUser;
        boolean hasCall = mHasCall;
        java.lang.String statusMessage = mStatusMessage;
        boolean newContactHeaderVisibility = mNewContactHeaderVisibility;
        java.lang.CharSequence subTitleText = mSubTitleText;

        int editModeViewVISIBLEViewGONE = 0;
        int acceptDeclineVisibilityViewGONEViewVISIBLEViewGONE = 0;
        int hasCallViewGONE = 0;
        int acceptDeclineVisibilityViewVISIBLEViewGONE = 0;
        int newContactHeaderVisibilityViewVISIBLEViewGONE = 0;

        // Each mask joins one value's bit with 0x1000, so the value is recomputed when it changed
        // or on a full refresh. For example, after setEditMode(true) alone dirtyFlags is 0x20;
        // 0x20 & 0x1020 is non-zero, so editCancel and editOk become VISIBLE.
        if ((dirtyFlags & 0x1020L) != 0) {
            if((dirtyFlags & 0x1020L) != 0) {
                if(editMode) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read editMode ? View.VISIBLE : View.GONE
                editModeViewVISIBLEViewGONE = ((editMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One flag drives two opposite visibilities. With acceptDeclineVisibility false,
        // acceptBtn, acceptDeclineDevider, deleteBtn and middleSpace get GONE and messageBox gets
        // VISIBLE; true swaps them.
        if ((dirtyFlags & 0x1040L) != 0) {
            if((dirtyFlags & 0x1040L) != 0) {
                if(acceptDeclineVisibility) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read acceptDeclineVisibility ? View.GONE : View.VISIBLE
                acceptDeclineVisibilityViewGONEViewVISIBLEViewGONE = ((acceptDeclineVisibility) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read acceptDeclineVisibility ? View.VISIBLE : View.GONE
                acceptDeclineVisibilityViewVISIBLEViewGONE = ((acceptDeclineVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // On the first full pass, if hasCall was never set, its default false gives GONE for
        // joinCallButton.
        if ((dirtyFlags & 0x1100L) != 0) {
            if((dirtyFlags & 0x1100L) != 0) {
                if(hasCall) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read hasCall ? View.VISIBLE : View.GONE
                hasCallViewGONE = ((hasCall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This visibility is applied to the root view of the included request layout, not to a
        // view of this layout.
        if ((dirtyFlags & 0x1400L) != 0) {
            if((dirtyFlags & 0x1400L) != 0) {
                if(newContactHeaderVisibility) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read newContactHeaderVisibility ? View.VISIBLE : View.GONE
                newContactHeaderVisibilityViewVISIBLEViewGONE = ((newContactHeaderVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Runs only on a full refresh, because these values depend on no variable, so a single
        // setter call never reapplies them. The accept and delete buttons get their text through
        // BindingAdapters.setText.
        if ((dirtyFlags & 0x1000L) != 0) {
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.acceptBtn, co.galtefen.alsma.presentation.resources.SR.accept_chat_text);
            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.deleteBtn, co.galtefen.alsma.presentation.resources.SR.delete_chat_text);
            // The color is parsed from a fixed hex string on each full refresh and handed to the
            // included status bar binding.
            this.statusBar.setStatusBarColor(android.graphics.Color.parseColor("#ffe978"));
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.acceptBtn.setVisibility(acceptDeclineVisibilityViewVISIBLEViewGONE);
            this.acceptDeclineDevider.setVisibility(acceptDeclineVisibilityViewVISIBLEViewGONE);
            this.deleteBtn.setVisibility(acceptDeclineVisibilityViewVISIBLEViewGONE);
            this.messageBox.setVisibility(acceptDeclineVisibilityViewGONEViewVISIBLEViewGONE);
            this.middleSpace.setVisibility(acceptDeclineVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.editCancel.setVisibility(editModeViewVISIBLEViewGONE);
            this.editOk.setVisibility(editModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.joinCallButton.setVisibility(hasCallViewGONE);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.newRequestLayout.getRoot().setVisibility(newContactHeaderVisibilityViewVISIBLEViewGONE);
        }
        // These values go to the included bindings' own setters, which mark those bindings dirty.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.newRequestLayout.setSubTitleText(subTitleText);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            this.newRequestLayout.setUser(user);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.statusBar.setStatusText(statusMessage);
        }
        // Included bindings are executed after their inputs are set above, so the values passed in
        // this pass reach their views in the same pass.
        executeBindingsOn(newRequestLayout);
        executeBindingsOn(topLiftView);
        executeBindingsOn(bottomLiftView);
        executeBindingsOn(statusBar);
        executeBindingsOn(toolbarHolder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newRequestLayout
        flag 1 (0x2L): bottomLiftView
        flag 2 (0x4L): topLiftView
        flag 3 (0x8L): statusBar
        flag 4 (0x10L): toolbarHolder
        flag 5 (0x20L): editMode
        flag 6 (0x40L): acceptDeclineVisibility
        flag 7 (0x80L): user
        flag 8 (0x100L): hasCall
        flag 9 (0x200L): statusMessage
        flag 10 (0x400L): newContactHeaderVisibility
        flag 11 (0x800L): subTitleText
        flag 12 (0x1000L): null
        flag 13 (0x2000L): android.view.View.GONE
        flag 14 (0x4000L): android.view.View.VISIBLE
        flag 15 (0x8000L): android.view.View.VISIBLE
        flag 16 (0x10000L): android.view.View.GONE
        flag 17 (0x20000L): android.view.View.GONE
        flag 18 (0x40000L): android.view.View.VISIBLE
        flag 19 (0x80000L): android.view.View.GONE
        flag 20 (0x100000L): android.view.View.VISIBLE
        flag 21 (0x200000L): android.view.View.GONE
        flag 22 (0x400000L): android.view.View.VISIBLE
    flag mapping end*/
}

/*
 * Declares the abstract binding for the chat screen layout. It holds final fields for its views,
 * five included child bindings and seven bindable values, and the constructor fills all of them
 * once. The setters are abstract, so a concrete subclass decides how each value reaches the views,
 * while the getters here just return the stored fields. The static inflate and bind factories tie
 * the class to the chat layout resource.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.presentation.view.ChatComposer;
import co.galtefen.alsma.presentation.view.DiscussionBoardRecyclerView;
import co.galtefen.alsma.presentation.view.MaxHeightFrameLayout;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class ChatLayoutBinding extends ViewDataBinding {
    /**
     * The view fields are final and set only in the constructor, so they keep pointing at the
     * views found when the binding was created.
     */
    @NonNull
    public final AbsTextView acceptBtn;
    @NonNull
    public final View acceptDeclineDevider;
    @NonNull
    public final AbsTextView addPeopleNotification;
    /**
     * bottomLiftView is an included binding rather than a view. The constructor registers it,
     * newRequestLayout, statusBar, toolbarHolder and topLiftView as contained bindings.
     */
    @NonNull
    public final ChatBottomLiftViewBinding bottomLiftView;
    @NonNull
    public final AbsTextView deleteBtn;
    @NonNull
    public final ImageView editCancel;
    @NonNull
    public final ImageView editOk;
    @NonNull
    public final View gradientView;
    @NonNull
    public final Button joinCallButton;
    @NonNull
    public final DiscussionBoardRecyclerView list;
    @NonNull
    public final RecyclerView mentionsList;
    @NonNull
    public final FrameLayout mentionsListContainer;
    @NonNull
    public final MaxHeightFrameLayout mentionsListHeightContainer;
    @NonNull
    public final ChatComposer messageBox;
    @NonNull
    public final View messageBoxDivider;
    @NonNull
    public final Space middleSpace;
    @NonNull
    public final ChatUserNewRequestLayoutBinding newRequestLayout;
    @NonNull
    public final LayoutStatusBarBinding statusBar;
    @NonNull
    public final ChatToolbarBinding toolbarHolder;
    @NonNull
    public final ChatTopLiftViewBinding topLiftView;
    /**
     * These fields are protected so the concrete setters can write them. Booleans start as false
     * and object values start as null until a setter runs.
     */
    @Bindable
    protected boolean mEditMode;
    @Bindable
    protected boolean mAcceptDeclineVisibility;
    @Bindable
    protected boolean mNewContactHeaderVisibility;
    @Bindable
    protected AlsmUser mUser;
    @Bindable
    protected CharSequence mSubTitleText;
    @Bindable
    protected boolean mHasCall;
    @Bindable
    protected String mStatusMessage;

    /**
     * The subclass passes every argument by position, so it must follow this order.
     * _localFieldCount goes unchanged to the base class.
     */
    protected ChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AbsTextView acceptBtn
        , View acceptDeclineDevider
        , AbsTextView addPeopleNotification
        , ChatBottomLiftViewBinding bottomLiftView
        , AbsTextView deleteBtn
        , ImageView editCancel
        , ImageView editOk
        , View gradientView
        , Button joinCallButton
        , DiscussionBoardRecyclerView list
        , RecyclerView mentionsList
        , FrameLayout mentionsListContainer
        , MaxHeightFrameLayout mentionsListHeightContainer
        , ChatComposer messageBox
        , View messageBoxDivider
        , Space middleSpace
        , ChatUserNewRequestLayoutBinding newRequestLayout
        , LayoutStatusBarBinding statusBar
        , ChatToolbarBinding toolbarHolder
        , ChatTopLiftViewBinding topLiftView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptBtn = acceptBtn;
        this.acceptDeclineDevider = acceptDeclineDevider;
        this.addPeopleNotification = addPeopleNotification;
        this.bottomLiftView = bottomLiftView;
        // This makes this binding the container of each child binding.
        setContainedBinding(this.bottomLiftView);
        this.deleteBtn = deleteBtn;
        this.editCancel = editCancel;
        this.editOk = editOk;
        this.gradientView = gradientView;
        this.joinCallButton = joinCallButton;
        this.list = list;
        this.mentionsList = mentionsList;
        this.mentionsListContainer = mentionsListContainer;
        this.mentionsListHeightContainer = mentionsListHeightContainer;
        this.messageBox = messageBox;
        this.messageBoxDivider = messageBoxDivider;
        this.middleSpace = middleSpace;
        this.newRequestLayout = newRequestLayout;
        setContainedBinding(this.newRequestLayout);
        this.statusBar = statusBar;
        setContainedBinding(this.statusBar);
        this.toolbarHolder = toolbarHolder;
        setContainedBinding(this.toolbarHolder);
        this.topLiftView = topLiftView;
        setContainedBinding(this.topLiftView);
    }
    /**
     * Each setter is abstract, and its getter returns whatever the subclass stored, with no
     * conversion.
     */
    public abstract void setEditMode(boolean editMode);
    public boolean getEditMode() {
        return mEditMode;
    }
    public abstract void setAcceptDeclineVisibility(boolean acceptDeclineVisibility);
    public boolean getAcceptDeclineVisibility() {
        return mAcceptDeclineVisibility;
    }
    public abstract void setNewContactHeaderVisibility(boolean newContactHeaderVisibility);
    public boolean getNewContactHeaderVisibility() {
        return mNewContactHeaderVisibility;
    }
    /**
     * The user, subtitle and status message accept null, so their getters can also return null.
     */
    public abstract void setUser(@Nullable AlsmUser user);
    @Nullable
    public AlsmUser getUser() {
        return mUser;
    }
    public abstract void setSubTitleText(@Nullable CharSequence subTitleText);
    @Nullable
    public CharSequence getSubTitleText() {
        return mSubTitleText;
    }
    public abstract void setHasCall(boolean hasCall);
    public boolean getHasCall() {
        return mHasCall;
    }
    public abstract void setStatusMessage(@Nullable String statusMessage);
    @Nullable
    public String getStatusMessage() {
        return mStatusMessage;
    }
    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload that takes a component directly is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatLayoutBinding>inflateInternal(inflater, R.layout.chat_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and the caller must add it to
        // a hierarchy.
        return ViewDataBinding.<ChatLayoutBinding>inflateInternal(inflater, R.layout.chat_layout, null, false, component);
    }
    @NonNull
    public static ChatLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the chat layout; the generic bind result is cast to this
        // type.
        return (ChatLayoutBinding)bind(component, view, R.layout.chat_layout);

    }
}

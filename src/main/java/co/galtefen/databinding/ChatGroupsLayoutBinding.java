package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.view.AbsRecyclerView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

/**
 * Base class for the chat groups screen; searchBar and statusBarContainer are bindings of included
 * layouts.
 */
public abstract class ChatGroupsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AbsTextView emptyLabel;
    @NonNull
    public final AbsRecyclerView groupList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LayoutSearchViewLayoutManagerBinding searchBar;
    @NonNull
    public final LayoutStatusBarBinding statusBarContainer;
    /**
     * The three boolean variables stay false until a setter runs; mSearchViewConfiguration stays
     * null.
     */
    @Bindable
    protected boolean mHasPredefined;
    @Bindable
    protected boolean mIsCancelIconVisible;
    @Bindable
    protected boolean mIsQrIcon;
    @Bindable
    protected SearchViewConfiguration mSearchViewConfiguration;
    protected ChatGroupsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AbsTextView emptyLabel, AbsRecyclerView groupList, ProgressBar progressBar,
        LayoutSearchViewLayoutManagerBinding searchBar,
        LayoutStatusBarBinding statusBarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLabel = emptyLabel;
        this.groupList = groupList;
        this.progressBar = progressBar;
        this.searchBar = searchBar;
        // Each included binding is linked as contained right after it is assigned, so it rebinds
        // through this binding.
        setContainedBinding(this.searchBar);
        this.statusBarContainer = statusBarContainer;
        setContainedBinding(this.statusBarContainer);
    }
    /**
     * The setters are abstract; implementations store the value and mark the binding dirty.
     */
    public abstract void setHasPredefined(boolean hasPredefined);
    public boolean getHasPredefined() {
        return mHasPredefined;
    }
    public abstract void setIsCancelIconVisible(boolean isCancelIconVisible);
    public boolean getIsCancelIconVisible() {
        return mIsCancelIconVisible;
    }
    public abstract void setSearchViewConfiguration(@Nullable SearchViewConfiguration searchViewConfiguration);
    @Nullable
    public SearchViewConfiguration getSearchViewConfiguration() {
        return mSearchViewConfiguration;
    }
    public abstract void setIsQrIcon(boolean isQrIcon);
    public boolean getIsQrIcon() {
        return mIsQrIcon;
    }
    @NonNull
    public static ChatGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates chat_groups_layout; root and attachToRoot are passed through.
        return (ChatGroupsLayoutBinding)ViewDataBinding.<ChatGroupsLayoutBinding>inflateInternal(inflater, co.galtefen.R.layout.chat_groups_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ChatGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatGroupsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ChatGroupsLayoutBinding)ViewDataBinding.<ChatGroupsLayoutBinding>inflateInternal(inflater, co.galtefen.R.layout.chat_groups_layout, null, false, component);
    }
    public static ChatGroupsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatGroupsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a chat_groups_layout layout for the cast to hold.
        return (ChatGroupsLayoutBinding)bind(component, view, co.galtefen.R.layout.chat_groups_layout);
    }
}

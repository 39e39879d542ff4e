/*
 * Declares the typed view handles and four bindable variables for the search bar layout, along
 * with static factories that inflate that layout or attach to an existing view of it. Every
 * factory hands the layout id to ViewDataBinding, which builds the concrete binding. The setters
 * are abstract: the implementing subclass stores the value and schedules a rebind. The getters
 * here only return the last stored value. Callers create the binding first and then assign
 * variables; the view fields never change after construction.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.view.CheckableImageView;
import co.galtefen.alsma.presentation.view.text.AbsEditText;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class LayoutSearchViewLayoutManagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addBtn;

    @NonNull
    public final AbsTextView cancel;

    @NonNull
    public final ImageView cancelSearchButton;

    @NonNull
    public final ImageView contentViewType;

    @NonNull
    public final CheckableImageView filter;

    /**
     * No visibility is bound on this container itself; hasPredefined toggles
     * predefinedFiltersScrollingContainer instead.
     */
    @NonNull
    public final LinearLayout predefinedFiltersContainer;

    @NonNull
    public final HorizontalScrollView predefinedFiltersScrollingContainer;

    @NonNull
    public final ImageView searchBtn;

    @NonNull
    public final AbsEditText searchTextArea;

    /**
     * When true, the predefined filter strip is shown and the search text area is hidden, and the
     * reverse when false, so exactly one of the two is visible.
     */
    @Bindable
    protected boolean mHasPredefined;

    @Bindable
    protected boolean mIsCancelIconVisible;

    /**
     * May be null. The implementation then treats every flag read from it as false, so the add,
     * filter and content type buttons are gone and the root stays visible.
     */
    @Bindable
    protected SearchViewConfiguration mSearchConfiguration;

    @Bindable
    protected boolean mIsQrIcon;

    /**
     * _localFieldCount is the number of observable variables the subclass tracks; the
     * implementation passes 1, for the search configuration.
     */
    protected LayoutSearchViewLayoutManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView addBtn, AbsTextView cancel, ImageView cancelSearchButton, ImageView contentViewType,
        CheckableImageView filter, LinearLayout predefinedFiltersContainer,
        HorizontalScrollView predefinedFiltersScrollingContainer, ImageView searchBtn,
        AbsEditText searchTextArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn = addBtn;
        this.cancel = cancel;
        this.cancelSearchButton = cancelSearchButton;
        this.contentViewType = contentViewType;
        this.filter = filter;
        this.predefinedFiltersContainer = predefinedFiltersContainer;
        this.predefinedFiltersScrollingContainer = predefinedFiltersScrollingContainer;
        this.searchBtn = searchBtn;
        this.searchTextArea = searchTextArea;
    }

    /**
     * Views do not change here; the implementation marks the value dirty, and the change appears
     * on the next binding pass.
     */
    public abstract void setHasPredefined(boolean hasPredefined);

    public boolean getHasPredefined() {
        return mHasPredefined;
    }

    public abstract void setIsCancelIconVisible(boolean isCancelIconVisible);

    public boolean getIsCancelIconVisible() {
        return mIsCancelIconVisible;
    }

    public abstract void setSearchConfiguration(@Nullable SearchViewConfiguration searchConfiguration);

    @Nullable
    public SearchViewConfiguration getSearchConfiguration() {
        return mSearchConfiguration;
    }

    public abstract void setIsQrIcon(boolean isQrIcon);

    public boolean getIsQrIcon() {
        return mIsQrIcon;
    }

    /**
     * Uses the process-wide default binding component. Passing attachToRoot true adds the inflated
     * layout to root.
     */
    @NonNull
    public static LayoutSearchViewLayoutManagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates layout_search_view_layout_manager through ViewDataBinding so the matching binding
     * class is created along with the views.
     */
    @NonNull
    @Deprecated
    public static LayoutSearchViewLayoutManagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSearchViewLayoutManagerBinding>inflateInternal(inflater, R.layout.layout_search_view_layout_manager, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller must add the root view to a hierarchy itself.
     */
    @NonNull
    public static LayoutSearchViewLayoutManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSearchViewLayoutManagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutSearchViewLayoutManagerBinding>inflateInternal(inflater, R.layout.layout_search_view_layout_manager, null, false, component);
    }
    /**
     * The view must already come from layout_search_view_layout_manager; otherwise the cast after
     * bind does not produce this binding.
     */
    public static LayoutSearchViewLayoutManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSearchViewLayoutManagerBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (LayoutSearchViewLayoutManagerBinding)bind(component, view, R.layout.layout_search_view_layout_manager);
    }
}

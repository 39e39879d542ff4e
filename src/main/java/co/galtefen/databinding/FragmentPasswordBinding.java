/*
 * Declares the binding for the fragment_password layout. It exposes eight views as final fields,
 * fixed at construction, and holds seven bindable variables behind getters, whose setters are left
 * to an implementing class. The toolbarHolder constructor argument is registered as a contained
 * binding, so it is rebound together with this one. The static inflate and bind helpers pass the
 * fragment_password id to ViewDataBinding and use DataBindingUtil's default component when none is
 * given.
 */
package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.view.scrollable_layout.OnSizeChangeListener;

/**
 * Implementing classes must write the protected fields below in their setters, since each getter
 * returns those fields directly.
 */
public abstract class FragmentPasswordBinding extends ViewDataBinding {
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView emailView;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView forgotPassword;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView next;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsEditText password;
    @NonNull
    public final LinearLayout passwordHeaderContainer;
    /**
     * The scroll view's type sits in the same package as OnSizeChangeListener, the type of
     * mScrollListener.
     */
    @NonNull
    public final co.galtefen.alsma.presentation.view.scrollable_layout.MatchableScrollView scrollableView;
    /**
     * This is a nested binding for the included toolbar layout, not a plain view.
     */
    @NonNull
    public final co.galtefen.databinding.LayoutToolbarLayoutManagerBinding toolbarHolder;
    @NonNull
    public final co.galtefen.alsma.presentation.view.text.AbsTextView username;

    /**
     * Each variable field starts as null, or 0 for the toolbar height, until its setter runs.
     */
    @Bindable
    protected OnSizeChangeListener mScrollListener;
    @Bindable
    protected String mEmail;
    @Bindable
    protected CharSequence mTitleText;
    @Bindable
    protected View.OnClickListener mSignInClickListener;
    @Bindable
    protected View.OnClickListener mForgotClickListener;
    /**
     * This is a primitive field, so a missing height reads as 0, never null.
     */
    @Bindable
    protected int mToolbarHeight;
    @Bindable
    protected ToolbarLayoutManager.ToolbarConfiguration mToolbarConfig;

    /**
     * The view arguments arrive in the order the implementing class reads them from its mapped
     * bindings array.
     */
    protected FragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        co.galtefen.alsma.presentation.view.text.AbsTextView emailView,
        co.galtefen.alsma.presentation.view.text.AbsTextView forgotPassword,
        co.galtefen.alsma.presentation.view.text.AbsTextView next,
        co.galtefen.alsma.presentation.view.text.AbsEditText password,
        LinearLayout passwordHeaderContainer,
        co.galtefen.alsma.presentation.view.scrollable_layout.MatchableScrollView scrollableView,
        co.galtefen.databinding.LayoutToolbarLayoutManagerBinding toolbarHolder,
        co.galtefen.alsma.presentation.view.text.AbsTextView username) {
        // The local field count is passed through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailView = emailView;
        this.forgotPassword = forgotPassword;
        this.next = next;
        this.password = password;
        this.passwordHeaderContainer = passwordHeaderContainer;
        this.scrollableView = scrollableView;
        this.toolbarHolder = toolbarHolder;
        // Registering the toolbar binding as contained makes it a child of this one, tied into
        // this binding's rebinding.
        setContainedBinding(this.toolbarHolder);
        this.username = username;
    }
    /**
     * Each setter is abstract. Every implementation decides which bit it marks dirty and whether
     * to request a rebind.
     */
    public abstract void setScrollListener(@Nullable OnSizeChangeListener scrollListener);
    @Nullable
    public OnSizeChangeListener getScrollListener() {
        return mScrollListener;
    }
    public abstract void setEmail(@Nullable String email);
    @Nullable
    public String getEmail() {
        return mEmail;
    }
    public abstract void setTitleText(@Nullable CharSequence titleText);
    @Nullable
    public CharSequence getTitleText() {
        return mTitleText;
    }
    public abstract void setSignInClickListener(@Nullable View.OnClickListener signInClickListener);
    @Nullable
    public View.OnClickListener getSignInClickListener() {
        return mSignInClickListener;
    }
    public abstract void setForgotClickListener(@Nullable View.OnClickListener forgotClickListener);
    @Nullable
    public View.OnClickListener getForgotClickListener() {
        return mForgotClickListener;
    }
    /**
     * This takes an int, so a null cannot be stored through this method.
     */
    public abstract void setToolbarHeight(int toolbarHeight);
    public int getToolbarHeight() {
        return mToolbarHeight;
    }
    public abstract void setToolbarConfig(@Nullable ToolbarLayoutManager.ToolbarConfiguration toolbarConfig);
    @Nullable
    public ToolbarLayoutManager.ToolbarConfiguration getToolbarConfig() {
        return mToolbarConfig;
    }
    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. It matches the deprecated four-argument overload
        // called with that same component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_password into root when attachToRoot is true.
        // Otherwise the view stays unattached.
        return androidx.databinding.ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, co.galtefen.R.layout.fragment_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attach set to false, so the inflated view has no parent.
        return androidx.databinding.ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, co.galtefen.R.layout.fragment_password, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentPasswordBinding bind(@NonNull View view) {
        // Uses the default component to wrap a view that already exists rather than inflating a
        // new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from fragment_password.
        return (FragmentPasswordBinding)bind(bindingComponent, view, co.galtefen.R.layout.fragment_password);
    }
}

/*
 * Base class for ordinary fragments, with the same lifecycle plumbing as the dialog base but aimed
 * at the host activity's window. Attach resolves a typed router from the parent fragment or
 * activity, and view creation injects dependencies from the activity's screen component before the
 * subclass builds its view. After the view exists, the optional WindowBehavior adjusts the
 * activity window's input mode, navigation and background. Rx subscriptions, a progress dialog and
 * the soft keyboard are cleaned up when the view is destroyed, and the router reference is dropped
 * in onDestroy.
 */
package co.galtefen.alsma.presentation.fragment.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.AnalyticsScreenNameResolver;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.activity.base.BaseActivity;
import co.galtefen.alsma.presentation.activity.base.configuration.ScreenStateConfigurationHolder;
import co.galtefen.alsma.presentation.dialog.ProgressDialog;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.utils.Keyboard;
import co.galtefen.alsma.utils.ResourcesUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment<Router> extends Fragment implements ProgressDialog.OnBackPressListener {

    protected static final String KEY_THIS_ID = "THIS_ID";

    /**
     * Cleared, not unsubscribed, in onDestroyView, so it stays usable for a recreated view.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private Router mRouter;
    private ProgressDialog mProgressDialog;

    /**
     * Maps fragment classes to analytics screen names for setCurrentScreenName(Class).
     */
    private AnalyticsScreenNameResolver mAnalyticsResolver = AnalyticsScreenNameResolver.getInstance();

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Nested fragments route through their parent and top-level ones through the activity; the
        // generic cast is unchecked at this point.
        final Fragment fragment = getParentFragment();
        if (fragment == null) {
            mRouter = (Router) getActivity();
        } else {
            mRouter = (Router) fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onSetupWithComponent(getScreenComponent());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract void onSetupWithComponent(ScreenComponent component);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The window is changed only after the view exists. Because it is the activity's shared
        // window, the changes persist after this fragment is gone.
        setupWindowBehavior(onSetupWindowBehavior());
        super.onViewCreated(view, savedInstanceState);
    }

    private ScreenComponent getScreenComponent() {
        return ((BaseActivity) getActivity()).getScreenComponent();
    }

    protected ScreenStateConfigurationHolder getScreenStateConfigurationHolder() {
        return getScreenComponent().getScreenStateConfigurationHolder();
    }

    @Nullable
    public abstract WindowBehavior onSetupWindowBehavior();

    public String generateStoreKey() {
        // AndroidX Fragment's hashCode is final and identity-based, so each instance gets its own
        // key. For example, a class "a.B" with hash 123 gives "a.B123", and a recreated fragment
        // gets a different key.
        return this.getClass().getName() + hashCode();
    }

    protected void setCurrentScreenName(String event, String label) {
        getScreenComponent().getGoogleServicesAnalytics().setCurrentScreenName(getActivity(), event, label);
    }

    protected void setCurrentScreenName(Class mClass) {
        // Classes the resolver does not map yield null and send nothing. Otherwise the resolved
        // name is the event and the simple class name is the label.
        final String screenName = mAnalyticsResolver.resolve(mClass);
        if (screenName != null) {
            setCurrentScreenName(screenName, mClass.getSimpleName());
        }
    }

    /**
     * Each WindowBehavior field is optional. When both background fields are set, the drawable
     * resource id takes precedence over the Drawable.
     */
    private void setupWindowBehavior(@Nullable final WindowBehavior windowBehavior){
        if(windowBehavior != null){
            if(windowBehavior.adjustSoftInputMode != null){
                setAdjustSoftInputMode(windowBehavior.adjustSoftInputMode);
            }

            if(windowBehavior.navigationBehaviour != null){
                windowBehavior.navigationBehaviour.apply(getActivity(), getActivity().getWindow());
            }

            if(windowBehavior.windowBackgroundDrawableRes != null){
                decorateActivityWindow(windowBehavior.windowBackgroundDrawableRes);
            }else if(windowBehavior.windowBackgroundDrawable != null){
                decorateActivityWindow(windowBehavior.windowBackgroundDrawable);
            }
        }

    }

    public void setAdjustSoftInputMode(int windowBehavior) {
        // SOFT_INPUT_STATE_HIDDEN is always combined with the given mode flags.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | windowBehavior);
    }

    public void decorateActivityWindow(int drawable){
        decorateActivityWindow(ResourcesUtils.getDrawableCompat(getActivity(), drawable));
    }

    public void decorateActivityWindow(Drawable drawable){
        getActivity().getWindow().setBackgroundDrawable(drawable);
    }

    public Router getRouter() {
        return mRouter;
    }

    public CompositeSubscription addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
        return mCompositeSubscription;
    }

    public void clearSubscriptions() {
        mCompositeSubscription.clear();
    }

    public void showProgress() {
        showProgress(this);
    }

    public void cancelProgress() {
        cancelProgressDialog();
    }

    public void showProgress(ProgressDialog.OnBackPressListener listener) {
        // The && binds tighter than ||. With no dialog yet, one is created without checking the
        // context; an existing dialog is replaced only when it is not showing and a context is
        // available.
        if (mProgressDialog == null || !mProgressDialog.isShowing() && getContext() != null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setOnBackPressListener(listener);
            mProgressDialog.show();
        }
    }

    final private void cancelProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // Detaching the listener first keeps a back press during dismissal from reaching this
            // fragment.
            mProgressDialog.setOnBackPressListener(null);
            mProgressDialog.dismiss();
        }
    }

    protected boolean isProgressShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearSubscriptions();
        cancelProgressDialog();
        // Hides the keyboard so that input opened by this view does not stay up over the next
        // screen.
        Keyboard.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the router, which is an activity or parent fragment, once this fragment is
        // destroyed.
        mRouter = null;
        App.getRefWatcher().watch(this);
    }

    public boolean isAnyRemoving() {
        boolean removing = false;
        Fragment fragment = getParentFragment();
        while (!removing && fragment != null){
            // Stops climbing at the first ancestor found removing. Without one, the result falls
            // back to this fragment's own removal or the activity finishing.
            removing |= fragment.isRemoving();
            fragment = fragment.getParentFragment();
        }
        return removing || isRemoving() || getActivity().isFinishing();
    }

    public String getInstanceKeyId() {
        Bundle bundle = getArguments();
        // Null if the fragment has no arguments or lacks the id key.
        return bundle != null && bundle.containsKey(KEY_THIS_ID) ? bundle.getString(KEY_THIS_ID) : null;
    }

    /**
     * The base always returns false; subclasses may override it.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onProgressBackPressed() {
    }
}
